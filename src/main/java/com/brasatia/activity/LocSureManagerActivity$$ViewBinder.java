/*
 * Wires LocSureManagerActivity's eight view fields and its click handler to the views of a given
 * source. Each view is looked up by id and then cast to its field's type. Five ids (back, next,
 * share button, share link and copy) also get a debouncing listener that forwards the clicked view
 * to onViewClicked, which dispatches on the view's id. unbind clears the fields but leaves the
 * listeners attached.
 */
package com.brasatia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class LocSureManagerActivity$$ViewBinder<T extends LocSureManagerActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn before it is cast and assigned.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.next_img, "field 'nextImg' and method 'onViewClicked'");
        target.nextImg = (ImageView) finder.castView(view, R.id.next_img, "field 'nextImg'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The QR image is only referenced, so it gets no listener.
        view = (View) finder.findRequiredView(source, R.id.er_img, "field 'erImg'");
        target.erImg = (ImageView) finder.castView(view, R.id.er_img, "field 'erImg'");

        view = (View) finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
        target.shareBtn = (TextView) finder.castView(view, R.id.share_btn, "field 'shareBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.share_des, "field 'shareDes' and method 'onViewClicked'");
        target.shareDes = (TextView) finder.castView(view, R.id.share_des, "field 'shareDes'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");

        view = (View) finder.findRequiredView(source, R.id.invest_num, "field 'investNum'");
        target.investNum = (TextView) finder.castView(view, R.id.invest_num, "field 'investNum'");

        // The copy control is both a field and a click source, so it is cast and also given a
        // listener.
        view = (View) finder.findRequiredView(source, R.id.invest_copy, "field 'investCopy' and method 'onViewClicked'");
        target.investCopy = (TextView) finder.castView(view, R.id.invest_copy, "field 'investCopy'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to its views after unbinding;
        // touching them afterwards throws a NullPointerException.
        target.backImg = null;
        target.nextImg = null;
        target.erImg = null;
        target.shareBtn = null;
        target.shareDes = null;
        target.titleTv = null;
        target.investNum = null;
        target.investCopy = null;
    }
}
