/*
 * ButterKnife binder for MyOrderActivity. bind finds each view by id in source and casts it into
 * the matching activity field, and routes back_img clicks to onViewClicked. unbind sets the same
 * four fields to null, which is why the activity's callbacks check views for null.
 */
package com.brasatia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    // The debouncing listener drops repeated clicks in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.myorder_recycle, "field 'myorderRecycle'");
    target.myorderRecycle = finder.castView(view, R.id.myorder_recycle, "field 'myorderRecycle'");
    view = finder.findRequiredView(source, R.id.refreshLL_, "field 'refreshLL'");
    target.refreshLL = finder.castView(view, R.id.refreshLL_, "field 'refreshLL'");
  }

  @Override
  public void unbind(T target) {
    // Called from ButterKnife.unbind in onDestroy; network callbacks that arrive later see null
    // views.
    target.backImg = null;
    target.titleTv = null;
    target.myorderRecycle = null;
    target.refreshLL = null;
  }
}
