/*
 * Binds the watch history fragment's views by resource id for ButterKnife. bind looks up each
 * required view in source, casts it to its target field's type and stores it. unbind sets those
 * same nine fields back to null. The delete and cancel text views also get debounced click
 * listeners that forward to the target's onClick, which tells them apart by view id.
 */
package com.brasatia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class WatchHistoryFragment_$$ViewBinder<T extends WatchHistoryFragment_> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.weekRecyclerview, "field 'weekRecyclerview'");
    target.weekRecyclerview = finder.castView(view, R.id.weekRecyclerview, "field 'weekRecyclerview'");
    view = finder.findRequiredView(source, R.id.monthRecyclerview, "field 'monthRecyclerview'");
    target.monthRecyclerview = finder.castView(view, R.id.monthRecyclerview, "field 'monthRecyclerview'");
    view = finder.findRequiredView(source, R.id.beforeRecyclerview, "field 'beforeRecyclerview'");
    target.beforeRecyclerview = finder.castView(view, R.id.beforeRecyclerview, "field 'beforeRecyclerview'");
    view = finder.findRequiredView(source, R.id.delete_Tv, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = finder.castView(view, R.id.delete_Tv, "field 'mDeleteTv'");
    // DebouncingOnClickListener lets only one of several rapid taps through, so a quick double tap
    // on delete reaches onClick once rather than sending two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_Tv, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = finder.castView(view, R.id.cancel_Tv, "field 'mCancelTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deleteLin, "field 'mDeleteLin'");
    target.mDeleteLin = finder.castView(view, R.id.deleteLin, "field 'mDeleteLin'");
    view = finder.findRequiredView(source, R.id.weekEmptyTv, "field 'weekEmptyTv'");
    target.weekEmptyTv = finder.castView(view, R.id.weekEmptyTv, "field 'weekEmptyTv'");
    view = finder.findRequiredView(source, R.id.monthEmptyTv, "field 'monthEmptyTv'");
    target.monthEmptyTv = finder.castView(view, R.id.monthEmptyTv, "field 'monthEmptyTv'");
    view = finder.findRequiredView(source, R.id.beforeEmptyTv, "field 'beforeEmptyTv'");
    target.beforeEmptyTv = finder.castView(view, R.id.beforeEmptyTv, "field 'beforeEmptyTv'");
  }

  /**
   * Nulling these fields lets the fragment's asynchronous callbacks see that the view is gone;
   * setData's success handler returns early when weekEmptyTv is null.
   */
  @Override public void unbind(T target) {
    target.weekRecyclerview = null;
    target.monthRecyclerview = null;
    target.beforeRecyclerview = null;
    target.mDeleteTv = null;
    target.mCancelTv = null;
    target.mDeleteLin = null;
    target.weekEmptyTv = null;
    target.monthEmptyTv = null;
    target.beforeEmptyTv = null;
  }
}
