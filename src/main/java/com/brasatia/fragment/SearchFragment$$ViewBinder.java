/*
 * Binds the search screen's views onto a SearchFragment and wires their clicks. bind looks up each
 * required view by resource id in the given source, casts it into the matching target field, and
 * gives four of them a click listener that forwards to target.onClick. unbind nulls the nine field
 * references, so the fragment may only touch those fields between bind and unbind.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brasatia.R;

public class SearchFragment$$ViewBinder<T extends com.brasatia.fragment.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    // The listener goes on the same view just cast into the field; DebouncingOnClickListener drops
    // repeat clicks that arrive in quick succession before doClick runs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.history_button, "field 'historyButton' and method 'onClick'");
    target.historyButton = finder.castView(view, R.id.history_button, "field 'historyButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.refesh_ly, "field 'mRefeshLy'");
    target.mRefeshLy = finder.castView(view, R.id.refesh_ly, "field 'mRefeshLy'");
    view = finder.findRequiredView(source, R.id.searchEv, "field 'searchEv'");
    target.searchEv = finder.castView(view, R.id.searchEv, "field 'searchEv'");
    view = finder.findRequiredView(source, R.id.search_text_recycle, "field 'searchTextRecycle'");
    target.searchTextRecycle = finder.castView(view, R.id.search_text_recycle, "field 'searchTextRecycle'");
    view = finder.findRequiredView(source, R.id.search_no_layout, "field 'searchNoLayout'");
    target.searchNoLayout = finder.castView(view, R.id.search_no_layout, "field 'searchNoLayout'");
    view = finder.findRequiredView(source, R.id.nosearch_text_recycle, "field 'nosearchTextRecycle'");
    target.nosearchTextRecycle = finder.castView(view, R.id.nosearch_text_recycle, "field 'nosearchTextRecycle'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout' and method 'onClick'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // search_clear gets only a click handler and is stored in no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_clear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.cancelButton = null;
    target.historyButton = null;
    target.mRecyclerview = null;
    target.mRefeshLy = null;
    target.searchEv = null;
    target.searchTextRecycle = null;
    target.searchNoLayout = null;
    target.nosearchTextRecycle = null;
    target.rootLayout = null;
  }
}
