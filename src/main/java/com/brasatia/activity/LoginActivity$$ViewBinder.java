/*
 * Wires LoginActivity's views. It looks up each required view by id, fills the three annotated
 * fields, and attaches click listeners that all call the activity's single onClick, which switches
 * on the view id. ButterKnife.bind in onCreate runs bind, and unbind in onDestroy clears the
 * fields.
 */
package com.brasatia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class LoginActivity$$ViewBinder<T extends com.brasatia.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout instead of leaving a null field.
   * Each listener is wrapped in DebouncingOnClickListener to filter rapid repeated clicks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phoneEt, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.passwordEt, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.passwordEt, "field 'mPasswordEt'");
    // The same forgetPsw view is both stored as a field and given the click listener.
    view = finder.findRequiredView(source, R.id.forgetPsw, "field 'forgetPsw' and method 'onClick'");
    target.forgetPsw = finder.castView(view, R.id.forgetPsw, "field 'forgetPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // login_Tv, register_Tv and wechat have no fields, so only listeners are attached to them.
    view = finder.findRequiredView(source, R.id.login_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mPhoneEt = null;
    target.mPasswordEt = null;
    target.forgetPsw = null;
  }
}
