/*
 * Binds IntergraFragment's views for ButterKnife. bind finds the required mIntergra and mSign
 * views in source and stores them in the target's fields. It wires mSign to a debouncing click
 * listener that calls target.onClick. unbind clears both fields.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class IntergraFragment$$ViewBinder<T extends IntergraFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails, using this description in its error, when the layout lacks the
        // id.
        view = (View) finder.findRequiredView(source, R.id.mIntergra, "field 'mIntergra'");
        target.mIntergra = finder.castView(view, R.id.mIntergra, "field 'mIntergra'");
        view = (View) finder.findRequiredView(source, R.id.mSign, "field 'mSign' and method 'onClick'");
        target.mSign = finder.castView(view, R.id.mSign, "field 'mSign'");
        // DebouncingOnClickListener ignores taps that come in rapid succession, so one burst of
        // taps sends one sign-in request.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        target.mIntergra = null;
        target.mSign = null;
    }
}
