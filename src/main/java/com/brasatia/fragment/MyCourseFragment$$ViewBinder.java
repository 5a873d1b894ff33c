/*
 * Binds MyCourseFragment's tab layout, pager and two title-bar text views by resource id. Clicks
 * on back_tv go through a debounced listener to the fragment's onClick. unbind clears the four
 * fields.
 */
package com.brasatia.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyCourseFragment$$ViewBinder<T extends MyCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, naming the quoted field, if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // back_tv is both a field and a click target, so one lookup feeds the cast and the listener.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  /**
   * Only the fields are nulled; the listener on back_tv stays attached.
   */
  @Override
  public void unbind(T target) {
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.backTv = null;
    target.titleTv = null;
  }
}
