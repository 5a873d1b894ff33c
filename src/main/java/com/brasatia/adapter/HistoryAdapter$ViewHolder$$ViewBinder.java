/*
 * Connects the watch-history row holder's check icon, title, progress text and clickable check
 * area to their ids and releases them. bind finds each required view in the source, fails with the
 * quoted field name if one is missing, and casts it to the field's type. unbind nulls the four
 * fields.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chick_image, "field 'mChickImage'");
    target.mChickImage = finder.castView(view, R.id.chick_image, "field 'mChickImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.checkLayout, "field 'checkLayout'");
    target.checkLayout = finder.castView(view, R.id.checkLayout, "field 'checkLayout'");
  }

  @Override public void unbind(T target) {
    target.mChickImage = null;
    target.mTitle = null;
    target.mDisp = null;
    target.checkLayout = null;
  }
}
