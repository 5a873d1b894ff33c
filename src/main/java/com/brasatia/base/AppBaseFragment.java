/*
 * Gives every fragment screen its title bar behaviour: the back arrow closes the screen, and
 * setters fill the title text and a right-hand "next" text or icon. Each setter looks the view up
 * in rootView, so calls made before the root is built, or on layouts without that view, do
 * nothing.
 */
package com.brasatia.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;

import net.solroto.applibrary.base.BaseFragment;

/**
 * The app's fragment base: drives the title bar that each screen layout carries (back_img,
 * title_tv, next_tv, next_img). The back arrow closes the screen unless the screen wires it itself.
 */
public abstract class AppBaseFragment extends BaseFragment {

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks for the back arrow only after super has built the view. The hasOnClickListeners
        // check leaves a handler the screen set itself in place.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View back = view == null ? null : view.findViewById(R.id.back_img);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return view;
    }

    /**
     * Null while rootView is unset, which turns every setter below into a no-op.
     */
    private View titleView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void setTitleTv(String title) {
        TextView titleTv = (TextView) titleView(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setBackGone() {
        View back = titleView(R.id.back_img);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    public void setNextTv(String text) {
        // The next text and icon start out hidden in the layout's logic here, so setting one also
        // makes it visible.
        TextView next = (TextView) titleView(R.id.next_tv);
        if (next != null) {
            next.setVisibility(View.VISIBLE);
            next.setText(text);
        }
    }

    public void setNextImage(int resId) {
        ImageView next = (ImageView) titleView(R.id.next_img);
        if (next != null) {
            next.setVisibility(View.VISIBLE);
            next.setImageResource(resId);
        }
    }

    /**
     * The same listener goes to both next_tv and next_img, so either one triggers it.
     */
    public void setNextOnClick(View.OnClickListener listener) {
        View nextTv = titleView(R.id.next_tv);
        if (nextTv != null) {
            nextTv.setOnClickListener(listener);
        }
        View nextImg = titleView(R.id.next_img);
        if (nextImg != null) {
            nextImg.setOnClickListener(listener);
        }
    }

    /** Key presses the host hands to its fragment; false lets the host handle them. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
