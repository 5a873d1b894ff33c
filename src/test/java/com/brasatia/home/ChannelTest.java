/*
 * Checks the channels tab of the main screen and one channel's course list, which is opened from
 * its fragment class through HomeSteps. User 1 logs in before each test. The tests read fragments
 * straight from the fragment managers to compare each page's content, follow rows and buttons to
 * the intents they start, and count shares in the server store. The tall screen qualifier gives
 * the lists room to lay out the rows the tests look for.
 */
package com.brasatia.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.MainActivity;
import com.brasatia.fragment.ChannelFragment;
import com.brasatia.fragment.FreeViedeoNewFragment;
import com.brasatia.fragment.FreeVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channels tab, a channel's courses and sharing one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChannelTest extends AppTest {
    @Before
    public void start() {
        Await.login("13800000001");
    }

    /**
     * Opens the course list for one channel by its id and title, the same two arguments the
     * channels tab puts on its intent.
     */
    private static Activity channel(String id, String title) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("channelId", id);
        args.putString("title", title);
        return HomeSteps.open(FreeVideoFragment.class, args);
    }

    /** The course titles the tab of this type lists, in order. */
    private static List<String> tab(Activity screen, int type) {
        // The course list is the screen's first fragment; its pages are child fragments, told
        // apart by their int type argument.
        for (Fragment page : ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            if (page instanceof FreeViedeoNewFragment && page.getArguments().getInt("type") == type) {
                List<String> texts = HomeSteps.texts(page.getView());
                // Keeps only the two course titles, in the order shown, so the result reflects
                // that page's sort; it throws when no page of that type has been created yet.
                texts.retainAll(Arrays.asList("时尚挑染全流程", "日系纹理烫"));
                return texts;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void channelsTabListsTheChannelsAndOpensOnesCourses() {
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(1).performClick();
        HomeSteps.shows(main, "开店创业", "门店经营", "营销推广", "学潮流技术", "剪发造型", "烫染技术");
        assertTrue(AppDriver.name(main).endsWith("ChannelFragment"));
        // A channel row starts a screen that hosts the fragment named under class_name, with
        // channel 24 and its title.
        HomeSteps.tap(HomeSteps.row(main, "烫染技术"));
        Intent courses = HomeSteps.started();
        assertEquals("com.brasatia.fragment.FreeVideoFragment", courses.getStringExtra("class_name"));
        assertEquals("24", courses.getStringExtra("channelId"));
        assertEquals("烫染技术", courses.getStringExtra("title"));
        // The search and history buttons start the same kind of host, each naming its own fragment
        // class.
        AppDriver.click(main, R.id.search_button);
        assertEquals("com.brasatia.fragment.SearchFragment", HomeSteps.started().getStringExtra("class_name"));
        AppDriver.click(main, R.id.history_button);
        assertEquals("com.brasatia.fragment.WatchHistoryFragment_", HomeSteps.started().getStringExtra("class_name"));
    }

    @Test
    public void eachChannelsTabListsItsOwnGroup() {
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(1).performClick();
        HomeSteps.shows(main, "门店经营", "剪发造型");
        int pages = 0;
        // Walks the channel fragment's pages: the page whose string type is 1 must list only the
        // first group, and the other page only the second.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChannelFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    boolean first = "1".equals(page.getArguments().getString("type"));
                    List<String> texts = HomeSteps.texts(page.getView());
                    assertEquals(first, texts.contains("门店经营"));
                    assertEquals(!first, texts.contains("剪发造型"));
                    pages++;
                }
            }
        }
        // Exactly two pages, so both groups were checked.
        assertEquals(2, pages);
    }

    @Test
    public void aChannelsCoursesSortByTabAndOpen() {
        Activity screen = channel("24", "烫染技术");
        ((ViewPager) screen.findViewById(R.id.base_pager)).setCurrentItem(2);
        HomeSteps.shows(screen, "烫染技术", "最新", "最热", "价格");
        // Waits for the type 3 page to list both titles; page 1 orders them the other way round
        // from pages 2 and 3.
        until(() -> tab(screen, 3).size() == 2);
        assertEquals(Arrays.asList("日系纹理烫", "时尚挑染全流程"), tab(screen, 1));
        assertEquals(Arrays.asList("时尚挑染全流程", "日系纹理烫"), tab(screen, 2));
        assertEquals(Arrays.asList("时尚挑染全流程", "日系纹理烫"), tab(screen, 3));
        HomeSteps.tap(HomeSteps.row(screen, "日系纹理烫").findViewById(R.id.itemLL));
        Intent course = HomeSteps.started();
        assertEquals(CourseDetailActiviy.class.getName(), course.getComponent().getClassName());
        assertEquals("105", course.getStringExtra("courseId"));
        // The next button on the list screen opens the watch history.
        assertTrue(screen.findViewById(R.id.next_img).isShown());
        AppDriver.click(screen, R.id.next_img);
        assertEquals("com.brasatia.fragment.WatchHistoryFragment_", HomeSteps.started().getStringExtra("class_name"));
    }

    @Test
    public void sharingAChannelCourseIsCounted() {
        Activity screen = channel("24", "烫染技术");
        View share = HomeSteps.row(screen, "时尚挑染全流程").findViewById(R.id.share_imageview);
        HomeSteps.tap(share);
        // Cancelling the share popup closes it and stores nothing; a second tap shared through the
        // qq item stores one share of type 7 for course 102.
        HomeSteps.share(R.id.share_cancle);
        assertFalse(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        HomeSteps.tap(share);
        HomeSteps.share(R.id.qq);
        until(() -> server.store.count("shares", "user_id", "1", "target_id", "102", "type", 7) == 1);
    }
}
