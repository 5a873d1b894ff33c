/*
 * Wires MeFragment's views and clicks to its layout for Butter Knife. bind looks up each required
 * id through the Finder, casts the view into the matching package-visible field on the target, and
 * gives the clickable views listeners that all forward to the target's single onClick(View).
 * unbind later clears only those fields. bind must run after the layout holding these ids has been
 * inflated, because every lookup is required and fails if the id is missing.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

/**
 * T is bounded by MeFragment so this class can write the fragment's package-private fields
 * directly; it therefore has to stay in the same package as MeFragment.
 */
public class MeFragment$$ViewBinder<T extends com.brasatia.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view; the Finder decides how ids are searched within it, so the
   * same code serves any kind of source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field is assigned before the variable is
    // overwritten by the next lookup.
    View view;
    // The last argument is only a description; it goes into the error raised when the id is
    // absent, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.head_Img, "field 'mHeadImg'");
    // castView checks the found view against the field's type and reports a mismatch using the id
    // and description, so a layout change of widget type surfaces here.
    target.mHeadImg = (SimpleDraweeView) finder.castView(view, R.id.head_Img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'mNickName'");
    target.mNickName = (TextView) finder.castView(view, R.id.nickName, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.home_Img, "field 'mHomeImg' and method 'onClick'");
    target.mHomeImg = (ImageView) finder.castView(view, R.id.home_Img, "field 'mHomeImg'");
    // The debouncing listener drops rapid repeat clicks, so a double tap normally produces one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener hands the clicked view to the same method, which branches on
        // view.getId(); adding a clickable id means adding both a listener here and a case there.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_Img, "field 'mIntegralImg'");
    target.mIntegralImg = (ImageView) finder.castView(view, R.id.integral_Img, "field 'mIntegralImg'");
    view = finder.findRequiredView(source, R.id.integral_Tv, "field 'mIntegralTv'");
    target.mIntegralTv = (TextView) finder.castView(view, R.id.integral_Tv, "field 'mIntegralTv'");
    view = finder.findRequiredView(source, R.id.gainDetail_Tv, "field 'mGainDetailTv' and method 'onClick'");
    target.mGainDetailTv = (TextView) finder.castView(view, R.id.gainDetail_Tv, "field 'mGainDetailTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // integraLL is both kept as a field and made clickable, so it appears in both the field list
    // cleared by unbind and the target's click switch.
    view = finder.findRequiredView(source, R.id.integraLL, "field 'integraLL' and method 'onClick'");
    target.integraLL = (LinearLayout) finder.castView(view, R.id.integraLL, "field 'integraLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.serverTelTv, "field 'serverTelTv'");
    target.serverTelTv = (TextView) finder.castView(view, R.id.serverTelTv, "field 'serverTelTv'");
    view = finder.findRequiredView(source, R.id.msg_num, "field 'msgNum'");
    target.msgNum = (TextView) finder.castView(view, R.id.msg_num, "field 'msgNum'");
    view = finder.findRequiredView(source, R.id.sure_num, "field 'sureNum'");
    target.sureNum = (TextView) finder.castView(view, R.id.sure_num, "field 'sureNum'");
    view = finder.findRequiredView(source, R.id.collect_num, "field 'collectNum'");
    target.collectNum = (TextView) finder.castView(view, R.id.collect_num, "field 'collectNum'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = (TextView) finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = (TextView) finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'commentNum'");
    target.commentNum = (TextView) finder.castView(view, R.id.comment_num, "field 'commentNum'");
    view = finder.findRequiredView(source, R.id.join_num, "field 'joinNum'");
    target.joinNum = (TextView) finder.castView(view, R.id.join_num, "field 'joinNum'");
    view = finder.findRequiredView(source, R.id.course_num, "field 'courseNum'");
    target.courseNum = (TextView) finder.castView(view, R.id.course_num, "field 'courseNum'");
    view = finder.findRequiredView(source, R.id.me_address, "field 'meAddress'");
    target.meAddress = (TextView) finder.castView(view, R.id.me_address, "field 'meAddress'");
    view = finder.findRequiredView(source, R.id.me_year, "field 'meYear'");
    target.meYear = (TextView) finder.castView(view, R.id.me_year, "field 'meYear'");
    // The views from here to the end are looked up only to attach listeners; no field keeps them,
    // which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.loc_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_money, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.loc_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_Car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_Port, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_goodcar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the eighteen bound fields so the fragment stops referencing the old view tree; click
   * listeners stay on the views and go away with them.
   */
  @Override
  public void unbind(T target) {
    // Any field code reads after this call is null until bind runs again.
    target.mHeadImg = null;
    target.mNickName = null;
    target.mHomeImg = null;
    target.mIntegralImg = null;
    target.mIntegralTv = null;
    target.mGainDetailTv = null;
    target.integraLL = null;
    target.serverTelTv = null;
    target.msgNum = null;
    target.sureNum = null;
    target.collectNum = null;
    target.orderNum = null;
    target.cardNum = null;
    target.commentNum = null;
    target.joinNum = null;
    target.courseNum = null;
    target.meAddress = null;
    target.meYear = null;
  }
}
