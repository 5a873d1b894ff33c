/*
 * Binds LocSureManagerFragment's views for ButterKnife. bind finds eight required views in source
 * and stores seven of them in the target's fields. back_img is looked up only to attach a
 * listener. Five of the views (next_img, invest_copy, share_btn, share_des and back_img) get a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked. The target then
 * tells them apart by id. unbind nulls the seven fields; the listeners stay on their views.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class LocSureManagerFragment$$ViewBinder<T extends LocSureManagerFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // This view is both stored and clickable, so the description names the field and the
        // method for the error that findRequiredView raises if the id is missing.
        view = (View) finder.findRequiredView(source, R.id.next_img, "field 'nextImg' and method 'onViewClicked'");
        target.nextImg = finder.castView(view, R.id.next_img, "field 'nextImg'");
        // A debounced listener drops rapid repeat taps, so a burst of taps on the scan icon starts
        // the scanner once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // The next three views are only stored: they get no click handler.
        view = (View) finder.findRequiredView(source, R.id.er_img, "field 'erImg'");
        target.erImg = finder.castView(view, R.id.er_img, "field 'erImg'");
        view = (View) finder.findRequiredView(source, R.id.share_tv, "field 'shareTv'");
        target.shareTv = finder.castView(view, R.id.share_tv, "field 'shareTv'");
        view = (View) finder.findRequiredView(source, R.id.invest_num, "field 'investNum'");
        target.investNum = finder.castView(view, R.id.invest_num, "field 'investNum'");
        view = (View) finder.findRequiredView(source, R.id.invest_copy, "field 'investCopy' and method 'onViewClicked'");
        target.investCopy = finder.castView(view, R.id.invest_copy, "field 'investCopy'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
        target.shareBtn = finder.castView(view, R.id.share_btn, "field 'shareBtn'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_des, "field 'shareDes' and method 'onViewClicked'");
        target.shareDes = finder.castView(view, R.id.share_des, "field 'shareDes'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // back_img has no field, so only the listener is attached and unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Only fields are cleared; the click listeners set in bind stay on their views.
        target.nextImg = null;
        target.erImg = null;
        target.shareTv = null;
        target.investNum = null;
        target.investCopy = null;
        target.shareBtn = null;
        target.shareDes = null;
    }
}
