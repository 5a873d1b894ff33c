/*
 * Wires every annotated view of CourseDetailActiviy to its field and routes the clickable ones to
 * the activity's single onClick. bind runs once per activity after its layout is set. For each id
 * it looks the view up in source, casts it to the field's declared type and, for twelve of them,
 * attaches a debouncing listener that forwards the clicked view, so onClick must switch on
 * view.getId(). A missing id stops bind with an exception at that view, and fields bound before it
 * stay set. unbind only nulls the fields again; the listeners stay on the views.
 */
package com.brasatia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

/**
 * Assigns the activity's fields directly, so those fields must stay non-private and keep these
 * exact names. T lets a subclass of the activity reuse the same binder.
 */
public class CourseDetailActiviy$$ViewBinder<T extends com.brasatia.activity.CourseDetailActiviy> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView result goes into the field, and any
    // listener is set on that same view object.
    View view;
    // The quoted text only labels the field or method in the error raised when the layout lacks
    // this id; it plays no part in the binding itself.
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    // castView casts to the field's declared player type, so a different view class under this id
    // fails here during bind rather than later in the activity.
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.back_Img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.back_Img, "field 'mBackImg'");
    // The debouncing base class ignores further clicks until the main thread has finished with the
    // previous one, so a fast double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick with the clicked view, and that
        // method branches on the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleTv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.titleTv, "field 'mTitleTv'");
    // Each of the four tab labels gets both a field and a click forward; onClick scrolls the page
    // for them and moves the indicator line.
    view = finder.findRequiredView(source, R.id.one_Tab, "field 'mOneTab' and method 'onClick'");
    target.mOneTab = finder.castView(view, R.id.one_Tab, "field 'mOneTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_Tab, "field 'mTwoTab' and method 'onClick'");
    target.mTwoTab = finder.castView(view, R.id.two_Tab, "field 'mTwoTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.three_Tab, "field 'mThreeTab' and method 'onClick'");
    target.mThreeTab = finder.castView(view, R.id.three_Tab, "field 'mThreeTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.four_Tab, "field 'mFourTab' and method 'onClick'");
    target.mFourTab = finder.castView(view, R.id.four_Tab, "field 'mFourTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    // mLine is declared as a plain View, so the found view is stored without a cast.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.course_title_Tv, "field 'mCourseTitleTv'");
    target.mCourseTitleTv = finder.castView(view, R.id.course_title_Tv, "field 'mCourseTitleTv'");
    view = finder.findRequiredView(source, R.id.course_time_Tv, "field 'mCourseTimeTv'");
    target.mCourseTimeTv = finder.castView(view, R.id.course_time_Tv, "field 'mCourseTimeTv'");
    view = finder.findRequiredView(source, R.id.review_Tv, "field 'mReviewTv'");
    target.mReviewTv = finder.castView(view, R.id.review_Tv, "field 'mReviewTv'");
    view = finder.findRequiredView(source, R.id.prise_Tv, "field 'mPriseTv'");
    target.mPriseTv = finder.castView(view, R.id.prise_Tv, "field 'mPriseTv'");
    view = finder.findRequiredView(source, R.id.fav_Img, "field 'mFavImg' and method 'onClick'");
    target.mFavImg = finder.castView(view, R.id.fav_Img, "field 'mFavImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.immed_have_Tv, "field 'mImmedHaveTv'");
    target.mImmedHaveTv = finder.castView(view, R.id.immed_have_Tv, "field 'mImmedHaveTv'");
    view = finder.findRequiredView(source, R.id.etv, "field 'mEtv'");
    target.mEtv = finder.castView(view, R.id.etv, "field 'mEtv'");
    view = finder.findRequiredView(source, R.id.catalog_RecyclerView, "field 'mCatalogRecyclerView'");
    target.mCatalogRecyclerView = finder.castView(view, R.id.catalog_RecyclerView, "field 'mCatalogRecyclerView'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nickName, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.industry, "field 'mIndustry'");
    target.mIndustry = finder.castView(view, R.id.industry, "field 'mIndustry'");
    view = finder.findRequiredView(source, R.id.describe, "field 'mDescribe'");
    target.mDescribe = finder.castView(view, R.id.describe, "field 'mDescribe'");
    view = finder.findRequiredView(source, R.id.comment_Tv, "field 'mCommentTv'");
    target.mCommentTv = finder.castView(view, R.id.comment_Tv, "field 'mCommentTv'");
    view = finder.findRequiredView(source, R.id.comment_recyclerView, "field 'mCommentRecyclerView'");
    target.mCommentRecyclerView = finder.castView(view, R.id.comment_recyclerView, "field 'mCommentRecyclerView'");
    view = finder.findRequiredView(source, R.id.reply_Et, "field 'mReplyEt'");
    target.mReplyEt = finder.castView(view, R.id.reply_Et, "field 'mReplyEt'");
    // reply_Btn is kept as a field and also routed to onClick, where its id selects the
    // comment-sending branch.
    view = finder.findRequiredView(source, R.id.reply_Btn, "field 'mReplyBtn' and method 'onClick'");
    target.mReplyBtn = finder.castView(view, R.id.reply_Btn, "field 'mReplyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.one_Rl, "field 'mOneRl'");
    target.mOneRl = finder.castView(view, R.id.one_Rl, "field 'mOneRl'");
    view = finder.findRequiredView(source, R.id.two_Lin, "field 'mTwoLin'");
    target.mTwoLin = finder.castView(view, R.id.two_Lin, "field 'mTwoLin'");
    view = finder.findRequiredView(source, R.id.Three_Lin, "field 'mThreeLin' and method 'onClick'");
    target.mThreeLin = finder.castView(view, R.id.Three_Lin, "field 'mThreeLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recor_recyclerView, "field 'mRecorRecyclerView'");
    target.mRecorRecyclerView = finder.castView(view, R.id.recor_recyclerView, "field 'mRecorRecyclerView'");
    view = finder.findRequiredView(source, R.id.relaRecor, "field 'relaRecor'");
    target.relaRecor = finder.castView(view, R.id.relaRecor, "field 'relaRecor'");
    // commentLL and askCourseLL each open another screen from onClick; like every view here they
    // are required, so a layout without them cannot bind at all.
    view = finder.findRequiredView(source, R.id.commentLL, "field 'commentLL' and method 'onClick'");
    target.commentLL = finder.castView(view, R.id.commentLL, "field 'commentLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.askCourseLL, "field 'askCourseLL' and method 'onClick'");
    target.askCourseLL = finder.castView(view, R.id.askCourseLL, "field 'askCourseLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.freeRv, "field 'freeRv'");
    target.freeRv = finder.castView(view, R.id.freeRv, "field 'freeRv'");
    view = finder.findRequiredView(source, R.id.videoRv, "field 'videoRv'");
    target.videoRv = finder.castView(view, R.id.videoRv, "field 'videoRv'");
    view = finder.findRequiredView(source, R.id.relatLL, "field 'relatLL'");
    target.relatLL = finder.castView(view, R.id.relatLL, "field 'relatLL'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.just_buy, "field 'justBuy' and method 'onClick'");
    target.justBuy = finder.castView(view, R.id.just_buy, "field 'justBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareImg, "field 'shareImg'");
    target.shareImg = finder.castView(view, R.id.shareImg, "field 'shareImg'");
    // nobuy_back has no field. Only its click listener is attached, so the activity can react to
    // taps but never reference the view itself.
    view = finder.findRequiredView(source, R.id.nobuy_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind wrote so the activity stops holding the views. The click listeners
   * attached in bind are left on the views, and nobuy_back is not touched because it has no field.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    target.mSimplePlay = null;
    target.mBackImg = null;
    target.mTitleTv = null;
    target.mOneTab = null;
    target.mTwoTab = null;
    target.mThreeTab = null;
    target.mFourTab = null;
    target.mLine = null;
    target.mCourseTitleTv = null;
    target.mCourseTimeTv = null;
    target.mReviewTv = null;
    target.mPriseTv = null;
    target.mFavImg = null;
    target.mImmedHaveTv = null;
    target.mEtv = null;
    target.mCatalogRecyclerView = null;
    target.mHeadImg = null;
    target.mNickName = null;
    target.mIndustry = null;
    target.mDescribe = null;
    target.mCommentTv = null;
    target.mCommentRecyclerView = null;
    target.mReplyEt = null;
    target.mReplyBtn = null;
    target.mScrollView = null;
    target.mOneRl = null;
    target.mTwoLin = null;
    target.mThreeLin = null;
    target.mRecorRecyclerView = null;
    target.relaRecor = null;
    target.commentLL = null;
    target.askCourseLL = null;
    target.freeRv = null;
    target.videoRv = null;
    target.relatLL = null;
    target.commentLayout = null;
    target.rootView = null;
    target.justBuy = null;
    target.shareImg = null;
  }
}
