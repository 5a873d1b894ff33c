/*
 * Binds the views of the ChannelFragment layout into that fragment's fields and sends clicks on
 * three of them to its onClick handler. bind looks up each id in the source with findRequiredView,
 * casts the view into its field and attaches a debouncing listener to the location, search and
 * history views. unbind sets all seven fields back to null.
 */
package com.brasatia.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChannelFragment$$ViewBinder<T extends ChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tab strip and the pager are separate fields. ChannelFragment links them after setting
    // the pager adapter.
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.home_city, "field 'mHomeCity'");
    target.mHomeCity = finder.castView(view, R.id.home_city, "field 'mHomeCity'");
    // location_lay gets a listener here, but onClick has an empty case for it, so clicks on it do
    // nothing.
    view = finder.findRequiredView(source, R.id.location_lay, "field 'mLocationLay' and method 'onClick'");
    target.mLocationLay = finder.castView(view, R.id.location_lay, "field 'mLocationLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_button, "field 'mSearchButton' and method 'onClick'");
    target.mSearchButton = finder.castView(view, R.id.search_button, "field 'mSearchButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_button, "field 'mHistoryButton' and method 'onClick'");
    target.mHistoryButton = finder.castView(view, R.id.history_button, "field 'mHistoryButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text view is bound without a listener. It is only written by setViews.
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
  }

  /**
   * Clears all seven field references. The listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.mHomeCity = null;
    target.mLocationLay = null;
    target.mSearchButton = null;
    target.mHistoryButton = null;
    target.titleName = null;
  }
}
