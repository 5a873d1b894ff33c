/*
 * Connects StarPersonFragment's fields to its layout for ButterKnife. bind finds the side bar, the
 * list, the refresh layout and the back image by id and stores each in the fragment, and the back
 * image also gets a debouncing click listener that calls onViewClicked. unbind clears all four
 * fields after ButterKnife.unbind.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.applibrary.wight.SideBar;

public class StarPersonFragment$$ViewBinder<T extends StarPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.side_Bar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.side_Bar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.refesh_ly, "field 'mRefeshLy'");
    target.mRefeshLy = finder.castView(view, R.id.refesh_ly, "field 'mRefeshLy'");
    // back_img is both stored and clickable, so one lookup serves the field and the listener.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSideBar = null;
    target.mRecyclerview = null;
    target.mRefeshLy = null;
    target.backImg = null;
  }
}
