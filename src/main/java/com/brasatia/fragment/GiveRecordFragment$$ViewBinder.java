/*
 * Generated ButterKnife binder for GiveRecordFragment. bind looks up the record recycler and its
 * refresh layout by id in source, casts each one and assigns it to the target. unbind nulls both
 * fields again.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class GiveRecordFragment$$ViewBinder<T extends GiveRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.record_recycle, "field 'recordRecycle'");
        target.recordRecycle = finder.castView(view, R.id.record_recycle, "field 'recordRecycle'");
        view = finder.findRequiredView(source, R.id.record_refreshLL, "field 'recordRefreshLL'");
        target.recordRefreshLL = finder.castView(view, R.id.record_refreshLL, "field 'recordRefreshLL'");
    }

    @Override
    public void unbind(T target) {
        // After this, the fragment's null checks skip the cleared views.
        target.recordRecycle = null;
        target.recordRefreshLL = null;
    }
}
