/*
 * Base list adapter: subclasses build each row in getViews, and getView passes every non-null row
 * through AutoUtil.auto before returning it.
 */
package com.jaldano.layout.autolayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaldano.layout.autolayout.util.AutoUtil;

public abstract class AutoLayoutAdapter extends BaseAdapter {

    /**
     * May return null; getView then returns null without calling AutoUtil.auto.
     */
    protected abstract View getViews(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getViews(position, convertView, parent);
        if (view != null) {
            // Exceptions from AutoUtil.auto are swallowed, so the row is still returned as built.
            try {
                AutoUtil.auto(view);
            } catch (Exception e) {
            }
        }
        return view;
    }
}
