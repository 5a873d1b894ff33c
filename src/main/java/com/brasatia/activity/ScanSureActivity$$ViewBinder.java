/*
 * Wires ScanSureActivity's view fields and click handler to its inflated layout. bind looks up
 * each required view by id in the source, casts it into the matching field, and gives sure_btn and
 * back_img debouncing listeners that forward to onViewClicked. unbind clears the view fields so
 * the activity no longer holds them after onDestroy.
 */
package com.brasatia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class ScanSureActivity$$ViewBinder<T extends ScanSureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_Img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_Img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv'");
    target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    // The same view gets both the field and the listener, so setting a new listener on sureBtn
    // later removes this forwarding to onViewClicked.
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.nickName = null;
    target.sureTv = null;
    target.sureBtn = null;
    target.titleTv = null;
  }
}
