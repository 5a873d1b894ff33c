/*
 * Connects FindFragment to its layout. bind looks up the refresh layout and the recycler by id,
 * casts them into the target's fields, and routes back_img clicks to onViewClicked through a
 * debouncing listener. unbind nulls the two view fields.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLL_, "field 'refreshLL_'");
    target.refreshLL_ = (RefreshLayout) finder.castView(view, R.id.refreshLL_, "field 'refreshLL_'");
    view = finder.findRequiredView(source, R.id.discovery_recycle, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) finder.castView(view, R.id.discovery_recycle, "field 'mRecyclerview'");
    // findRequiredView fails rather than returning null if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener stays attached to back_img.
    target.refreshLL_ = null;
    target.mRecyclerview = null;
  }
}
