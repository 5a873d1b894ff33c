/*
 * Connects the views of a fragment's layout to that fragment: bind looks up each view by id in
 * source, stores 23 of them in the target's fields and routes clicks from ten views to the
 * target's single onClick method, while unbind sets those 23 fields back to null. bind has to run
 * after the layout exists, because every lookup is required. The fields are assigned directly from
 * this class, so they cannot be private.
 */
package com.brasatia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

/**
 * The type bound lets this binder write straight into the fields of any UnlineActivityFragment or
 * subclass passed as target.
 */
public class UnlineActivityFragment$$ViewBinder<T extends com.brasatia.fragment.UnlineActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if source has no view with that id, and its message uses the
   * description string, so a layout missing any of these ids fails here rather than later with a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    // castView converts the found view to the field's declared type, and a view of an incompatible
    // type fails at this point with the field named in the message.
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    // The debouncing listener ignores a click that arrives while clicks are switched off after an
    // earlier one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this same onClick, so the fragment has to tell the views apart
        // by the id of the view it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_button, "field 'historyButton' and method 'onClick'");
    target.historyButton = finder.castView(view, R.id.history_button, "field 'historyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views bound without a click method only get their field set.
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
    // rootLayout is both stored and clickable, so taps on the root also reach onClick.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout' and method 'onClick'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.state_btn_tv, "field 'stateBtnTv'");
    target.stateBtnTv = finder.castView(view, R.id.state_btn_tv, "field 'stateBtnTv'");
    view = finder.findRequiredView(source, R.id.month_btn_tv, "field 'monthBtnTv'");
    target.monthBtnTv = finder.castView(view, R.id.month_btn_tv, "field 'monthBtnTv'");
    view = finder.findRequiredView(source, R.id.kind_btn_tv, "field 'kindBtnTv'");
    target.kindBtnTv = finder.castView(view, R.id.kind_btn_tv, "field 'kindBtnTv'");
    view = finder.findRequiredView(source, R.id.select_btn_tv, "field 'selectBtnTv'");
    target.selectBtnTv = finder.castView(view, R.id.select_btn_tv, "field 'selectBtnTv'");
    view = finder.findRequiredView(source, R.id.host_btn_tv, "field 'hostBtnTv'");
    target.hostBtnTv = finder.castView(view, R.id.host_btn_tv, "field 'hostBtnTv'");
    view = finder.findRequiredView(source, R.id.select_layout, "field 'selectLayout'");
    target.selectLayout = finder.castView(view, R.id.select_layout, "field 'selectLayout'");
    view = finder.findRequiredView(source, R.id.state_btn_img, "field 'stateBtnImg'");
    target.stateBtnImg = finder.castView(view, R.id.state_btn_img, "field 'stateBtnImg'");
    view = finder.findRequiredView(source, R.id.month_btn_img, "field 'monthBtnImg'");
    target.monthBtnImg = finder.castView(view, R.id.month_btn_img, "field 'monthBtnImg'");
    view = finder.findRequiredView(source, R.id.kind_btn_img, "field 'kindBtnImg'");
    target.kindBtnImg = finder.castView(view, R.id.kind_btn_img, "field 'kindBtnImg'");
    view = finder.findRequiredView(source, R.id.select_btn_img, "field 'selectBtnImg'");
    target.selectBtnImg = finder.castView(view, R.id.select_btn_img, "field 'selectBtnImg'");
    view = finder.findRequiredView(source, R.id.host_btn_img, "field 'hostBtnImg'");
    target.hostBtnImg = finder.castView(view, R.id.host_btn_img, "field 'hostBtnImg'");
    // searchClear is both stored and clickable; its onClick case must handle the clear action
    // itself.
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_layout, "field 'inputLayout'");
    target.inputLayout = finder.castView(view, R.id.input_layout, "field 'inputLayout'");
    view = finder.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = finder.castView(view, R.id.back_layout, "field 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchno_line, "field 'searchnoLine'");
    target.searchnoLine = finder.castView(view, R.id.searchno_line, "field 'searchnoLine'");
    // The five views from here to the end are only given click listeners and are never stored in
    // fields, so unbind has nothing to reset for them.
    view = finder.findRequiredView(source, R.id.state, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.host, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 23 fields that bind assigned, in the same order; the click listeners set in
   * bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.cancelButton = null;
    target.historyButton = null;
    target.mRecyclerview = null;
    target.mRefeshLy = null;
    target.searchEv = null;
    target.searchTextRecycle = null;
    target.searchNoLayout = null;
    target.rootLayout = null;
    target.stateBtnTv = null;
    target.monthBtnTv = null;
    target.kindBtnTv = null;
    target.selectBtnTv = null;
    target.hostBtnTv = null;
    target.selectLayout = null;
    target.stateBtnImg = null;
    target.monthBtnImg = null;
    target.kindBtnImg = null;
    target.selectBtnImg = null;
    target.hostBtnImg = null;
    target.searchClear = null;
    target.inputLayout = null;
    target.backLayout = null;
    target.searchnoLine = null;
  }
}
