/*
 * Wires the login screen's views to a LoginFragment: bind looks up each required view by id in the
 * source, stores the two input fields and the forgot-password label on the target, and sends
 * clicks from four views to the target's single onClick method; unbind later clears the stored
 * fields.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class LoginFragment$$ViewBinder<T extends com.brasatia.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id used here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'mPhoneEt'");
            target.mPhoneEt = finder.castView(view, R.id.phoneEt, "field 'mPhoneEt'");
            view = finder.findRequiredView(source, R.id.passwordEt, "field 'mPasswordEt'");
            target.mPasswordEt = finder.castView(view, R.id.passwordEt, "field 'mPasswordEt'");
            // forgetPsw is both kept as a field and given a click listener, so its description
            // names both uses.
            view = finder.findRequiredView(source, R.id.forgetPsw, "field 'forgetPsw' and method 'onClick'");
            target.forgetPsw = finder.castView(view, R.id.forgetPsw, "field 'forgetPsw'");
            // The debouncing listener drops rapid repeat taps before it forwards the click to the
            // target.
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
            // The login, register and wechat views only get click listeners; no field keeps a
            // reference to them.
            view = finder.findRequiredView(source, R.id.login_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
            view = finder.findRequiredView(source, R.id.register_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
            view = finder.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
          }

  @Override
  public void unbind(T target) {
    // Only the three stored fields are cleared; the click listeners stay attached to their views.
    target.mPhoneEt = null;
    target.mPasswordEt = null;
    target.forgetPsw = null;
  }
}
