package com.brasatia.find;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.activity.ContainerActivity;

import net.solroto.applibrary.base.BaseFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the find area: log in, open a fragment screen as its callers do, find and tap shown texts. */
final class FindUi {

    private FindUi() {
    }

    /** ContainerActivity with this fragment and the extras its callers pass, after its replies. */
    static Activity open(Class<? extends BaseFragment> fragment, Bundle args) {
        Activity a = AppDriver.container(fragment, args);
        Await.settle();
        return a;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    static TextView find(View root, String text) {
        List<TextView> hits = new ArrayList<>();
        collect(root, new ArrayList<String>(), new Object[]{text, hits});
        return hits.isEmpty() ? null : hits.get(0);
    }

    /** Taps the view showing this text, or its nearest parent that takes taps, scrolling lists to it. */
    static void tap(View root, String text) {
        View v = find(root, text);
        for (int i = 0; v == null && i < 8; i++) {
            scroll(root);
            v = find(root, text);
        }
        assertNotNull(text + " not shown in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Await.settle();
    }

    /** Runs the main looper until no request is under way and every reply has been handled. */
    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, Math.max(1, view.getHeight() / 2));
            shadowOf(Looper.getMainLooper()).idle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void collect(View view, List<String> texts, Object[] search) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String t = ((TextView) view).getText().toString();
            texts.add(t);
            if (search != null && search[0].equals(t)) {
                ((List<TextView>) search[1]).add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, search);
            }
        }
    }
}
