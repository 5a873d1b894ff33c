/*
 * ButterKnife view binder for StartPersonAdapter.ViewHolder. bind finds each of the five views by
 * id, casts it, and assigns it to its holder field. unbind nulls all five.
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
public class StartPersonAdapter$ViewHolder$$ViewBinder<T extends StartPersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing, naming the field in its message; castView
        // converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
        target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
        view = finder.findRequiredView(source, R.id.nickName, "field 'mNickName'");
        target.mNickName = finder.castView(view, R.id.nickName, "field 'mNickName'");
        view = finder.findRequiredView(source, R.id.industry, "field 'mIndustry'");
        target.mIndustry = finder.castView(view, R.id.industry, "field 'mIndustry'");
        view = finder.findRequiredView(source, R.id.describe, "field 'mDescribe'");
        target.mDescribe = finder.castView(view, R.id.describe, "field 'mDescribe'");
        // personLL_ keeps the same name for both the id and the field, and StartPersonAdapter
        // resizes it on each bind.
        view = finder.findRequiredView(source, R.id.personLL_, "field 'personLL_'");
        target.personLL_ = finder.castView(view, R.id.personLL_, "field 'personLL_'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound view so the holder no longer references the row.
        target.mHeadImg = null;
        target.mNickName = null;
        target.mIndustry = null;
        target.mDescribe = null;
        target.personLL_ = null;
    }
}
