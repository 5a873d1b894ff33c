/*
 * Binds a GiveRecordAdapter row holder's month label, image and nested list: bind finds each
 * required id in source and casts the view into the matching field, and unbind nulls all three
 * fields.
 */
package com.brasatia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brasatia.R;

public class GiveRecordAdapter$ViewHolder$$ViewBinder<T extends GiveRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.record_month, "field 'recordMonth'");
        target.recordMonth = finder.castView(view, R.id.record_month, "field 'recordMonth'");
        view = finder.findRequiredView(source, R.id.record_img, "field 'recordImg'");
        target.recordImg = finder.castView(view, R.id.record_img, "field 'recordImg'");
        // castView casts to the field's declared type, so record_recycle must be a RecyclerView in
        // the layout.
        view = finder.findRequiredView(source, R.id.record_recycle, "field 'recordRecycle'");
        target.recordRecycle = finder.castView(view, R.id.record_recycle, "field 'recordRecycle'");
    }

    @Override
    public void unbind(T target) {
        target.recordMonth = null;
        target.recordImg = null;
        target.recordRecycle = null;
    }
}
