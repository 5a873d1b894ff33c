/*
 * Generated ButterKnife binder for GamingFragment. bind finds the refresh layout and the recycler
 * view by id in source, casts each one and assigns it to the target's field. unbind sets both
 * fields back to null.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class GamingFragment$$ViewBinder<T extends GamingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refreshLL_, "field 'refreshLL_'");
        target.refreshLL_ = finder.castView(view, R.id.refreshLL_, "field 'refreshLL_'");
        view = finder.findRequiredView(source, R.id.discovery_recycle, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.discovery_recycle, "field 'mRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment's null checks skip views that no longer exist.
        target.refreshLL_ = null;
        target.mRecyclerview = null;
    }
}
