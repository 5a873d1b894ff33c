/*
 * Connects ModifyPasswordFragment to its layout for ButterKnife. bind finds each required view in
 * source by id, casts it and stores it in the target's fields. It then routes clicks on the
 * send-code, submit and back views to target.onClick along with the clicked view. unbind nulls the
 * three stored fields and does not remove the listeners.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class ModifyPasswordFragment$$ViewBinder<T extends com.brasatia.fragment.ModifyPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.phone_Et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_Et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.codeEt, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onClick'");
    target.mSendCode = finder.castView(view, R.id.send_code, "field 'mSendCode'");
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit and back are bound only for clicks, so they get no field on the target.
    view = finder.findRequiredView(source, R.id.submit_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mSendCode = null;
  }
}
