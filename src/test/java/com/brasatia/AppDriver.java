package com.brasatia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasatia.activity.ContainerActivity;
import com.brasatia.utils.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: drives the app as Android would, starting each activity the app asks for,
 * letting time pass on the main looper, and reading what a screen shows.
 */
public final class AppDriver {
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends a test: lets the replies still under way arrive, then closes the screens it launched, so
     * that nothing of one test runs on in the next.
     */
    public static void end() {
        pass(300);
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        screens.clear();
        replies();
    }

    /** The activity started last since the previous call, launched; null when none was started. */
    public static Activity next() {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /**
     * Lets the given time pass on the main looper in steps of 50 ms. The stand-in server answers in
     * real time, so after each step the requests under way are waited for and their replies handled
     * before the clock moves on: a reply takes no time on the test's clock. As on a device,
     * ButterKnife's click debounce is released once time passes (its release is posted to the
     * clicked view, and is lost here when the test's looper is reset).
     */
    public static void pass(long millis) {
        releaseClickDebounce();
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            replies();
        }
    }

    /** Waits (in real time, the test's clock standing) until no request is under way, handling replies. */
    public static void replies() {
        long end = System.currentTimeMillis() + 15000;
        while (requestsUnderWay() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("requests still under way");
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests OkHttpUtils has sent and not yet seen answered (its client is private). */
    private static int requestsUnderWay() {
        try {
            Field client = OkHttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass until the condition holds (the stand-in server answers in real time). */
    public static void until(Await.Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        replies();
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pass(50);
        }
    }

    /** Opens a fragment screen as ContainerActivity.startActivity does. */
    public static Activity container(Class<?> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS_NAME, fragment.getName());
        return launch(args == null ? intent : intent.putExtras(args));
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view and lets the replies to what it asked for arrive. */
    public static void tap(View view) {
        releaseClickDebounce();
        view.performClick();
        replies();
    }

    private static void releaseClickDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The name of a screen: its activity, and the fragments it shows. */
    public static String name(Activity activity) {
        StringBuilder name = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    name.append(" / ").append(f.getClass().getSimpleName());
                }
            }
        }
        return name.toString();
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                texts.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
