/*
 * Binds four views of MessageAdapter.ViewHolder by id: the round avatar, the nickname, the content
 * and the industry. Each lookup goes through findRequiredView, which throws an exception naming
 * the field if the id is not in the row, and castView then converts the view to the field's
 * declared type. unbind nulls all four fields so the holder no longer keeps the views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.widgets.RoundImageView;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder>  implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup; only the typed field keeps each result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = (RoundImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
    view = (View) finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = (TextView) finder.castView(view, R.id.nickName, "field 'nickName'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.industry, "field 'industry'");
    target.industry = (TextView) finder.castView(view, R.id.industry, "field 'industry'");
  }

  @Override public void unbind(T target) {
    target.headImg = null;
    target.nickName = null;
    target.content = null;
    target.industry = null;
  }
}
