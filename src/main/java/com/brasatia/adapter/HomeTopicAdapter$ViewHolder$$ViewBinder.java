/*
 * Binds the topic row holder's backdrop image, content text and video player fields to views by id
 * in the source, failing if an id is absent or its view has another type, and sets them back to
 * null on unbind.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

public class HomeTopicAdapter$ViewHolder$$ViewBinder<T extends HomeTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
    target.mBackdrop = finder.castView(view, R.id.backdrop, "field 'mBackdrop'");
    view = finder.findRequiredView(source, R.id.content_Tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_Tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
  }

  /**
   * Must clear the same fields that bind fills.
   */
  @Override public void unbind(T target) {
    target.mBackdrop = null;
    target.mContentTv = null;
    target.mSimplePlay = null;
  }
}
