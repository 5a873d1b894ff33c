/*
 * Binds the two views of a GameOverAdapter row holder: bind looks up each required id in source
 * and casts the view into the holder's field, and unbind nulls the same two fields.
 */
package com.brasatia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brasatia.R;

public class GameOverAdapter$ViewHolder$$ViewBinder<T extends GameOverAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description if the id is missing from
        // source.
        view = finder.findRequiredView(source, R.id.find_item_img, "field 'findItemImg'");
        target.findItemImg = finder.castView(view, R.id.find_item_img, "field 'findItemImg'");
        view = finder.findRequiredView(source, R.id.find_item_content, "field 'findItemContent'");
        target.findItemContent = finder.castView(view, R.id.find_item_content, "field 'findItemContent'");
    }

    @Override
    public void unbind(T target) {
        target.findItemImg = null;
        target.findItemContent = null;
    }
}
