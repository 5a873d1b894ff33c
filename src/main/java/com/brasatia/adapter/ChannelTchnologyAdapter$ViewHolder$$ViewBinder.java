/*
 * Fills the ChannelTchnologyAdapter holder's title and nested list fields by ID when
 * ButterKnife.bind runs on the holder, failing with a message that names the field if a view is
 * absent; unbind sets both fields back to null so the holder no longer keeps the views.
 */
package com.brasatia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class ChannelTchnologyAdapter$ViewHolder$$ViewBinder<T extends ChannelTchnologyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleTv = null;
        target.mRecyclerview = null;
    }
}
