/*
 * Connects the person detail layout to the activity's fields. bind looks up each view by resource
 * id in source through the Finder, casts it to the declared type of the matching field and stores
 * it on target; unbind sets those same twenty-six fields back to null. Seven of the views also get
 * a click listener that forwards to target.onClick, the one handler, which branches on the view
 * id. ButterKnife.bind(this) in the activity's onCreate and ButterKnife.unbind(this) in its
 * onDestroy reach these two methods, so the fields are usable only between those calls.
 */
package com.brasatia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

import net.solroto.applibrary.wight.ExpandTextView;
import net.solroto.applibrary.wight.MyScrollview;

/**
 * T is bounded by the activity so the binder can write its fields directly. Those fields have no
 * access modifier and this class sits in the same package, so plain assignment works.
 */
public class StarPersonDetailActiviy$$ViewBinder<T extends StarPersonDetailActiviy> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup goes through findRequiredView, which throws with the given description when the
   * id is absent from source. castView fails the same way when the found view is not of the
   * field's type, so a layout change that drops or retypes any of these ids breaks at bind time
   * rather than later. The local view is reused for each id, and a listener is attached to it
   * before it is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler because this one view feeds both; the
    // text only appears in the error message.
    view = finder.findRequiredView(source, R.id.back_Img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = (FrameLayout) finder.castView(view, R.id.back_Img, "field 'mBackImg'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final parameter captured here. Every forwarding listener calls the same
        // onClick, which tells the views apart by getId.
        target.onClick(p0);
      }
    });
    // Descriptions that name no method mark views that are bound as fields only and get no
    // listener here.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (SimpleDraweeView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = (MyScrollview) finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = (MyJZVideoPlayerStandard) finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.titleTv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (SimpleDraweeView) finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.name_Tv, "field 'mNameTv'");
    target.mNameTv = (TextView) finder.castView(view, R.id.name_Tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.job_Tv, "field 'mJobTv'");
    target.mJobTv = (TextView) finder.castView(view, R.id.job_Tv, "field 'mJobTv'");
    view = finder.findRequiredView(source, R.id.fans_Tv, "field 'mFansTv'");
    target.mFansTv = (TextView) finder.castView(view, R.id.fans_Tv, "field 'mFansTv'");
    view = finder.findRequiredView(source, R.id.addFollow_Lin, "field 'mAddFollowLin' and method 'onClick'");
    // castView requires the layout to declare an ImageView for this id; changing the widget type
    // in the layout means changing the field type too.
    target.mAddFollowLin = (ImageView) finder.castView(view, R.id.addFollow_Lin, "field 'mAddFollowLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collection_Lin, "field 'mCollectionLin' and method 'onClick'");
    target.mCollectionLin = (ImageView) finder.castView(view, R.id.collection_Lin, "field 'mCollectionLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_Lin, "field 'mCourseLin' and method 'onClick'");
    target.mCourseLin = (ImageView) finder.castView(view, R.id.course_Lin, "field 'mCourseLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etv, "field 'mEtv'");
    target.mEtv = (ExpandTextView) finder.castView(view, R.id.etv, "field 'mEtv'");
    view = finder.findRequiredView(source, R.id.numOfVideo_Tv, "field 'mNumOfVideoTv'");
    target.mNumOfVideoTv = (TextView) finder.castView(view, R.id.numOfVideo_Tv, "field 'mNumOfVideoTv'");
    view = finder.findRequiredView(source, R.id.video_recyclerView, "field 'mVideoRecyclerView'");
    target.mVideoRecyclerView = (RecyclerView) finder.castView(view, R.id.video_recyclerView, "field 'mVideoRecyclerView'");
    view = finder.findRequiredView(source, R.id.video_More, "field 'mVideoMore' and method 'onClick'");
    target.mVideoMore = (ImageView) finder.castView(view, R.id.video_More, "field 'mVideoMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_recyclerView, "field 'mActiveRecyclerView'");
    target.mActiveRecyclerView = (RecyclerView) finder.castView(view, R.id.active_recyclerView, "field 'mActiveRecyclerView'");
    view = finder.findRequiredView(source, R.id.comment_recyclerView, "field 'mCommentRecyclerView'");
    target.mCommentRecyclerView = (RecyclerView) finder.castView(view, R.id.comment_recyclerView, "field 'mCommentRecyclerView'");
    view = finder.findRequiredView(source, R.id.reply_Et, "field 'mReplyEt'");
    target.mReplyEt = (EditText) finder.castView(view, R.id.reply_Et, "field 'mReplyEt'");
    view = finder.findRequiredView(source, R.id.reply_Btn, "field 'mReplyBtn' and method 'onClick'");
    target.mReplyBtn = (TextView) finder.castView(view, R.id.reply_Btn, "field 'mReplyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.underLineTv, "field 'underLineTv'");
    target.underLineTv = (TextView) finder.castView(view, R.id.underLineTv, "field 'underLineTv'");
    view = finder.findRequiredView(source, R.id.commentTv, "field 'commentTv'");
    target.commentTv = (TextView) finder.castView(view, R.id.commentTv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.commentLL, "field 'commentLL' and method 'onClick'");
    target.commentLL = (LinearLayout) finder.castView(view, R.id.commentLL, "field 'commentLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoMoreLL, "field 'videoMoreLL'");
    target.videoMoreLL = (LinearLayout) finder.castView(view, R.id.videoMoreLL, "field 'videoMoreLL'");
    view = finder.findRequiredView(source, R.id.activityMoreLL, "field 'activityMoreLL'");
    target.activityMoreLL = (LinearLayout) finder.castView(view, R.id.activityMoreLL, "field 'activityMoreLL'");
    view = finder.findRequiredView(source, R.id.person_title, "field 'personTitle'");
    target.personTitle = (RelativeLayout) finder.castView(view, R.id.person_title, "field 'personTitle'");
  }

  /**
   * Clears every field that bind assigned, in the same order. The activity relies on these nulls:
   * the success callback in taacherDetail skips its work once mAddFollowLin is null.
   */
  @Override
  public void unbind(T target) {
    target.mBackImg = null;
    target.mImageView = null;
    target.myScrollView = null;
    target.mSimplePlay = null;
    target.mTitleTv = null;
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mJobTv = null;
    target.mFansTv = null;
    target.mAddFollowLin = null;
    target.mCollectionLin = null;
    target.mCourseLin = null;
    target.mEtv = null;
    target.mNumOfVideoTv = null;
    target.mVideoRecyclerView = null;
    target.mVideoMore = null;
    target.mActiveRecyclerView = null;
    target.mCommentRecyclerView = null;
    target.mReplyEt = null;
    target.mReplyBtn = null;
    target.underLineTv = null;
    target.commentTv = null;
    target.commentLL = null;
    target.videoMoreLL = null;
    target.activityMoreLL = null;
    target.personTitle = null;
  }
}
