/*
 * Binds the three views of a GamingAdapter row holder: bind finds each required id in source and
 * casts the view into the matching field, and unbind nulls the same three fields.
 */
package com.brasatia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brasatia.R;

public class GamingAdapter$ViewHolder$$ViewBinder<T extends GamingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout lacking any of the three ids cannot be bound.
        view = finder.findRequiredView(source, R.id.find_item_img, "field 'findItemImg'");
        target.findItemImg = finder.castView(view, R.id.find_item_img, "field 'findItemImg'");
        view = finder.findRequiredView(source, R.id.find_item_content, "field 'findItemContent'");
        target.findItemContent = finder.castView(view, R.id.find_item_content, "field 'findItemContent'");
        view = finder.findRequiredView(source, R.id.find_activity_content, "field 'findActivityContent'");
        target.findActivityContent = finder.castView(view, R.id.find_activity_content, "field 'findActivityContent'");
    }

    @Override
    public void unbind(T target) {
        target.findItemImg = null;
        target.findItemContent = null;
        target.findActivityContent = null;
    }
}
