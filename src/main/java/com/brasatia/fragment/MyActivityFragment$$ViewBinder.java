/*
 * Binds MyActivityFragment's tab layout, view pager, back text and title text from required views
 * in source, and routes back_tv clicks to onClick through a debouncing listener; unbind clears the
 * four fields.
 */
package com.brasatia.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyActivityFragment$$ViewBinder<T extends com.brasatia.fragment.MyActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing, so the inflated layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // back_tv is both a field and a click source, so this one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener set on back_tv stays on that view.
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.backTv = null;
    target.titleTv = null;
  }
}
