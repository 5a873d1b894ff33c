/*
 * Looks up each view of the register layout through the Finder, casts it into the matching field
 * of the target fragment, and hooks a debounced click listener onto four of the views so every
 * click reaches the target's single onClick(View). The description strings appear only in the
 * error raised when a required view is missing. unbind clears the same fields after the fragment's
 * views go away, so bind must run before the fields are read and unbind after their last use.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_Et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_Et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.codeEt, "field 'mCodeEt'");
    // The view found here is both a field and a click source, so the listener below goes on this
    // same view without a second lookup.
    view = finder.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onClick'");
    target.mSendCode = finder.castView(view, R.id.send_code, "field 'mSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv' and method 'onClick'");
    target.mAddressTv = finder.castView(view, R.id.address_tv, "field 'mAddressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.password_again, "field 'mPasswordAgain'");
    target.mPasswordAgain = finder.castView(view, R.id.password_again, "field 'mPasswordAgain'");
    view = finder.findRequiredView(source, R.id.submit_Tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_Tv, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_code, "field 'checkCode'");
    target.checkCode = finder.castView(view, R.id.check_code, "field 'checkCode'");
    // back_img is bound only for its click, so there is no field to set here and none to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mSendCode = null;
    target.mAddressTv = null;
    target.mPassword = null;
    target.mPasswordAgain = null;
    target.submitTv = null;
    target.checkCode = null;
  }
}
