/*
 * Wires SelectCouponFragment's layout views into its fields and routes clicks to its onViewClicked
 * method. bind finds each view by id in the given source, casts it to the field's type and stores
 * it. It also gives the give button and the five tab, filter and back controls a debounced
 * listener each, which passes the clicked view on. unbind clears the seven stored field references
 * once the fragment's view is gone.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class SelectCouponFragment$$ViewBinder<T extends com.brasatia.fragment.SelectCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries the quoted description when the id is
    // absent, so every view named here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.select_btn_tv, "field 'selectBtnTv'");
    target.selectBtnTv = finder.castView(view, R.id.select_btn_tv, "field 'selectBtnTv'");
    view = finder.findRequiredView(source, R.id.coupon_count_tv, "field 'couponCountTv'");
    target.couponCountTv = finder.castView(view, R.id.coupon_count_tv, "field 'couponCountTv'");
    view = finder.findRequiredView(source, R.id.total_money_tv, "field 'totalMoneyTv'");
    target.totalMoneyTv = finder.castView(view, R.id.total_money_tv, "field 'totalMoneyTv'");
    view = finder.findRequiredView(source, R.id.total_user_tv, "field 'totalUserTv'");
    target.totalUserTv = finder.castView(view, R.id.total_user_tv, "field 'totalUserTv'");
    // The give button is both stored and clickable, so one lookup serves both uses and its
    // description names both.
    view = finder.findRequiredView(source, R.id.give_btn, "field 'giveBtn' and method 'onViewClicked'");
    target.giveBtn = finder.castView(view, R.id.give_btn, "field 'giveBtn'");
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout'");
    target.couponLayout = finder.castView(view, R.id.coupon_layout, "field 'couponLayout'");
    view = finder.findRequiredView(source, R.id.listview_root, "field 'listviewRoot'");
    target.listviewRoot = finder.castView(view, R.id.listview_root, "field 'listviewRoot'");
    // These controls are only made clickable here, not stored; the fragment finds the sort labels
    // itself with findViewById.
    view = finder.findRequiredView(source, R.id.low_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.high_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exprise_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.selectBtnTv = null;
    target.couponCountTv = null;
    target.totalMoneyTv = null;
    target.totalUserTv = null;
    target.giveBtn = null;
    target.couponLayout = null;
    target.listviewRoot = null;
  }
}
