/*
 * Connects the fragment's recycler, refresh layout and delete bar fields to their views by id, and
 * sends taps on the delete and cancel buttons to the fragment's onClick. unbind clears the three
 * fields again.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class StarVideoFragment_$$ViewBinder<T extends StarVideoFragment_> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.refesh_ly, "field 'mRefeshLy'");
    target.mRefeshLy = finder.castView(view, R.id.refesh_ly, "field 'mRefeshLy'");
    view = finder.findRequiredView(source, R.id.deleteLin, "field 'mDeleteLin'");
    target.mDeleteLin = finder.castView(view, R.id.deleteLin, "field 'mDeleteLin'");
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // one tap cannot run delete twice.
    view = finder.findRequiredView(source, R.id.delete_Tv, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_Tv, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, and the fragment checks them for null in its late callbacks.
    target.mRecyclerview = null;
    target.mRefeshLy = null;
    target.mDeleteLin = null;
  }
}
