/*
 * Fills the three view fields of LoveTeachAdapter.ViewHolder from a row view by id, and clears
 * them again. bind looks up each view with findRequiredView, which throws an exception naming the
 * field if the id is absent, then casts it to the field's type. unbind nulls the same three fields
 * so the holder stops referencing the views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class LoveTeachAdapter$ViewHolder$$ViewBinder<T extends LoveTeachAdapter.ViewHolder>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (SimpleDraweeView) finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = (View) finder.findRequiredView(source, R.id.nickName_Tv, "field 'mNickNameTv'");
    target.mNickNameTv = (TextView) finder.castView(view, R.id.nickName_Tv, "field 'mNickNameTv'");
    view = (View) finder.findRequiredView(source, R.id.job_name_Tv, "field 'mJobNameTv'");
    target.mJobNameTv = (TextView) finder.castView(view, R.id.job_name_Tv, "field 'mJobNameTv'");
  }

  @Override public void unbind(T target) {
    target.mHeadImg = null;
    target.mNickNameTv = null;
    target.mJobNameTv = null;
  }
}
