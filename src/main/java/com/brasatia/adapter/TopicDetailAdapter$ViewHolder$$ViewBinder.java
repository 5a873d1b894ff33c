/*
 * Connects the six view fields of TopicDetailAdapter.ViewHolder to views in the source by resource
 * id, and clears them on unbind. bind looks up each id with findRequiredView, which throws when
 * the id is absent, then casts the result to the field's declared type. The quoted field name only
 * feeds the error text. unbind sets all six fields back to null so the holder stops referring to
 * the views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

public class TopicDetailAdapter$ViewHolder$$ViewBinder<T extends TopicDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
    target.mBackdrop = finder.castView(view, R.id.backdrop, "field 'mBackdrop'");
    view = finder.findRequiredView(source, R.id.content_Tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_Tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = finder.castView(view, R.id.top_line, "field 'topLine'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.wonderful_view, "field 'wonderfulView'");
    // No cast is needed here because wonderfulView is declared as a plain View.
    target.wonderfulView = view;
  }

  @Override public void unbind(T target) {
    target.mBackdrop = null;
    target.mContentTv = null;
    target.mSimplePlay = null;
    target.topLine = null;
    target.content = null;
    target.wonderfulView = null;
  }
}
