/*
 * Binds a SuggestFragment's widgets and click handlers to an inflated view. bind looks up each
 * required view by id through the Finder, casts it into the matching field on the target, and
 * attaches debouncing click listeners that forward to the target's onClick and onViewClicked.
 * unbind nulls the four widget fields so the fragment stops holding them once its view is gone.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

import net.solroto.applibrary.flowtag.FlowTagLayout;

public class SuggestFragment$$ViewBinder<T extends com.brasatia.fragment.SuggestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.content_Et, "field 'mContentEt'");
    target.mContentEt = (EditText) finder.castView(view, R.id.content_Et, "field 'mContentEt'");
    view = (View) finder.findRequiredView(source, R.id.phone_Et, "field 'mPhoneEt'");
    target.mPhoneEt = (EditText) finder.castView(view, R.id.phone_Et, "field 'mPhoneEt'");
    // The submit view is used both as a field and as a click source, so its description names both
    // uses.
    view = (View) finder.findRequiredView(source, R.id.submit_Tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = (TextView) finder.castView(view, R.id.submit_Tv, "field 'mSubmitTv'");
    // The listener goes on the raw view fetched above, which is the same object stored in
    // mSubmitTv.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.mobile_flow_layout, "field 'mMobileFlowLayout'");
    target.mMobileFlowLayout = (FlowTagLayout) finder.castView(view, R.id.mobile_flow_layout, "field 'mMobileFlowLayout'");
    // The back image is looked up only to attach its listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mContentEt = null;
    target.mPhoneEt = null;
    target.mSubmitTv = null;
    target.mMobileFlowLayout = null;
  }
}
