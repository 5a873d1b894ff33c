/*
 * Wires the six views of one person row to a StartPersonAdapter_.ViewHolder and releases them
 * again. bind looks each view up by its resource id in source and casts it to the field's type.
 * The quoted field name only describes the view in the error raised when a lookup or cast fails,
 * so the row layout has to contain every id. unbind clears the same six fields.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class StartPersonAdapter_$ViewHolder$$ViewBinder<T extends StartPersonAdapter_.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nickName, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.industry, "field 'mIndustry'");
    target.mIndustry = finder.castView(view, R.id.industry, "field 'mIndustry'");
    view = finder.findRequiredView(source, R.id.describe, "field 'mDescribe'");
    target.mDescribe = finder.castView(view, R.id.describe, "field 'mDescribe'");
    view = finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.check, "field 'mCheck'");
    view = finder.findRequiredView(source, R.id.personLL, "field 'personLL'");
    target.personLL = finder.castView(view, R.id.personLL, "field 'personLL'");
  }

  /**
   * Nulling the fields lets the holder stay around without keeping its old views reachable.
   */
  @Override public void unbind(T target) {
    target.mHeadImg = null;
    target.mNickName = null;
    target.mIndustry = null;
    target.mDescribe = null;
    target.mCheck = null;
    target.personLL = null;
  }
}
