/*
 * Binds the eleven view fields of a CommitOrderFragment to views found by id in a given source,
 * and clears them again on unbind. Each field is looked up as a required view and cast to the
 * field's declared type. The coupon row and the buy button also get a click listener that forwards
 * to the fragment's onClick. unbind nulls every field that bind set, so the fragment stops holding
 * views once unbound.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class CommitOrderFragment$$ViewBinder<T extends CommitOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails during bind. The quoted
   * description only feeds that error message. The single local view is reused for each lookup, so
   * a listener must be attached before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickName_Tv, "field 'mNickNameTv'");
    target.mNickNameTv = finder.castView(view, R.id.nickName_Tv, "field 'mNickNameTv'");
    view = finder.findRequiredView(source, R.id.job_name_Tv, "field 'mJobNameTv'");
    target.mJobNameTv = finder.castView(view, R.id.job_name_Tv, "field 'mJobNameTv'");
    view = finder.findRequiredView(source, R.id.prise_tv, "field 'mPriseTv'");
    target.mPriseTv = finder.castView(view, R.id.prise_tv, "field 'mPriseTv'");
    view = finder.findRequiredView(source, R.id.offer_prise_tv, "field 'mOfferPriseTv'");
    target.mOfferPriseTv = finder.castView(view, R.id.offer_prise_tv, "field 'mOfferPriseTv'");
    view = finder.findRequiredView(source, R.id.prise_down_image, "field 'mPriseDownImage'");
    target.mPriseDownImage = finder.castView(view, R.id.prise_down_image, "field 'mPriseDownImage'");
    view = finder.findRequiredView(source, R.id.text_down_zancount, "field 'mTextDownZancount'");
    target.mTextDownZancount = finder.castView(view, R.id.text_down_zancount, "field 'mTextDownZancount'");
    // This view serves both a field and the onClick method, so after the cast it also gets a
    // DebouncingOnClickListener. That listener drops rapid repeat taps before calling
    // target.onClick with the tapped view.
    view = finder.findRequiredView(source, R.id.prise_down_lay, "field 'mPriseDownLay' and method 'onClick'");
    target.mPriseDownLay = finder.castView(view, R.id.prise_down_lay, "field 'mPriseDownLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_prise_tv, "field 'mPayPriseTv'");
    target.mPayPriseTv = finder.castView(view, R.id.pay_prise_tv, "field 'mPayPriseTv'");
    view = finder.findRequiredView(source, R.id.logOut_Tv, "field 'mLogOutTv' and method 'onClick'");
    target.mLogOutTv = finder.castView(view, R.id.logOut_Tv, "field 'mLogOutTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'");
    target.cardLayout = finder.castView(view, R.id.card_layout, "field 'cardLayout'");
    view = finder.findRequiredView(source, R.id.card_line, "field 'cardLine'");
    target.cardLine = finder.castView(view, R.id.card_line, "field 'cardLine'");
  }

  /**
   * Clears the same fields bind assigned, in the same order; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mNickNameTv = null;
    target.mJobNameTv = null;
    target.mPriseTv = null;
    target.mOfferPriseTv = null;
    target.mPriseDownImage = null;
    target.mTextDownZancount = null;
    target.mPriseDownLay = null;
    target.mPayPriseTv = null;
    target.mLogOutTv = null;
    target.cardLayout = null;
    target.cardLine = null;
  }
}
