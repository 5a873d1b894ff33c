/*
 * Connects LocSureFinishActivity's annotated fields and click handler to the views found in a
 * given source. bind looks up each required view by id, casts it to its field's type and assigns
 * it. For the five clickable ids it also installs a debouncing listener that forwards the clicked
 * view to onViewClicked. The description string passed to findRequiredView names the field or
 * method, so a missing view can be reported by that name. unbind clears only the eight view fields
 * and leaves the listeners attached to the views.
 */
package com.brasatia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class LocSureFinishActivity$$ViewBinder<T extends LocSureFinishActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block reassigns it before use.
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

        // The avatar view has no click handler, so only the lookup and cast are done.
        view = (View) finder.findRequiredView(source, R.id.head_Img, "field 'headImg'");
        target.headImg = (SimpleDraweeView) finder.castView(view, R.id.head_Img, "field 'headImg'");

        view = (View) finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
        target.nickName = (TextView) finder.castView(view, R.id.nickName, "field 'nickName'");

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

        view = (View) finder.findRequiredView(source, R.id.loc_weixin_con, "field 'locWeixinCon'");
        target.locWeixinCon = (TextView) finder.castView(view, R.id.loc_weixin_con, "field 'locWeixinCon'");

        view = (View) finder.findRequiredView(source, R.id.loc_phone_con, "field 'locPhoneCon'");
        target.locPhoneCon = (TextView) finder.castView(view, R.id.loc_phone_con, "field 'locPhoneCon'");

        // The copy buttons have no field, so only a listener is attached and no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.loc_weixin_copy, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.loc_phone_copy, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the activity from holding its views after unbinding; any later
        // access to them throws a NullPointerException.
        target.backImg = null;
        target.nextImg = null;
        target.headImg = null;
        target.nickName = null;
        target.shareDes = null;
        target.titleTv = null;
        target.locWeixinCon = null;
        target.locPhoneCon = null;
    }
}
