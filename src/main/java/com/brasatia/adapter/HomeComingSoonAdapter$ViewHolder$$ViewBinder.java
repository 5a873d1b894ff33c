/*
 * Binds each view field of the coming-soon row holder to the view with the matching resource id
 * inside the given source, and clears those fields again on unbind. bind runs one find-then-cast
 * pair per field and passes the field name as the description used in error messages. unbind sets
 * the same nineteen fields to null. The holder's constructor calls ButterKnife.bind, which leads
 * here, so the row layout must contain every listed id with a view of a compatible type.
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

public class HomeComingSoonAdapter$ViewHolder$$ViewBinder<T extends HomeComingSoonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. findRequiredView fails when an id is absent rather than
   * returning null, so every field is non-null once bind returns. castView then converts each view
   * to the field's declared type, so an id whose view has a different class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup; only the typed field keeps each result.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.video_time, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.videoFrame, "field 'mVideoFrame'");
    target.mVideoFrame = finder.castView(view, R.id.videoFrame, "field 'mVideoFrame'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
    view = finder.findRequiredView(source, R.id.mtitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.mtitle, "field 'mTitle'");
    // The id imageview_ (with the trailing underscore) fills imageview, while imageView above
    // fills mImageView; these are two separate views in the layout.
    view = finder.findRequiredView(source, R.id.imageview_, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview_, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.see_count, "field 'mSeeCount'");
    target.mSeeCount = finder.castView(view, R.id.see_count, "field 'mSeeCount'");
    view = finder.findRequiredView(source, R.id.video_see_num, "field 'mVideoSeeNum'");
    target.mVideoSeeNum = finder.castView(view, R.id.video_see_num, "field 'mVideoSeeNum'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.mTeacher, "field 'mTeacher'");
    target.mTeacher = finder.castView(view, R.id.mTeacher, "field 'mTeacher'");
    view = finder.findRequiredView(source, R.id.mMovieTime, "field 'mMovieTime'");
    target.mMovieTime = finder.castView(view, R.id.mMovieTime, "field 'mMovieTime'");
    view = finder.findRequiredView(source, R.id.review_lay, "field 'mReviewLay'");
    target.mReviewLay = finder.castView(view, R.id.review_lay, "field 'mReviewLay'");
    view = finder.findRequiredView(source, R.id.share_text, "field 'mShareText'");
    target.mShareText = finder.castView(view, R.id.share_text, "field 'mShareText'");
    // prise_up_lay is bound to a TextView field, but prise_down_lay below is bound to a
    // LinearLayout, so a change to either view's type in the layout must be matched by its field.
    view = finder.findRequiredView(source, R.id.prise_up_lay, "field 'mPriseUpLay'");
    target.mPriseUpLay = finder.castView(view, R.id.prise_up_lay, "field 'mPriseUpLay'");
    view = finder.findRequiredView(source, R.id.prise_down_image, "field 'mPriseDownImage'");
    target.mPriseDownImage = finder.castView(view, R.id.prise_down_image, "field 'mPriseDownImage'");
    view = finder.findRequiredView(source, R.id.text_down_zancount, "field 'mTextDownZancount'");
    target.mTextDownZancount = finder.castView(view, R.id.text_down_zancount, "field 'mTextDownZancount'");
    view = finder.findRequiredView(source, R.id.prise_down_lay, "field 'mPriseDownLay'");
    target.mPriseDownLay = finder.castView(view, R.id.prise_down_lay, "field 'mPriseDownLay'");
  }

  /**
   * Nulls every field that bind filled, so the holder no longer holds its views; this list must
   * stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mVideoTime = null;
    target.mStartVideo = null;
    target.mSimplePlay = null;
    target.mVideoFrame = null;
    target.mSave = null;
    target.mTitle = null;
    target.imageview = null;
    target.mSeeCount = null;
    target.mVideoSeeNum = null;
    target.mDisp = null;
    target.mTeacher = null;
    target.mMovieTime = null;
    target.mReviewLay = null;
    target.mShareText = null;
    target.mPriseUpLay = null;
    target.mPriseDownImage = null;
    target.mTextDownZancount = null;
    target.mPriseDownLay = null;
  }
}
