/*
 * Drives SplashActiviy from a fresh launch to the screen it hands over to, in three cases. A first
 * run waits for a tap on the logo and then shows the guide. A later run with no kept user reaches
 * login, and a later run with a logged-in user reaches MainActivity's tab host. The SPUtils FIRST
 * flag and the user kept by MyApplication choose the path, so each test sets them before launching
 * the splash.
 */
package com.brasatia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;

import com.brasatia.Await.Reply;
import com.brasatia.activity.MainActivity;
import com.brasatia.activity.SplashActiviy;
import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.User;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: splash, first-run guide, login or the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    private static Activity splash() {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActiviy.class));
    }

    @Test
    public void firstRunWaitsForTheLogoThenTheGuideLeadsToLogin() {
        Activity splash = splash();
        // Even after 5000 ms nothing has been started, so on a first run the splash waits for the
        // logo tap instead of moving on by itself.
        AppDriver.pass(5000);
        assertNull(AppDriver.next());
        AppDriver.click(splash, R.id.logo_next);
        Activity guide = AppDriver.next();
        assertTrue(splash.isFinishing());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.entity_vp);
        // The start button is tapped only after paging to the guide's last page, which is the page
        // count minus one.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppDriver.click(guide, R.id.entity_start);
        assertEquals("ContainerActivity / LoginFragment", AppDriver.name(AppDriver.next()));
    }

    @Test
    public void laterRunWithNoUserGoesOnToLogin() {
        // Marks the guide as seen, so the splash moves on by itself within the 4000 ms passed
        // below.
        SPUtils.saveBooleanToSP(SplashActiviy.FIRST, true);
        Activity splash = splash();
        AppDriver.pass(4000);
        assertEquals("ContainerActivity / LoginFragment", AppDriver.name(AppDriver.next()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunWithALoggedInUserOpensTheFourTabs() {
        Reply<User> login = new Reply<>();
        // Logs in through the network layer and blocks on the reply, so a real user and its token
        // are kept before the splash reads them.
        NetUtils.getInstance().login("13800000001", "123456", "0", "", login, User.class);
        MyApplication.getInstance().saveUser(login.await().model.getModel());
        SPUtils.saveBooleanToSP(SplashActiviy.FIRST, true);
        splash();
        AppDriver.pass(4000);
        Activity main = AppDriver.next();
        assertTrue(main instanceof MainActivity);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabHost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        String[] screens = {"HomePageFragment", "ChannelFragment", "FindFragment", "MeFragment"};
        for (int i = 0; i < screens.length; i++) {
            tabs.getTabWidget().getChildTabViewAt(i).performClick();
            AppDriver.pass(500);
            assertTrue(AppDriver.name(main), AppDriver.name(main).endsWith(screens[i]));
        }
    }
}
