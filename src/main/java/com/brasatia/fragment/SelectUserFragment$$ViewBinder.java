/*
 * Binds the views and click handlers that SelectUserFragment uses, using ButterKnife. bind looks
 * up each view by id in source, stores three of them in the fragment's fields, and sends clicks on
 * two of them to onViewClicked. unbind clears only the stored fields.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class SelectUserFragment$$ViewBinder<T extends SelectUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so every id listed here must exist
    // in the inflated layout.
    view = finder.findRequiredView(source, R.id.select_btn_tv, "field 'selectBtnTv'");
    target.selectBtnTv = finder.castView(view, R.id.select_btn_tv, "field 'selectBtnTv'");
    view = finder.findRequiredView(source, R.id.search_user, "field 'searchUser'");
    target.searchUser = finder.castView(view, R.id.search_user, "field 'searchUser'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.wonderful_buy, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay attached to their views; only the field references are dropped.
    target.selectBtnTv = null;
    target.searchUser = null;
    target.countTv = null;
  }
}
