/*
 * Connects ParticpiateInfoActivity's @Bind fields to views in its layout by id, and sends clicks
 * on the five views listed in its @OnClick to target.onClick. bind runs during ButterKnife.bind in
 * onCreate, so no bound field may be read before then. unbind runs from onDestroy and sets every
 * field back to null.
 */
package com.brasatia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

/**
 * Generic over T, so a subclass of the activity can use the same binder; the fields are assigned
 * directly, so they must not be private.
 */
public class ParticpiateInfoActivity$$ViewBinder<T extends com.brasatia.activity.ParticpiateInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backActivityInfo, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.backActivityInfo, "field 'mBackImg'");
    // The debouncing listener drops a repeat tap posted in the same frame, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    // The ids cross over: see_count goes into mVideoTime and video_time into mSeeCount, so the
    // time text from loadDatas lands in the see_count view.
    view = finder.findRequiredView(source, R.id.see_count, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.see_count, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    view = finder.findRequiredView(source, R.id.outlinetitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.outlinetitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'mShareImageview'");
    target.mShareImageview = finder.castView(view, R.id.share_imageview, "field 'mShareImageview'");
    // The collect view gets both a field and the shared onClick, which the response later updates
    // with a new icon.
    view = finder.findRequiredView(source, R.id.collection_imageview, "field 'mCollectionImageview' and method 'onClick'");
    target.mCollectionImageview = finder.castView(view, R.id.collection_imageview, "field 'mCollectionImageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.imageview_, "field 'mImageview'");
    target.mImageview = finder.castView(view, R.id.imageview_, "field 'mImageview'");
    // This view is bound but never written by the activity, so it keeps whatever the layout gives
    // it.
    view = finder.findRequiredView(source, R.id.video_time, "field 'mSeeCount'");
    target.mSeeCount = finder.castView(view, R.id.video_time, "field 'mSeeCount'");
    view = finder.findRequiredView(source, R.id.prise_image, "field 'mPriseImage'");
    target.mPriseImage = finder.castView(view, R.id.prise_image, "field 'mPriseImage'");
    view = finder.findRequiredView(source, R.id.text_zancount, "field 'mTextZancount'");
    target.mTextZancount = finder.castView(view, R.id.text_zancount, "field 'mTextZancount'");
    view = finder.findRequiredView(source, R.id.prise_up_lay, "field 'mPriseUpLay'");
    target.mPriseUpLay = finder.castView(view, R.id.prise_up_lay, "field 'mPriseUpLay'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'");
    view = finder.findRequiredView(source, R.id.text_sharecount, "field 'mTextSharecount'");
    target.mTextSharecount = finder.castView(view, R.id.text_sharecount, "field 'mTextSharecount'");
    view = finder.findRequiredView(source, R.id.review_lay, "field 'mReviewLay'");
    target.mReviewLay = finder.castView(view, R.id.review_lay, "field 'mReviewLay'");
    view = finder.findRequiredView(source, R.id.prise_share, "field 'mPriseShare'");
    target.mPriseShare = finder.castView(view, R.id.prise_share, "field 'mPriseShare'");
    view = finder.findRequiredView(source, R.id.text_prise, "field 'mTextPrise'");
    target.mTextPrise = finder.castView(view, R.id.text_prise, "field 'mTextPrise'");
    view = finder.findRequiredView(source, R.id.prise_lay, "field 'mPriseLay'");
    target.mPriseLay = finder.castView(view, R.id.prise_lay, "field 'mPriseLay'");
    view = finder.findRequiredView(source, R.id.text_people_count, "field 'mTextPeopleCount'");
    target.mTextPeopleCount = finder.castView(view, R.id.text_people_count, "field 'mTextPeopleCount'");
    view = finder.findRequiredView(source, R.id.review_recryview, "field 'mReviewRecryview'");
    target.mReviewRecryview = finder.castView(view, R.id.review_recryview, "field 'mReviewRecryview'");
    view = finder.findRequiredView(source, R.id.guest_recryview, "field 'mGuestRecryview'");
    target.mGuestRecryview = finder.castView(view, R.id.guest_recryview, "field 'mGuestRecryview'");
    // The comment view sends its clicks to the same onClick, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.comment_imageview, "field 'mCommentImageview' and method 'onClick'");
    target.mCommentImageview = finder.castView(view, R.id.comment_imageview, "field 'mCommentImageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The buy button is wired here whether or not it is clickable; setClickable(false) in
    // loadDatas is what stops these clicks.
    view = finder.findRequiredView(source, R.id.join_now, "field 'mJoinNow' and method 'onClick'");
    target.mJoinNow = finder.castView(view, R.id.join_now, "field 'mJoinNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reviewLL, "field 'reviewLL'");
    target.reviewLL = finder.castView(view, R.id.reviewLL, "field 'reviewLL'");
    view = finder.findRequiredView(source, R.id.guestLL, "field 'guestLL'");
    target.guestLL = finder.castView(view, R.id.guestLL, "field 'guestLL'");
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = finder.castView(view, R.id.customViewPager, "field 'customViewPager'");
    view = finder.findRequiredView(source, R.id.secondTitile, "field 'secondTitile'");
    target.secondTitile = finder.castView(view, R.id.secondTitile, "field 'secondTitile'");
    // The rule view is the last required view; its click opens the rule page only after a remark
    // has loaded.
    view = finder.findRequiredView(source, R.id.konw_detail, "field 'konwDetail' and method 'onClick'");
    target.konwDetail = finder.castView(view, R.id.konw_detail, "field 'konwDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBackImg = null;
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
    target.mPriseImage = null;
    target.mTextZancount = null;
    target.mPriseUpLay = null;
    target.mImgShare = null;
    target.mTextSharecount = null;
    target.mReviewLay = null;
    target.mPriseShare = null;
    target.mTextPrise = null;
    target.mPriseLay = null;
    target.mTextPeopleCount = null;
    target.mReviewRecryview = null;
    target.mGuestRecryview = null;
    target.mCommentImageview = null;
    target.mJoinNow = null;
    target.reviewLL = null;
    target.guestLL = null;
    target.myScrollView = null;
    target.customViewPager = null;
    target.secondTitile = null;
    target.konwDetail = null;
  }
}
