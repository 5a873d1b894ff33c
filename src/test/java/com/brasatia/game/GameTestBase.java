package com.brasatia.game;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertNotNull;

/** Shared steps of the game tests: the stand-in server, a logged-in user, the way to the games. */
public abstract class GameTestBase extends AppTest {
    /** Logs in and goes as a user does: main screen, find tab, the games row (热门比赛). */
    protected static Activity hotGames(String phone) {
        Await.login(phone);
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabHost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        return tap(main, "发型比赛");
    }

    /** Opens a game from the games screen, on the finished tab when it is over. */
    protected static Activity game(String phone, String name, boolean over) {
        Activity games = hotGames(phone);
        if (over) {
            ((ViewPager) games.findViewById(R.id.base_pager)).setCurrentItem(1);
        }
        Activity game = tap(games, name);
        shows(game, name);
        return game;
    }

    /** The shown fragment of this class, at any depth. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        T found = fragment(((FragmentActivity) screen).getSupportFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) {
                return (T) f;
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps a view and launches the screen it opens. */
    protected static Activity open(Activity from, int id) {
        AppDriver.click(from, id);
        return started();
    }

    /** Taps the list row showing this text and launches the screen it opens. */
    protected static Activity tap(Activity from, String text) {
        row(from, text).performClick();
        return started();
    }

    private static Activity started() {
        Activity next = AppDriver.next();
        assertNotNull("nothing started", next);
        return next;
    }

    /** Waits until the screen shows all these texts. */
    protected static void shows(final Activity screen, final String... texts) {
        until(() -> AppDriver.texts(screen).containsAll(Arrays.asList(texts)));
    }

    /** The list row (a RecyclerView child) showing this text. */
    protected static View row(final Activity screen, final String text) {
        until(() -> AppDriver.find(screen.getWindow().getDecorView(), text) != null);
        View v = AppDriver.find(screen.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
