package com.brasatia.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brasatia.AppDriver;

import net.solroto.applibrary.base.BaseFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the home area: logging in, opening screens as the app does, tapping rows. */
final class HomeSteps {

    private HomeSteps() {
    }

    /** Opens a fragment screen the way its callers do, and lets its first replies arrive. */
    static Activity open(Class<? extends BaseFragment> screen, Bundle args) {
        Activity activity = AppDriver.container(screen, args);
        AppDriver.pass(1500);
        return activity;
    }

    static Activity launch(Class<? extends Activity> screen, String key, String value) {
        Activity activity = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
        AppDriver.pass(1500);
        return activity;
    }

    /** Waits until the screen shows all these texts. */
    static void shows(Activity activity, String... texts) {
        until(() -> AppDriver.texts(activity).containsAll(Arrays.asList(texts)));
    }

    /** The visible view showing exactly this text, once it shows (within a few seconds). */
    static TextView text(View root, String text) {
        TextView found = AppDriver.find(root, text);
        for (int i = 0; found == null && i < 50; i++) {
            AppDriver.pass(100);
            found = AppDriver.find(root, text);
        }
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /** Every visible text under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The list row (the child of a list view) that shows this text. */
    static View row(Activity activity, String text) {
        View v = text(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void tap(View view) {
        view.performClick();
        AppDriver.pass(1000);
    }

    /** Taps a button of the share popup the screen opened last. */
    static void share(int button) {
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(button));
    }

    /** Pulls a pull-to-refresh layout down and lets go (a first touch stops any scrolling). */
    static void pull(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        int top = layout.getHeight() / 2;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, top, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 100, top, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, top, 0));
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, top + y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, top + 600, 0));
        AppDriver.pass(1500);
    }

    static Intent started() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
