/*
 * Connects ModifyPasswordNextFragment to its layout for ButterKnife. bind looks up the old, new
 * and confirm password fields by id and stores them on the target. Submit clicks call the
 * no-argument onClick, and back clicks call onViewClicked with the view. unbind nulls the three
 * fields.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class ModifyPasswordNextFragment$$ViewBinder<T extends com.brasatia.fragment.ModifyPasswordNextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPaw, "field 'mOldPaw'");
    target.mOldPaw = finder.castView(view, R.id.oldPaw, "field 'mOldPaw'");
    view = finder.findRequiredView(source, R.id.newPaw, "field 'mNewPaw'");
    target.mNewPaw = finder.castView(view, R.id.newPaw, "field 'mNewPaw'");
    view = finder.findRequiredView(source, R.id.confirmPsw, "field 'mConfirmPsw'");
    target.mConfirmPsw = finder.castView(view, R.id.confirmPsw, "field 'mConfirmPsw'");
    // The submit listener drops the view argument because the target's onClick takes no
    // parameters.
    view = finder.findRequiredView(source, R.id.submit_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mOldPaw = null;
    target.mNewPaw = null;
    target.mConfirmPsw = null;
  }
}
