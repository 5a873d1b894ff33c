/*
 * ButterKnife view binder for StartCommentAdapter.ViewHolder. bind finds each annotated view by id
 * in the row, casts it, and assigns it to the matching holder field. unbind clears all eight
 * fields.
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
public class StartCommentAdapter$ViewHolder$$ViewBinder<T extends StartCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, naming the field in its
        // message; castView converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
        target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
        view = finder.findRequiredView(source, R.id.nickName_Tv, "field 'mNickNameTv'");
        target.mNickNameTv = finder.castView(view, R.id.nickName_Tv, "field 'mNickNameTv'");
        // The id here is Content_Tv, with a capital C, matching the @Bind on the holder field.
        view = finder.findRequiredView(source, R.id.Content_Tv, "field 'mContentTv'");
        target.mContentTv = finder.castView(view, R.id.Content_Tv, "field 'mContentTv'");
        view = finder.findRequiredView(source, R.id.time_Tv, "field 'mTimeTv'");
        target.mTimeTv = finder.castView(view, R.id.time_Tv, "field 'mTimeTv'");
        view = finder.findRequiredView(source, R.id.comment_Tv, "field 'mCommentTv'");
        target.mCommentTv = finder.castView(view, R.id.comment_Tv, "field 'mCommentTv'");
        view = finder.findRequiredView(source, R.id.comment_Img, "field 'mCommentImg'");
        target.mCommentImg = finder.castView(view, R.id.comment_Img, "field 'mCommentImg'");
        view = finder.findRequiredView(source, R.id.prise_Tv, "field 'mPriseTv'");
        target.mPriseTv = finder.castView(view, R.id.prise_Tv, "field 'mPriseTv'");
        view = finder.findRequiredView(source, R.id.prise_Img, "field 'mPriseImg'");
        target.mPriseImg = finder.castView(view, R.id.prise_Img, "field 'mPriseImg'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound view so the holder releases its references into the row's view tree.
        target.mHeadImg = null;
        target.mNickNameTv = null;
        target.mContentTv = null;
        target.mTimeTv = null;
        target.mCommentTv = null;
        target.mCommentImg = null;
        target.mPriseTv = null;
        target.mPriseImg = null;
    }
}
