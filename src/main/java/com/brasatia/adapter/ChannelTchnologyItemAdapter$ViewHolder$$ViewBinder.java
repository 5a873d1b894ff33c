/*
 * Fills the four view fields of the ChannelTchnologyItemAdapter holder by ID: findRequiredView
 * fails with a message naming the field when a view is absent, and castView converts it to the
 * field's type. unbind sets every field back to null.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasatia.R;

public class ChannelTchnologyItemAdapter$ViewHolder$$ViewBinder<T extends ChannelTchnologyItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview, "field 'mImageview'");
        target.mImageview = finder.castView(view, R.id.imageview, "field 'mImageview'");
        view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
        target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.right_line, "field 'mRightLine'");
        // The right line is stored as a plain View, so no cast is needed.
        target.mRightLine = view;
    }

    @Override
    public void unbind(T target) {
        target.mImageview = null;
        target.mDisp = null;
        target.mLayout = null;
        target.mRightLine = null;
    }
}
