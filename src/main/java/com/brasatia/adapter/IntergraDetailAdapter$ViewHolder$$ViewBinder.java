/*
 * Binds the points, time and way fields of the points-detail row holder to views by id in the
 * source, failing if any is missing or of another type, and nulls them on unbind.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class IntergraDetailAdapter$ViewHolder$$ViewBinder<T extends IntergraDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mPoint, "field 'mPoint'");
    target.mPoint = finder.castView(view, R.id.mPoint, "field 'mPoint'");
    view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.mTime, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.mWay, "field 'mWay'");
    target.mWay = finder.castView(view, R.id.mWay, "field 'mWay'");
  }

  @Override public void unbind(T target) {
    target.mPoint = null;
    target.mTime = null;
    target.mWay = null;
  }
}
