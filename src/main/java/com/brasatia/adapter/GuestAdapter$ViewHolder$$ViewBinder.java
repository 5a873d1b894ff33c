/*
 * Connects the guest row holder's avatar and three text fields to their ids and releases them.
 * bind finds each required view in the source, failing with the quoted field name if an id is
 * missing, and casts it to the field type. unbind nulls all four fields in the same order.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class GuestAdapter$ViewHolder$$ViewBinder<T extends GuestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nickName_Tv, "field 'mNickNameTv'");
    target.mNickNameTv = finder.castView(view, R.id.nickName_Tv, "field 'mNickNameTv'");
    view = finder.findRequiredView(source, R.id.Content_Tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.Content_Tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.disp_Tv, "field 'mDispTv'");
    target.mDispTv = finder.castView(view, R.id.disp_Tv, "field 'mDispTv'");
  }

  @Override public void unbind(T target) {
    target.mHeadImg = null;
    target.mNickNameTv = null;
    target.mContentTv = null;
    target.mDispTv = null;
  }
}
