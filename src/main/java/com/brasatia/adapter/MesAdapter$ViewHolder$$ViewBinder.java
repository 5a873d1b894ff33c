/*
 * Binds the avatar, nickname and industry views of MesAdapter.ViewHolder from a row view by id.
 * Each lookup goes through findRequiredView, which throws with the field's name when an id is
 * missing, and each view is cast to its field type. unbind sets those three fields back to null,
 * releasing the holder's references to the views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class MesAdapter$ViewHolder$$ViewBinder<T extends MesAdapter.ViewHolder>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (SimpleDraweeView) finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = (View) finder.findRequiredView(source, R.id.nickName, "field 'mNickName'");
    target.mNickName = (TextView) finder.castView(view, R.id.nickName, "field 'mNickName'");
    view = (View) finder.findRequiredView(source, R.id.industry, "field 'mIndustry'");
    target.mIndustry = (TextView) finder.castView(view, R.id.industry, "field 'mIndustry'");
  }

  @Override public void unbind(T target) {
    target.mHeadImg = null;
    target.mNickName = null;
    target.mIndustry = null;
  }
}
