package com.brasatia.agent;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;

import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.MainActivity;
import com.brasatia.entity.User;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the agent and pay tests: logging in, opening screens as the app does, rows. */
public final class Screens {

    /** Logs the seeded account in, opens the app's main screen and its Me tab once it has loaded. */
    public static Activity me(String phone) {
        User user = Await.login(phone);
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(3).performClick();
        waitFor(main, user.getUser().getUsername());
        AppDriver.pass(300);
        return main;
    }

    public static void waitFor(final Activity screen, final String text) {
        Await.until(() -> AppDriver.texts(screen).toString().contains(text));
    }

    /** Taps an entry of a screen and returns the screen it opens. */
    public static Activity open(Activity from, int id) {
        return open(from.findViewById(id));
    }

    public static Activity open(View entry) {
        AppDriver.tap(entry);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.next();
    }

    /** The shown views with this id, in layout order (the rows of a list). */
    public static List<View> all(Activity screen, int id) {
        List<View> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    public static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getText().toString();
    }
}
