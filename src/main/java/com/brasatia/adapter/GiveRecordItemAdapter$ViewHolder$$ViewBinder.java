/*
 * Wires the six views of a give-record row holder to their layout ids and clears them again. bind
 * looks up each id in the source with findRequiredView, which fails with the quoted field
 * description when the id is absent, and then casts the view to the field's declared type. unbind
 * sets the same six fields back to null so the holder no longer holds the views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class GiveRecordItemAdapter$ViewHolder$$ViewBinder<T extends GiveRecordItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in order, so a missing id stops binding at that field and leaves the later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_Img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_Img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.record_time, "field 'recordTime'");
    target.recordTime = finder.castView(view, R.id.record_time, "field 'recordTime'");
    view = finder.findRequiredView(source, R.id.record_phonenum, "field 'recordPhonenum'");
    target.recordPhonenum = finder.castView(view, R.id.record_phonenum, "field 'recordPhonenum'");
    view = finder.findRequiredView(source, R.id.record_num, "field 'recordNum'");
    target.recordNum = finder.castView(view, R.id.record_num, "field 'recordNum'");
    view = finder.findRequiredView(source, R.id.record_money, "field 'recordMoney'");
    target.recordMoney = finder.castView(view, R.id.record_money, "field 'recordMoney'");
  }

  @Override public void unbind(T target) {
    target.headImg = null;
    target.name = null;
    target.recordTime = null;
    target.recordPhonenum = null;
    target.recordNum = null;
    target.recordMoney = null;
  }
}
