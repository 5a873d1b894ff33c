/*
 * Fills each @Bind field of LocQuestionActivity by finding the view with that id in source,
 * requiring it to exist, casting it and storing it on the target. back_img and unbind also get a
 * DebouncingOnClickListener that forwards to onViewClicked, which is how the @OnClick annotation
 * is wired. The error-message strings name the field and method, so a missing id reports which
 * binding failed. unbind nulls the four fields but leaves the click listeners on the views.
 */
package com.brasatia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class LocQuestionActivity$$ViewBinder<T extends LocQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on back or unbind
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.loc_recycle, "field 'locRecycle'");
    target.locRecycle = finder.castView(view, R.id.loc_recycle, "field 'locRecycle'");
    view = finder.findRequiredView(source, R.id.unbind, "field 'unbind' and method 'onViewClicked'");
    target.unbind = finder.castView(view, R.id.unbind, "field 'unbind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.titleTv = null;
    target.locRecycle = null;
    // After this the activity must not touch these fields, since any later access finds them null.
    target.unbind = null;
  }
}
