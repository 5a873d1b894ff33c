/*
 * Connects StarActiyFragment_'s fields and clicks to its inflated layout for ButterKnife. bind
 * looks up the list, the refresh layout and the delete bar by id and casts each into the
 * fragment's fields. It also routes both the delete and the cancel button to the fragment's single
 * onClick, which tells them apart by view id. unbind, reached through ButterKnife.unbind in
 * onDestroyView, clears the three view fields.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class StarActiyFragment_$$ViewBinder<T extends StarActiyFragment_> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.refesh_ly, "field 'mRefeshLy'");
    target.mRefeshLy = finder.castView(view, R.id.refesh_ly, "field 'mRefeshLy'");
    view = finder.findRequiredView(source, R.id.deleteLin, "field 'mDeleteLin'");
    target.mDeleteLin = finder.castView(view, R.id.deleteLin, "field 'mDeleteLin'");
    // The two buttons are looked up but not stored; each gets a debouncing listener that forwards
    // to onClick.
    view = finder.findRequiredView(source, R.id.delete_Tv, "method 'onClick'");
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
    target.mRecyclerview = null;
    target.mRefeshLy = null;
    target.mDeleteLin = null;
  }
}
