/*
 * Checks MainActivity once a user is logged in. It covers the update dialog on start and on a
 * later resume, the isFind extra, tab switching and reloading, the notification prompt, and the
 * double back press to exit. It also covers the return to login when the server no longer accepts
 * the token. The test server's store is edited mid-test to change what the app receives next, and
 * the tests then wait for the screen to reflect it.
 */
package com.brasatia.acc;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.MainActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.utils.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.brasatia.agent.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version check, main tabs, exit, session out: MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends a real down and up pair 50 ms apart through dispatchTouchEvent instead of
     * performClick, so touch listeners on the tab view see the gesture. The point (1, 1) lies
     * inside the view, and 500 ms then pass for the switch.
     */
    private static void touch(View tab) {
        long t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.pass(500);
    }

    @Test
    public void aNewerVersionIsOffered() {
        // Raises the version the server reports; the dialog text quotes its versionName.
        server.store.object("version").fluentPut("versionCode", 239).fluentPut("versionName", "2.3.9");
        Acc.startLoggedIn();
        Acc.tap(Acc.dialog("发现新版本 2.3.9"), "立即更新");
        // The update button starts a VIEW intent whose data is the url the store gives for that
        // version.
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.store.object("version").getString("url"), download.getDataString());
    }

    @Test
    public void aNewerVersionIsOfferedOnALaterResume() {
        Acc.logIn();
        // Built through a controller so the test can pause and resume the same activity itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        AppDriver.replies();
        main.pause();
        // The version changes only while the activity is paused, so the dialog can come only from
        // the second resume.
        server.store.object("version").fluentPut("versionCode", 239).fluentPut("versionName", "2.3.9");
        main.resume();
        Acc.dialog("发现新版本 2.3.9");
        main.pause().stop().destroy();
    }

    @Test
    public void isFindOpensTheDiscoveryTab() {
        Acc.logIn();
        Activity main = AppDriver.launch(new Intent(app, MainActivity.class).putExtra("isFind", true));
        AppDriver.pass(500);
        // Tab 2 is the third of the four tabs, the one hosting FindFragment.
        assertEquals(2, ((FragmentTabHost) main.findViewById(R.id.tabHost)).getCurrentTab());
        assertTrue(AppDriver.name(main), AppDriver.name(main).endsWith("FindFragment"));
    }

    @Test
    public void touchingTheMeTabAgainRefreshesIt() {
        final Activity main = Acc.startLoggedIn();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabHost);
        touch(tabs.getTabWidget().getChildTabViewAt(3));
        assertTrue(AppDriver.name(main).endsWith("MeFragment"));
        assertEquals(0xFF2B2B2B, main.getWindow().getStatusBarColor());
        // The name changes in the store after the tab first loaded, so only the second touch on
        // the already current tab can bring it onto the screen.
        server.store.byId("users", "1").put("username", "林新名");
        touch(tabs.getTabWidget().getChildTabViewAt(3));
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                return Acc.text(main, R.id.nickName).startsWith("林新名");
            }
        });
        assertEquals(3, tabs.getCurrentTab());
    }

    @Test
    public void goingBackToATabShowsItsContentAgain() {
        final Activity main = Acc.startLoggedIn();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabHost);
        String[] titles = {"小店开业一百天", "小店开业两百天"};
        for (int i = 0; i < titles.length; i++) {
            // The first pass leaves home for tab 1 and the second for tab 3, so the return to home
            // is checked from two other tabs.
            touch(tabs.getTabWidget().getChildTabViewAt(i == 0 ? 1 : 3));
            // Course 103's title changes while home is hidden, so seeing the new title shows that
            // home reloaded on return and did not just reshow its old views.
            server.store.byId("courses", "103").put("title", titles[i]);
            touch(tabs.getTabWidget().getChildTabViewAt(0));
            waitFor(main, titles[i]);
            assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("张一刀", "学潮流技术")));
            assertTrue(AppDriver.name(main).endsWith("HomePageFragment"));
        }
        touch(tabs.getTabWidget().getChildTabViewAt(1));
        waitFor(main, "门店经营");
        assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("开店创业", "营销推广")));
    }

    @Test
    public void notificationsOffOffersTheirSettings() {
        // With the app's notifications turned off, the start offers a dialog whose button opens
        // the app's notification settings.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Acc.startLoggedIn();
        Acc.tap(Acc.dialog("是否打开通知？"), "打开");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        Activity main = Acc.startLoggedIn();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Acc.toast("再按一次后退键退出程序");
        assertFalse(main.isFinishing());
        // The first back press only shows the toast; the second one finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anEndedSessionLeadsBackToLogin() {
        // A static flag survives across tests in the same process, so it is set to a known value
        // before the session-out path is tried.
        OkHttpUtils.alreadyInHome = false;
        Activity main = Acc.startLoggedIn();
        // The app's token no longer matches the store, so the request the Me tab triggers is
        // turned away.
        server.store.byId("users", "1").put("token", "logged-in-elsewhere");
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(3).performClick();
        // The first activity started carries the sessionOut extra; it then starts login and
        // finishes, and the kept user is cleared.
        Activity again = Acc.next();
        assertTrue(again.getIntent().getBooleanExtra("sessionOut", false));
        assertEquals("ContainerActivity / LoginFragment", AppDriver.name(AppDriver.next()));
        assertTrue(again.isFinishing());
        assertNull(MyApplication.getInstance().user);
    }
}
