/*
 * Fills the ParticipateAdapter.ViewHolder fields from an inflated item view, and is reached
 * through ButterKnife.bind in the holder's constructor. For each field, bind finds the required
 * view by id, casts it to the field's declared type and stores it. unbind sets the same eighteen
 * fields back to null so the holder stops referencing its views.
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
 * The type bound allows any ViewHolder subclass, since it only touches fields declared on
 * ViewHolder.
 */
public class ParticipateAdapter$ViewHolder$$ViewBinder<T extends ParticipateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source; the description string names the
   * field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    // castView converts the found view to the field's type; a type mismatch also throws, naming
    // the field.
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // Holds the video player used when a record's show type is 1.
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.video_time, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    view = finder.findRequiredView(source, R.id.pTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.pTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'mShareImageview'");
    target.mShareImageview = finder.castView(view, R.id.share_imageview, "field 'mShareImageview'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.organizer, "field 'mOrganizer'");
    target.mOrganizer = finder.castView(view, R.id.organizer, "field 'mOrganizer'");
    // The id imageview_ goes to mImageview, a different field from mImageView above; the two names
    // differ only by case.
    view = finder.findRequiredView(source, R.id.imageview_, "field 'mImageview'");
    target.mImageview = finder.castView(view, R.id.imageview_, "field 'mImageview'");
    view = finder.findRequiredView(source, R.id.see_count, "field 'mSeeCount'");
    target.mSeeCount = finder.castView(view, R.id.see_count, "field 'mSeeCount'");
    view = finder.findRequiredView(source, R.id.lll, "field 'mLll'");
    target.mLll = finder.castView(view, R.id.lll, "field 'mLll'");
    view = finder.findRequiredView(source, R.id.prise_down_image, "field 'mPriseDownImage'");
    target.mPriseDownImage = finder.castView(view, R.id.prise_down_image, "field 'mPriseDownImage'");
    view = finder.findRequiredView(source, R.id.text_down_zancount, "field 'mTextDownZancount'");
    target.mTextDownZancount = finder.castView(view, R.id.text_down_zancount, "field 'mTextDownZancount'");
    view = finder.findRequiredView(source, R.id.prise_down_lay, "field 'mPriseDownLay'");
    target.mPriseDownLay = finder.castView(view, R.id.prise_down_lay, "field 'mPriseDownLay'");
    // The id money_Tv is the same as in the coupon card layout, but here it belongs to
    // item_participate.
    view = finder.findRequiredView(source, R.id.money_Tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.money_Tv, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.prise_image, "field 'mPriseImage'");
    target.mPriseImage = finder.castView(view, R.id.prise_image, "field 'mPriseImage'");
    view = finder.findRequiredView(source, R.id.text_zancount, "field 'mTextZancount'");
    target.mTextZancount = finder.castView(view, R.id.text_zancount, "field 'mTextZancount'");
    view = finder.findRequiredView(source, R.id.prise_up_lay, "field 'mPriseUpLay'");
    target.mPriseUpLay = finder.castView(view, R.id.prise_up_lay, "field 'mPriseUpLay'");
  }

  /**
   * Clears every field that bind set, in the same order, leaving the holder holding no views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mSimplePlay = null;
    target.mVideoTime = null;
    target.mStartVideo = null;
    target.mTitle = null;
    target.mShareImageview = null;
    target.mDisp = null;
    target.mOrganizer = null;
    target.mImageview = null;
    target.mSeeCount = null;
    target.mLll = null;
    target.mPriseDownImage = null;
    target.mTextDownZancount = null;
    target.mPriseDownLay = null;
    target.mMoneyTv = null;
    target.mPriseImage = null;
    target.mTextZancount = null;
    target.mPriseUpLay = null;
  }
}
