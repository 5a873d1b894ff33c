/*
 * Binds the views of a ChangeNumFragment layout into that fragment's fields and sends clicks on
 * four of those views to its single onViewClicked handler. In bind, each id is looked up in the
 * source with findRequiredView, whose description string names the field or method for its error
 * message, and the view is then cast into the matching field. The clickable views also get a
 * debouncing listener. unbind sets the six fields back to null.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class ChangeNumFragment$$ViewBinder<T extends ChangeNumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_Et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_Et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.codeEt, "field 'codeEt'");
    // send_code is both stored as a field and wired for clicks, which is why its description names
    // both a field and a method.
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
    // The listener captures target and passes the clicked view through, so onViewClicked can tell
    // the buttons apart by id. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_Tv, "field 'bindTv' and method 'onViewClicked'");
    target.bindTv = finder.castView(view, R.id.bind_Tv, "field 'bindTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    // ly_back is looked up only to attach a click listener, so no field is assigned and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.phoneEt = null;
    target.codeEt = null;
    target.sendCode = null;
    target.bindTv = null;
    target.backImg = null;
    target.phoneNum = null;
  }
}
