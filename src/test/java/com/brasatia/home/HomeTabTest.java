/*
 * Checks the home tab of the main screen: it logs in, launches the main activity, waits for the
 * sections to show their seeded texts, then taps each entry and compares the activity it starts.
 * target reduces an intent to a short label so that banner pages and links can be compared as
 * plain strings. Both tests end by editing server data, pulling to refresh and waiting for the new
 * text, which shows the refresh reloaded the sections.
 */
package com.brasatia.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.MainActivity;
import com.brasatia.activity.StarPersonDetailActiviy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its sections, banner and links. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {
    /**
     * Keeps the part after the last dot of the class name and, for container screens, of the
     * fragment class; for example, ContainerActivity with a fragment name ending in
     * .StarPersonFragment gives "ContainerActivity / StarPersonFragment".
     */
    private static String target(Intent intent) {
        String name = intent.getComponent().getShortClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        String fragment = intent.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS_NAME);
        return fragment == null ? name : name + " / " + fragment.substring(fragment.lastIndexOf('.') + 1);
    }

    @Test
    public void homeTabShowsItsSectionsAndOpensWhatIsTapped() {
        Await.login("13800000001");
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeSteps.shows(main, "课程推荐", "男士渐变推剪入门", "张一刀", "刘美染", "开店创业", "小店开业三十天", "会员卡储值方案",
                "学潮流技术", "时尚挑染全流程");
        assertTrue(AppDriver.name(main).endsWith("HomePageFragment"));

        // The banner's pager is the first child of the custom view.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.customViewPager)).getChildAt(0);
        banner.setCurrentItem(1, false);
        // Running the main looper lets the pager lay out its pages before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            Intent intent = HomeSteps.started();
            // Missing extras print as null, so each label encodes which of the three ids was set
            // and whether an image URL came along.
            opened.add(target(intent) + " " + intent.getStringExtra("courseId") + intent.getStringExtra("teacherId")
                    + intent.getStringExtra("activityId") + (intent.getStringExtra("imageUrl") != null));
        }
        // containsAll ignores order and any repeated pages, so only the three seeded targets
        // matter.
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList(
                "CourseDetailActiviy 101nullnullfalse", "StarPersonDetailActiviy null201nullfalse",
                "ParticpiateInfoActivity nullnull301true")));

        HomeSteps.tap(HomeSteps.row(main, "刘美染"));
        Intent teacher = HomeSteps.started();
        assertEquals(StarPersonDetailActiviy.class.getName(), teacher.getComponent().getClassName());
        assertEquals("202", teacher.getStringExtra("teacherId"));
        GridView recommended = (GridView) main.findViewById(R.id.review_videos);
        // Position 1 of the recommended grid is course 102.
        recommended.performItemClick(recommended.getChildAt(1), 1, 1);
        Intent course = HomeSteps.started();
        assertEquals(CourseDetailActiviy.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("courseId"));
        AppDriver.click(main, R.id.cykdLL);
        assertEquals("103", HomeSteps.started().getStringExtra("courseId"));

        // Parallel arrays: the link id at index i should open the container screen named at the
        // same index.
        int[] links = {R.id.celebrity_big, R.id.leaderboard, R.id.Wonderful_topic, R.id.seeking_courses};
        String[] screens = {"StarPersonFragment", "LeaderboardFragment", "WonderfulTopicFragment_Home", "VideoDetailVoteFragment"};
        for (int i = 0; i < links.length; i++) {
            AppDriver.click(main, links[i]);
            assertEquals("ContainerActivity / " + screens[i], target(HomeSteps.started()));
        }

        // Changes a title only on the server, so seeing it on screen proves the refresh reloaded
        // data.
        server.store.byId("courses", "103").put("title", "小店开业一百天");
        // Scrolls back to the top first, so the pull starts from there.
        main.findViewById(R.id.scrollview).scrollTo(0, 0);
        HomeSteps.pull(main.findViewById(R.id.refreshLL));
        HomeSteps.shows(main, "小店开业一百天");
    }

    @Test
    public void aRefreshLeavingOnlyThePosterEmptiesTheShopGrid() {
        Await.login("13800000001");
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeSteps.shows(main, "开店创业", "会员卡储值方案");
        GridView shops = (GridView) main.findViewById(R.id.grid_shops);
        // One course fills the shop grid before the refresh.
        assertEquals(1, shops.getAdapter().getCount());
        // After course 106 is removed, the refreshed grid must have no items and its old text must
        // be gone; the title change marks the moment the refresh has landed.
        server.store.remove("courses", "id", "106");
        server.store.byId("courses", "103").put("title", "小店开业一百天");
        main.findViewById(R.id.scrollview).scrollTo(0, 0);
        HomeSteps.pull(main.findViewById(R.id.refreshLL));
        HomeSteps.shows(main, "小店开业一百天");
        assertEquals(0, shops.getAdapter().getCount());
        assertFalse(AppDriver.texts(main).contains("会员卡储值方案"));
    }
}
