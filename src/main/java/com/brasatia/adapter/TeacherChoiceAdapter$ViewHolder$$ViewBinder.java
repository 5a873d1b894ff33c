/*
 * Wires the head image, name text, job text and the frame around the head image to a
 * TeacherChoiceAdapter.ViewHolder. bind looks each view up by its resource id and casts it to the
 * field's type. It fails with an error naming the field if a view is missing or of another type.
 * unbind clears all four fields.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class TeacherChoiceAdapter$ViewHolder$$ViewBinder<T extends TeacherChoiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nickName_Tv, "field 'mNickNameTv'");
    target.mNickNameTv = finder.castView(view, R.id.nickName_Tv, "field 'mNickNameTv'");
    view = finder.findRequiredView(source, R.id.job_name_Tv, "field 'mJobNameTv'");
    target.mJobNameTv = finder.castView(view, R.id.job_name_Tv, "field 'mJobNameTv'");
    view = finder.findRequiredView(source, R.id.imgFramLL, "field 'imgFramLL'");
    target.imgFramLL = finder.castView(view, R.id.imgFramLL, "field 'imgFramLL'");
  }

  @Override public void unbind(T target) {
    target.mHeadImg = null;
    target.mNickNameTv = null;
    target.mJobNameTv = null;
    target.imgFramLL = null;
  }
}
