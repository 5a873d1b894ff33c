/*
 * Binds QuestinfoFragment's view fields to the views of a layout and clears them again. bind looks
 * up each id with findRequiredView and then castView to the field's type, and the quoted field
 * name is used in the error text when a view is missing or of the wrong type. It writes the fields
 * directly, so they must not be private in QuestinfoFragment. Calling ButterKnife.bind(this,
 * rootView) runs bind. Calling ButterKnife.unbind(this) runs unbind, which sets the same fifteen
 * fields back to null.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class QuestinfoFragment$$ViewBinder<T extends QuestinfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of leaving the field null, so the layout must
    // contain each of these ids.
    view = (View) finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = (ImageView) finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = (View) finder.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
    target.mBackTv = (TextView) finder.castView(view, R.id.back_tv, "field 'mBackTv'");
    view = (View) finder.findRequiredView(source, R.id.ly_back, "field 'mLyBack'");
    target.mLyBack = (LinearLayout) finder.castView(view, R.id.ly_back, "field 'mLyBack'");
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv'");
    target.mNextTv = (TextView) finder.castView(view, R.id.next_tv, "field 'mNextTv'");
    view = (View) finder.findRequiredView(source, R.id.next_img, "field 'mNextImg'");
    target.mNextImg = (ImageView) finder.castView(view, R.id.next_img, "field 'mNextImg'");
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
    // mBackdrop and mHeadImg are Fresco SimpleDraweeView, so QuestinfoFragment can load them with
    // setImageURI.
    target.mBackdrop = (SimpleDraweeView) finder.castView(view, R.id.backdrop, "field 'mBackdrop'");
    view = (View) finder.findRequiredView(source, R.id.select_Classify_Tv, "field 'mSelectClassifyTv'");
    target.mSelectClassifyTv = (TextView) finder.castView(view, R.id.select_Classify_Tv, "field 'mSelectClassifyTv'");
    view = (View) finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (SimpleDraweeView) finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = (View) finder.findRequiredView(source, R.id.nickName, "field 'mNickName'");
    target.mNickName = (TextView) finder.castView(view, R.id.nickName, "field 'mNickName'");
    view = (View) finder.findRequiredView(source, R.id.industry, "field 'mIndustry'");
    target.mIndustry = (TextView) finder.castView(view, R.id.industry, "field 'mIndustry'");
    view = (View) finder.findRequiredView(source, R.id.describe, "field 'mDescribe'");
    target.mDescribe = (TextView) finder.castView(view, R.id.describe, "field 'mDescribe'");
    view = (View) finder.findRequiredView(source, R.id.courseName_Et, "field 'mCourseNameEt'");
    // courseName_Et and puzzled_Et are cast to TextView to match the field types; a view of an
    // unrelated type would fail castView.
    target.mCourseNameEt = (TextView) finder.castView(view, R.id.courseName_Et, "field 'mCourseNameEt'");
    view = (View) finder.findRequiredView(source, R.id.puzzled_Et, "field 'mPuzzledEt'");
    target.mPuzzledEt = (TextView) finder.castView(view, R.id.puzzled_Et, "field 'mPuzzledEt'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is nulled here, so after onDestroyView the fragment holds no view
    // references; the mBackdrop null check in QuestinfoFragment relies on this.
    target.mBackImg = null;
    target.mBackTv = null;
    target.mLyBack = null;
    target.mTitleTv = null;
    target.mNextTv = null;
    target.mNextImg = null;
    target.mHeadView = null;
    target.mBackdrop = null;
    target.mSelectClassifyTv = null;
    target.mHeadImg = null;
    target.mNickName = null;
    target.mIndustry = null;
    target.mDescribe = null;
    target.mCourseNameEt = null;
    target.mPuzzledEt = null;
  }
}
