package com.brasatia.me;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the me-tab tests: the stand-in server, a logged-in user, the me tab, rows. */
public abstract class MeTestBase extends AppTest {
    private static ActivityController<MainActivity> main;

    /** Opens the main screen as the splash does (phone null: logged out) and switches to the me tab. */
    protected static Activity meTab(String phone) {
        if (phone != null) {
            Await.login(phone);
        }
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Activity main = MeTestBase.main.get();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabHost);
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        settle();
        return main;
    }

    /** The main screen comes back to the front (another screen over it was closed). */
    protected static void backToMain() {
        main.pause().resume();
        settle();
    }

    /** Taps a view and returns the intent of the screen it opens. */
    protected static Intent tap(Activity from, int id) {
        AppDriver.click(from, id);
        return nextIntent();
    }

    /** Lets replies arrive and time pass: about half a second of real time on the main looper. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            AppDriver.pass(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment class a ContainerActivity intent names, or the activity's class. */
    protected static String screen(Intent intent) {
        assertNotNull("no screen opened", intent);
        String fragment = intent.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS_NAME);
        String name = fragment != null ? fragment : intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The screen started next (waiting for it), not launched. */
    protected static Intent nextIntent() {
        final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                return app.peekNextStartedActivity() != null;
            }
        });
        return app.getNextStartedActivity();
    }

    /** Opens a fragment screen as ContainerActivity.startActivity(context, type, args) does. */
    protected static Activity container(Class<?> type, Bundle args) {
        Activity screen = AppDriver.container(type, args);
        settle();
        return screen;
    }

    /** A page (child fragment) of the screen's fragment, by class. */
    protected static View page(Activity container, Class<?> type) {
        for (Fragment f : fragment(container).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps a view of a page. */
    protected static void tapIn(Activity container, Class<?> type, int id) {
        tapIn(page(container, type), id);
    }

    /** Taps a view of the window opened last (a popup). */
    protected static void tapInPopup(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        tapIn(windows.getRootView(names[names.length - 1]), id);
    }

    /** The fragment a ContainerActivity shows. */
    protected static Fragment fragment(Activity container) {
        return ((FragmentActivity) container).getSupportFragmentManager()
                .findFragmentById(R.id.container_fl);
    }

    /** Taps a view and launches the screen it opens. */
    protected static Activity open(Activity from, int id) {
        AppDriver.click(from, id);
        return launched();
    }

    /** Launches the screen started next and lets its replies arrive. */
    protected static Activity launched() {
        Activity next = AppDriver.launch(nextIntent());
        settle();
        return next;
    }

    /** The shown list row (a RecyclerView child) holding a text that contains this. */
    protected static View row(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        View row = find(root, text, null);
        for (int i = 0; row == null && i < 10; i++) {
            scrollLists(root, i == 0);
            AppDriver.pass(100);
            row = find(root, text, null);
        }
        assertNotNull("no row shows " + text, row);
        return row;
    }

    /** How many rows the list on screen holds (an XRecyclerView adds a header and a footer). */
    protected static int rows(Activity screen) {
        return shownList(screen.getWindow().getDecorView()).getAdapter().getItemCount() - 2;
    }

    /** The list on screen (not one of a pager's pages beside it). */
    protected static RecyclerView shownList(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void scrollLists(View view, boolean toTop) {
        if (view instanceof RecyclerView && view.isShown()) {
            if (toTop) {
                ((RecyclerView) view).scrollToPosition(0);
            } else {
                view.scrollBy(0, view.getHeight() / 2);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i), toTop);
            }
        }
    }

    private static View find(View view, String text, View row) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getParent() instanceof RecyclerView) {
            row = view;
        }
        if (view instanceof TextView && row != null && ((TextView) view).getText().toString().contains(text)) {
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, row);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view inside a row (the row itself for id 0). */
    protected static void tapIn(View row, int id) {
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    protected static String texts(Activity screen) {
        return AppDriver.texts(screen).toString();
    }
}
