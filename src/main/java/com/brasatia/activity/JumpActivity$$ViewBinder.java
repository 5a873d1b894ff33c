/*
 * Sets JumpActivity.openApp from the layout view with id open_app, failing if that view is
 * missing, and clears the field on unbind so the activity stops holding the WebView.
 */
package com.brasatia.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class JumpActivity$$ViewBinder<T extends JumpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.open_app, "field 'openApp'");
    target.openApp = finder.castView(view, R.id.open_app, "field 'openApp'");
  }

  @Override
  public void unbind(T target) {
    target.openApp = null;
  }
}
