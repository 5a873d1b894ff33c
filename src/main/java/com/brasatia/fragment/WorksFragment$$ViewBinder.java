/*
 * Binds WorksFragment's annotated view fields to views found by id in source. Clicks on back_tv
 * and right_img are sent to target.onClick through debouncing listeners. Each findRequiredView
 * call gets text naming the field, and the method where one is bound, for its error when the view
 * is absent.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class WorksFragment$$ViewBinder<T extends WorksFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    // The listener holds target, and unbind does not remove it. Unbind only clears the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onClick'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same five fields that bind sets, cleared in the same order.
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightImg = null;
  }
}
