/*
 * Wires the ten views of one video row to a StartVideoAdapter.ViewHolder and releases them again.
 * bind looks each view up by its resource id in source and casts it to the field's type. The
 * quoted field name only describes the view in the error raised when a lookup or cast fails, so
 * every id must exist in the layout passed as source. unbind sets all ten fields back to null.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class StartVideoAdapter$ViewHolder$$ViewBinder<T extends StartVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mReadImg, mMoneyImg and mTimeImg are bound like the rest, though StartVideoAdapter's bind
    // step never changes them.
    view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
    target.mBackdrop = finder.castView(view, R.id.backdrop, "field 'mBackdrop'");
    view = finder.findRequiredView(source, R.id.name_Tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name_Tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.content_Tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_Tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.read_Img, "field 'mReadImg'");
    target.mReadImg = finder.castView(view, R.id.read_Img, "field 'mReadImg'");
    view = finder.findRequiredView(source, R.id.readNumber_Tv, "field 'mReadNumberTv'");
    target.mReadNumberTv = finder.castView(view, R.id.readNumber_Tv, "field 'mReadNumberTv'");
    view = finder.findRequiredView(source, R.id.money_Img, "field 'mMoneyImg'");
    target.mMoneyImg = finder.castView(view, R.id.money_Img, "field 'mMoneyImg'");
    view = finder.findRequiredView(source, R.id.money_Tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.money_Tv, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.cost_Tv, "field 'mCostTv'");
    target.mCostTv = finder.castView(view, R.id.cost_Tv, "field 'mCostTv'");
    view = finder.findRequiredView(source, R.id.time_Tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_Tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.time_Img, "field 'mTimeImg'");
    target.mTimeImg = finder.castView(view, R.id.time_Img, "field 'mTimeImg'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mBackdrop = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.mReadImg = null;
    target.mReadNumberTv = null;
    target.mMoneyImg = null;
    target.mMoneyTv = null;
    target.mCostTv = null;
    target.mTimeTv = null;
    target.mTimeImg = null;
  }
}
