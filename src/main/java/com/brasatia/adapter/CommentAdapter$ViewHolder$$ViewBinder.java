/*
 * Looks up each of the twelve views in a comment row by resource id and stores it in the matching
 * field of the holder. bind fills those fields and unbind sets the same twelve back to null.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

/**
 * Works for any subclass of CommentAdapter.ViewHolder, because it only touches that class's
 * fields.
 */
public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails the required lookup and names the field in the error. castView then fails
    // if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nickName_Tv, "field 'mNickNameTv'");
    target.mNickNameTv = finder.castView(view, R.id.nickName_Tv, "field 'mNickNameTv'");
    view = finder.findRequiredView(source, R.id.Content_Tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.Content_Tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.disp_Tv, "field 'mDispTv'");
    target.mDispTv = finder.castView(view, R.id.disp_Tv, "field 'mDispTv'");
    view = finder.findRequiredView(source, R.id.imageview_, "field 'mImageview'");
    target.mImageview = finder.castView(view, R.id.imageview_, "field 'mImageview'");
    view = finder.findRequiredView(source, R.id.see_count, "field 'mSeeCount'");
    target.mSeeCount = finder.castView(view, R.id.see_count, "field 'mSeeCount'");
    // The id lll fills mLll and priaseLL below keeps the id's spelling, so field names mirror the
    // layout ids.
    view = finder.findRequiredView(source, R.id.lll, "field 'mLll'");
    target.mLll = finder.castView(view, R.id.lll, "field 'mLll'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.commentCount, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.commentCount, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.praiseImg, "field 'praiseImg'");
    target.praiseImg = finder.castView(view, R.id.praiseImg, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.commentLL, "field 'commentLL'");
    target.commentLL = finder.castView(view, R.id.commentLL, "field 'commentLL'");
    view = finder.findRequiredView(source, R.id.priaseLL, "field 'priaseLL'");
    target.priaseLL = finder.castView(view, R.id.priaseLL, "field 'priaseLL'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same twelve fields that bind set.
    target.mHeadImg = null;
    target.mNickNameTv = null;
    target.mContentTv = null;
    target.mDispTv = null;
    target.mImageview = null;
    target.mSeeCount = null;
    target.mLll = null;
    target.mTimeTv = null;
    target.commentCount = null;
    target.praiseImg = null;
    target.commentLL = null;
    target.priaseLL = null;
  }
}
