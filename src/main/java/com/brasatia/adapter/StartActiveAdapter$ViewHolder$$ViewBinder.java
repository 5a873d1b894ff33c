/*
 * ButterKnife view binder for StartActiveAdapter.ViewHolder. bind looks up each annotated view by
 * id in the row and assigns it to the matching holder field. unbind sets every one of those fields
 * back to null.
 */
package com.brasatia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brasatia.R;

/**
 * The type View holder $$ view binder.
 *
 * @param <T> the type parameter
 */
public class StartActiveAdapter$ViewHolder$$ViewBinder<T extends StartActiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row layout, and the quoted field
        // name is used in the error message; castView then converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
        // Each pair of lines handles one field: find the view by id, then cast and assign it. The
        // same pattern repeats for all ten fields.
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
        view = finder.findRequiredView(source, R.id.time_Tv, "field 'mTimeTv'");
        target.mTimeTv = finder.castView(view, R.id.time_Tv, "field 'mTimeTv'");
        view = finder.findRequiredView(source, R.id.time_Img, "field 'mTimeImg'");
        target.mTimeImg = finder.castView(view, R.id.time_Img, "field 'mTimeImg'");
        view = finder.findRequiredView(source, R.id.host_Tv, "field 'mHostTv'");
        target.mHostTv = finder.castView(view, R.id.host_Tv, "field 'mHostTv'");
    }

    @Override
    public void unbind(T target) {
        // Drops the references to all ten bound views so the holder no longer keeps the row's view
        // tree reachable.
        target.mBackdrop = null;
        target.mNameTv = null;
        target.mContentTv = null;
        target.mReadImg = null;
        target.mReadNumberTv = null;
        target.mMoneyImg = null;
        target.mMoneyTv = null;
        target.mTimeTv = null;
        target.mTimeImg = null;
        target.mHostTv = null;
    }
}
