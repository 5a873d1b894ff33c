/*
 * Binds the views and click handlers that SettingFragment uses, using ButterKnife. bind stores the
 * cache-size and log-out text views in the fragment's fields and attaches a listener to each of
 * six views, all of which call onClick, and onClick then branches on the view id. unbind clears
 * the two stored fields.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cacheSizeTv, "field 'mCacheSizeTv'");
    target.mCacheSizeTv = finder.castView(view, R.id.cacheSizeTv, "field 'mCacheSizeTv'");
    // This one view is both stored in a field and given a listener, so the same lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.logOut_Tv, "field 'mLogOutTv' and method 'onClick'");
    target.mLogOutTv = finder.castView(view, R.id.logOut_Tv, "field 'mLogOutTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are bound only for clicks and are not kept in fields.
    // findRequiredView throws if any of these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.modify_Password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cacheLin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutUsTv, "method 'onClick'");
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
    // Listeners set in bind stay on their views after unbind.
    target.mCacheSizeTv = null;
    target.mLogOutTv = null;
  }
}
