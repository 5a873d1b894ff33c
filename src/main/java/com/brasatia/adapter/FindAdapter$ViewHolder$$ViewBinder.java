/*
 * Connects the five view fields of a FindAdapter row holder to views in the row by id, and
 * releases them again. Each lookup is required and is cast to the field's type, so a missing id or
 * a mismatched view type stops binding with an error naming the field. unbind nulls the same five
 * fields so the holder no longer holds the row's views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.widgets.RoundImageView;

public class FindAdapter$ViewHolder$$ViewBinder<T extends FindAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_item_img, "field 'findItemImg'");
    // findItemImg is cast to the project's RoundImageView, so the layout must use that class, or a
    // subclass, for this id.
    target.findItemImg = (RoundImageView) finder.castView(view, R.id.find_item_img, "field 'findItemImg'");
    view = finder.findRequiredView(source, R.id.find_activity_img, "field 'findActivityImg'");
    target.findActivityImg = (ImageView) finder.castView(view, R.id.find_activity_img, "field 'findActivityImg'");
    view = finder.findRequiredView(source, R.id.find_activity_content, "field 'findActivityContent'");
    target.findActivityContent = (TextView) finder.castView(view, R.id.find_activity_content, "field 'findActivityContent'");
    view = finder.findRequiredView(source, R.id.find_next, "field 'findNext'");
    target.findNext = (ImageView) finder.castView(view, R.id.find_next, "field 'findNext'");
    view = finder.findRequiredView(source, R.id.find_item_content, "field 'findItemContent'");
    target.findItemContent = (RelativeLayout) finder.castView(view, R.id.find_item_content, "field 'findItemContent'");
  }

  @Override
  public void unbind(T target) {
    target.findItemImg = null;
    target.findActivityImg = null;
    target.findActivityContent = null;
    target.findNext = null;
    target.findItemContent = null;
  }
}
