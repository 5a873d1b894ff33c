/*
 * Looks up each of the thirteen views in a collected-video row by resource id and stores it in the
 * matching field of the holder. bind fills those fields and unbind sets the same thirteen fields
 * back to null, so the holder stops referencing the row's views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

/**
 * Works for any subclass of CollectVideoAdapter.ViewHolder, because it only touches the fields
 * that class declares.
 */
public class CollectVideoAdapter$ViewHolder$$ViewBinder<T extends CollectVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted field name appears
    // in the error so the missing view can be traced to its field.
    view = finder.findRequiredView(source, R.id.videoLL, "field 'videoLL'");
    // castView converts the found view to the field's declared type, so a layout element of
    // another type fails here with the same field description.
    target.videoLL = finder.castView(view, R.id.videoLL, "field 'videoLL'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.video_time, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    // The id name is read into mTitle, so the layout id and the field name differ.
    view = finder.findRequiredView(source, R.id.name, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.name, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'mShareImageview'");
    target.mShareImageview = finder.castView(view, R.id.share_imageview, "field 'mShareImageview'");
    view = finder.findRequiredView(source, R.id.collection_imageview, "field 'mCollectionImageview'");
    target.mCollectionImageview = finder.castView(view, R.id.collection_imageview, "field 'mCollectionImageview'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    // The id imageview_ fills mImageview, a separate field from mImageView, which was filled from
    // imageView.
    view = finder.findRequiredView(source, R.id.imageview_, "field 'mImageview'");
    target.mImageview = finder.castView(view, R.id.imageview_, "field 'mImageview'");
    view = finder.findRequiredView(source, R.id.see_count, "field 'mSeeCount'");
    target.mSeeCount = finder.castView(view, R.id.see_count, "field 'mSeeCount'");
    view = finder.findRequiredView(source, R.id.teacherTv, "field 'teacherTv'");
    target.teacherTv = finder.castView(view, R.id.teacherTv, "field 'teacherTv'");
    view = finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.check, "field 'mCheck'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order, so no view outlives the binding.
    target.videoLL = null;
    target.mImageView = null;
    target.mSimplePlay = null;
    target.mVideoTime = null;
    target.mStartVideo = null;
    target.mTitle = null;
    target.mShareImageview = null;
    target.mCollectionImageview = null;
    target.mDisp = null;
    target.mImageview = null;
    target.mSeeCount = null;
    target.teacherTv = null;
    target.mCheck = null;
  }
}
