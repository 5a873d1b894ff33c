/*
 * Connects MyManagerFragment to its inflated layout. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target, then attaches click listeners
 * that forward to the target's onViewClicked. unbind later sets those stored fields back to null,
 * so fragment code may read them only between the two calls.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

/**
 * Generic over T, so one binder serves MyManagerFragment and any subclass; the fields it writes
 * have package access, so this class must stay in the fragment's package.
 */
public class MyManagerFragment$$ViewBinder<T extends com.brasatia.fragment.MyManagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. The first id missing from source makes findRequiredView fail with
   * the quoted description in its message, so a layout lacking any of these ids cannot be bound,
   * and fields assigned before the failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.get_money_percent, "field 'getMoneyPercent'");
    // castView checks the found view against the field's declared TextView type, so a layout using
    // another widget for this id fails here rather than at first use.
    target.getMoneyPercent = finder.castView(view, R.id.get_money_percent, "field 'getMoneyPercent'");
    view = finder.findRequiredView(source, R.id.get_money_percent_real, "field 'getMoneyPercentReal'");
    target.getMoneyPercentReal = finder.castView(view, R.id.get_money_percent_real, "field 'getMoneyPercentReal'");
    view = finder.findRequiredView(source, R.id.no_get_percent, "field 'noGetPercent'");
    target.noGetPercent = finder.castView(view, R.id.no_get_percent, "field 'noGetPercent'");
    view = finder.findRequiredView(source, R.id.no_get_money_real, "field 'noGetMoneyReal'");
    target.noGetMoneyReal = finder.castView(view, R.id.no_get_money_real, "field 'noGetMoneyReal'");
    view = finder.findRequiredView(source, R.id.get_total_money, "field 'getTotalMoney'");
    target.getTotalMoney = finder.castView(view, R.id.get_total_money, "field 'getTotalMoney'");
    view = finder.findRequiredView(source, R.id.get_money_count, "field 'getMoneyCount'");
    target.getMoneyCount = finder.castView(view, R.id.get_money_count, "field 'getMoneyCount'");
    view = finder.findRequiredView(source, R.id.no_get_money, "field 'noGetMoney'");
    target.noGetMoney = finder.castView(view, R.id.no_get_money, "field 'noGetMoney'");
    view = finder.findRequiredView(source, R.id.this_month_count, "field 'thisMonthCount'");
    target.thisMonthCount = finder.castView(view, R.id.this_month_count, "field 'thisMonthCount'");
    view = finder.findRequiredView(source, R.id.up_month_money, "field 'upMonthMoney'");
    target.upMonthMoney = finder.castView(view, R.id.up_month_money, "field 'upMonthMoney'");
    view = finder.findRequiredView(source, R.id.my_money_count, "field 'myMoneyCount'");
    target.myMoneyCount = finder.castView(view, R.id.my_money_count, "field 'myMoneyCount'");
    view = finder.findRequiredView(source, R.id.get_user_count, "field 'getUserCount'");
    target.getUserCount = finder.castView(view, R.id.get_user_count, "field 'getUserCount'");
    view = finder.findRequiredView(source, R.id.olready_user_count, "field 'olreadyUserCount'");
    target.olreadyUserCount = finder.castView(view, R.id.olready_user_count, "field 'olreadyUserCount'");
    view = finder.findRequiredView(source, R.id.nosure_user_count, "field 'nosureUserCount'");
    target.nosureUserCount = finder.castView(view, R.id.nosure_user_count, "field 'nosureUserCount'");
    view = finder.findRequiredView(source, R.id.get_video_count, "field 'getVideoCount'");
    target.getVideoCount = finder.castView(view, R.id.get_video_count, "field 'getVideoCount'");
    view = finder.findRequiredView(source, R.id.up_month_count, "field 'upMonthCount'");
    target.upMonthCount = finder.castView(view, R.id.up_month_count, "field 'upMonthCount'");
    view = finder.findRequiredView(source, R.id.get_all_count, "field 'getAllCount'");
    target.getAllCount = finder.castView(view, R.id.get_all_count, "field 'getAllCount'");
    view = finder.findRequiredView(source, R.id.already_give_count, "field 'alreadyGiveCount'");
    target.alreadyGiveCount = finder.castView(view, R.id.already_give_count, "field 'alreadyGiveCount'");
    view = finder.findRequiredView(source, R.id.already_give_money, "field 'alreadyGiveMoney'");
    target.alreadyGiveMoney = finder.castView(view, R.id.already_give_money, "field 'alreadyGiveMoney'");
    view = finder.findRequiredView(source, R.id.no_give_count, "field 'noGiveCount'");
    target.noGiveCount = finder.castView(view, R.id.no_give_count, "field 'noGiveCount'");
    // The four click targets are looked up but not stored, since the fragment has no fields for
    // them; that is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Each listener passes the clicked view through, so onViewClicked must tell the four
          // sources apart by view id.
          target.onViewClicked(p0);
        }
      });
    // Same forwarding as the back button; the effect depends only on this id's branch in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.already_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nosure_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.already_give_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the nineteen bound TextView fields in bind's order; the listeners stay on their views,
   * and getHistoryMoney is not touched.
   */
  @Override public void unbind(T target) {
    target.getMoneyPercent = null;
    target.getMoneyPercentReal = null;
    target.noGetPercent = null;
    target.noGetMoneyReal = null;
    target.getTotalMoney = null;
    target.getMoneyCount = null;
    target.noGetMoney = null;
    target.thisMonthCount = null;
    target.upMonthMoney = null;
    target.myMoneyCount = null;
    target.getUserCount = null;
    target.olreadyUserCount = null;
    target.nosureUserCount = null;
    target.getVideoCount = null;
    target.upMonthCount = null;
    target.getAllCount = null;
    target.alreadyGiveCount = null;
    target.alreadyGiveMoney = null;
    target.noGiveCount = null;
  }
}
