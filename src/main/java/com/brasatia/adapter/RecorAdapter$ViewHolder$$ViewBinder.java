/*
 * Fills and clears the three view fields of a RecorAdapter.ViewHolder. bind looks up each required
 * view by id in the source and casts it to the field's type. unbind sets the same fields back to
 * null so the holder no longer references those views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class RecorAdapter$ViewHolder$$ViewBinder<T extends RecorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the target field, which identifies it in the error raised when the id is
    // not found.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.disp, "field 'disp'");
    target.disp = finder.castView(view, R.id.disp, "field 'disp'");
  }

  @Override public void unbind(T target) {
    target.imageview = null;
    target.title = null;
    target.disp = null;
  }
}
