/*
 * Binds the thirteen view fields of a FreeVideoAdapter row holder to views in the row by id, and
 * nulls them in unbind. Each lookup is required and is followed by a cast to the field's declared
 * type. A row layout that lacks any of these ids, or uses another view class for one, fails with a
 * message naming the field. The quoted names follow the Java fields, not the ids: R.id.imageView
 * fills mImageView, R.id.name fills mTitle and R.id.imageview_ fills mImageview.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

public class FreeVideoAdapter$ViewHolder$$ViewBinder<T extends FreeVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mImageView (capital V, from R.id.imageView) and mImageview (lowercase v, from
    // R.id.imageview_) are separate fields. Swapping them would bind the cover image to the wrong
    // view.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (SimpleDraweeView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    // The player view must be the project's MyJZVideoPlayerStandard, because FreeVideoAdapter
    // calls setUp on it and loads into its thumbImageView.
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = (MyJZVideoPlayerStandard) finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'mVideoTime'");
    target.mVideoTime = (TextView) finder.castView(view, R.id.video_time, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = (ImageView) finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    view = finder.findRequiredView(source, R.id.name, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.name, "field 'mTitle'");
    // Here share and collection are image views, unlike EntrepriseAdapter's text views under the
    // same share_imageview id. Each binder casts to the type its own holder declares.
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'mShareImageview'");
    target.mShareImageview = (ImageView) finder.castView(view, R.id.share_imageview, "field 'mShareImageview'");
    view = finder.findRequiredView(source, R.id.collection_imageview, "field 'mCollectionImageview'");
    target.mCollectionImageview = (ImageView) finder.castView(view, R.id.collection_imageview, "field 'mCollectionImageview'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = (TextView) finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.imageview_, "field 'mImageview'");
    target.mImageview = (ImageView) finder.castView(view, R.id.imageview_, "field 'mImageview'");
    view = finder.findRequiredView(source, R.id.see_count, "field 'mSeeCount'");
    target.mSeeCount = (TextView) finder.castView(view, R.id.see_count, "field 'mSeeCount'");
    view = finder.findRequiredView(source, R.id.teacherTv, "field 'teacherTv'");
    target.teacherTv = (TextView) finder.castView(view, R.id.teacherTv, "field 'teacherTv'");
    view = finder.findRequiredView(source, R.id.itemLL, "field 'itemLL'");
    target.itemLL = (LinearLayout) finder.castView(view, R.id.itemLL, "field 'itemLL'");
    view = finder.findRequiredView(source, R.id.channel_img_layout, "field 'channelImgLayout'");
    target.channelImgLayout = (FrameLayout) finder.castView(view, R.id.channel_img_layout, "field 'channelImgLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the thirteen fields that bind set; the order of these assignments does not
    // matter.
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
    target.itemLL = null;
    target.channelImgLayout = null;
  }
}
