/*
 * Binds four views of MonthAdapter.ViewHolder by id: the check image, the title, the progress text
 * and the clickable checkLayout. findRequiredView throws with the field's name when an id is
 * missing, and castView turns each view into its field type. unbind resets the four fields to
 * null.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class MonthAdapter$ViewHolder$$ViewBinder<T extends MonthAdapter.ViewHolder>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.chick_image, "field 'mChickImage'");
    target.mChickImage = (ImageView) finder.castView(view, R.id.chick_image, "field 'mChickImage'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = (TextView) finder.castView(view, R.id.disp, "field 'mDisp'");
    view = (View) finder.findRequiredView(source, R.id.checkLayout, "field 'checkLayout'");
    target.checkLayout = (LinearLayout) finder.castView(view, R.id.checkLayout, "field 'checkLayout'");
  }

  @Override public void unbind(T target) {
    target.mChickImage = null;
    target.mTitle = null;
    target.mDisp = null;
    target.checkLayout = null;
  }
}
