/*
 * Connects the large home card holder's image, title and description fields to their ids and
 * releases them. bind finds each required view, failing with the quoted field name if one is
 * absent, and casts it. unbind nulls all three fields.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class HomeBigAdapter$ViewHolder$$ViewBinder<T extends HomeBigAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'mImageview'");
    target.mImageview = finder.castView(view, R.id.imageview, "field 'mImageview'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
  }

  @Override public void unbind(T target) {
    target.mImageview = null;
    target.mTitle = null;
    target.mDisp = null;
  }
}
