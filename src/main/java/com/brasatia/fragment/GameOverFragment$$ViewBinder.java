/*
 * Generated ButterKnife binder that looks up the refresh layout and the recycler view in a root
 * view, assigns them to the fragment's fields, and nulls both fields again on unbind.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class GameOverFragment$$ViewBinder<T extends GameOverFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails when the id is absent from the source; the quoted text names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.refreshLL_, "field 'refreshLL_'");
        target.refreshLL_ = finder.castView(view, R.id.refreshLL_, "field 'refreshLL_'");
        view = finder.findRequiredView(source, R.id.discovery_recycle, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.discovery_recycle, "field 'mRecyclerview'");
    }

    /**
     * After unbind the fragment's view fields are null, so late callbacks must check them.
     */
    @Override public void unbind(T target) {
        target.refreshLL_ = null;
        target.mRecyclerview = null;
    }
}
