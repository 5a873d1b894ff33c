/*
 * Fills BoardAdapter.ViewHolder's four text fields from a row view. bind finds each required view
 * by id and casts it into its field, failing with the quoted field name if the layout lacks that
 * view. unbind sets all four fields back to null.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class BoardAdapter$ViewHolder$$ViewBinder<T extends BoardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_Tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_Tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.name_Tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name_Tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.content_Tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_Tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.numberTv, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.numberTv, "field 'mNumberTv'");
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.mNumberTv = null;
  }
}
