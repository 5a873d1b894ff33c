/*
 * Connects a StarPersonFragment_ to its inflated views. bind looks up the recycler view, the
 * refresh layout and the delete bar by id, casts each one into the target's field, and sends
 * clicks on the delete and cancel buttons to the target's onClick. unbind clears the three view
 * fields so the target no longer holds them.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class StarPersonFragment_$$ViewBinder<T extends StarPersonFragment_> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every view
    // named here must exist in the layout.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.refesh_ly, "field 'mRefeshLy'");
    target.mRefeshLy = finder.castView(view, R.id.refesh_ly, "field 'mRefeshLy'");
    view = finder.findRequiredView(source, R.id.deleteLin, "field 'mDeleteLin'");
    target.mDeleteLin = finder.castView(view, R.id.deleteLin, "field 'mDeleteLin'");
    view = finder.findRequiredView(source, R.id.delete_Tv, "method 'onClick'");
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay on their views.
    target.mRecyclerview = null;
    target.mRefeshLy = null;
    target.mDeleteLin = null;
  }
}
