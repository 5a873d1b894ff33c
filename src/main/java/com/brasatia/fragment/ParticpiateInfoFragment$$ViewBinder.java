/*
 * Connects the views of the participation-detail layout to the matching fields of a
 * ParticpiateInfoFragment and routes taps on five of those views to its onClick(View). bind is
 * called once the root view exists: for each id it looks the view up in source, casts it to the
 * field's type and stores it on the target, attaching a debounced click listener where the
 * fragment asks for one. unbind clears the same thirty fields so the fragment stops holding views
 * once its view is gone.
 */
package com.brasatia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.banner.Banner;
import com.brasatia.utils.MyScrollView;

/**
 * Works for any subclass of the fragment, since every field and onClick it touches is reached
 * through the T target reference.
 */
public class ParticpiateInfoFragment$$ViewBinder<T extends ParticpiateInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how a view is found in source (here, the fragment's root view).
   * findRequiredView fails at once, naming the field in its message, if an id is not in the
   * layout, so every id listed below must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text only feeds the error message, but it records that this view gets both a
    // field and a click handler, which is why a listener is attached right after the cast.
    view = finder.findRequiredView(source, R.id.backActivityInfo, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.backActivityInfo, "field 'mBackImg'");
    // DebouncingOnClickListener drops further clicks that arrive before its reset runs, so a quick
    // double tap on this view reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    // mVideoTime takes the see_count view and, further down, mSeeCount takes the video_time view;
    // the fragment writes the activity time into mVideoTime, so any change to these ids or fields
    // has to keep this pairing.
    view = finder.findRequiredView(source, R.id.see_count, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.see_count, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    view = finder.findRequiredView(source, R.id.outlinetitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.outlinetitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'mShareImageview'");
    target.mShareImageview = finder.castView(view, R.id.share_imageview, "field 'mShareImageview'");
    // The collect button is wired the same way as the back arrow, because onClick sends its
    // collect request based on the view id.
    view = finder.findRequiredView(source, R.id.collection_imageview, "field 'mCollectionImageview' and method 'onClick'");
    target.mCollectionImageview = finder.castView(view, R.id.collection_imageview, "field 'mCollectionImageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.imageview_, "field 'mImageview'");
    target.mImageview = finder.castView(view, R.id.imageview_, "field 'mImageview'");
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
    // The comment button and join button also hand their taps to onClick, which tells them apart
    // with view.getId().
    view = finder.findRequiredView(source, R.id.comment_imageview, "field 'mCommentImageview' and method 'onClick'");
    target.mCommentImageview = finder.castView(view, R.id.comment_imageview, "field 'mCommentImageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.join_now, "field 'mJoinNow' and method 'onClick'");
    target.mJoinNow = finder.castView(view, R.id.join_now, "field 'mJoinNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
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
    // back_img is looked up only to attach a click listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, thirty in all, in the same order. The click listeners are
   * left on the views and are dropped along with the views themselves.
   */
  @Override public void unbind(T target) {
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
  }
}
