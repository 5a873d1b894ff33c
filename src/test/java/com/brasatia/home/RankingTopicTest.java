/*
 * Tests the ranking board and the topic screens, logged in first. Screens are opened as fragments
 * in a container, rows are found by the text they show, and each tap is checked against the next
 * started intent. top reads one board straight from the fragment tree, so the test can compare the
 * leading course of several boards without switching pages.
 */
package com.brasatia.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.fragment.BoardFragment;
import com.brasatia.fragment.LeaderboardFragment;
import com.brasatia.fragment.WonderfulTopicFragment_Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ranking board, the topics, a topic's courses and buying a topic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RankingTopicTest extends AppTest {
    @Before
    public void start() {
        Await.login("13800000001");
    }

    /** The first course title the board of this type shows. */
    private static String top(Activity screen, int type) {
        // Looks only at the child fragments of the container's first fragment, where the board
        // pages live.
        for (Fragment page : ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            if (page instanceof BoardFragment && page.getArguments().getInt("BoardFragment") == type) {
                List<String> texts = HomeSteps.texts(page.getView());
                // The course title is taken as the second visible text of the page; an empty
                // string means the board has not filled yet, which lets callers poll.
                return texts.size() > 1 ? texts.get(1) : "";
            }
        }
        // Fails when no page of that type has been created.
        throw new AssertionError("no board " + type);
    }

    @Test
    public void boardsRankCoursesByPlaysSalesAndComments() {
        // One more paid order for video 704 puts its course, 103, on top of the sales board.
        server.store.insert("orders", "user_id", "4", "type", 1, "status", 1, "shop_id", "704");
        Activity screen = HomeSteps.open(LeaderboardFragment.class, null);
        ((ViewPager) screen.findViewById(R.id.base_pager)).setCurrentItem(2);
        HomeSteps.shows(screen, "排行榜", "热播榜", "热销榜", "热评榜");
        // Waits for board 3 to fill before reading all three; types 1, 2 and 3 are the plays,
        // sales and comments boards.
        until(() -> !top(screen, 3).isEmpty());
        assertEquals("男士渐变推剪入门", top(screen, 1));
        assertEquals("小店开业三十天", top(screen, 2));
        assertEquals("男士渐变推剪入门", top(screen, 3));
        HomeSteps.tap(HomeSteps.row(screen, "小店开业三十天"));
        Intent course = HomeSteps.started();
        assertEquals(CourseDetailActiviy.class.getName(), course.getComponent().getClassName());
        assertEquals("103", course.getStringExtra("courseId"));
    }

    @Test
    public void topicsOpenTheirCourses() {
        Activity topics = HomeSteps.open(WonderfulTopicFragment_Home.class, null);
        HomeSteps.tap(HomeSteps.row(topics, "开店必修专题"));
        Activity topic = AppDriver.next();
        // The buy button shows the topic's price.
        HomeSteps.shows(topic, "专题详情", "开店必修专题", "小店开业三十天", "朋友圈营销实战", "购买学习（￥29.9）");
        HomeSteps.tap(HomeSteps.row(topic, "朋友圈营销实战"));
        Intent course = HomeSteps.started();
        assertEquals(CourseDetailActiviy.class.getName(), course.getComponent().getClassName());
        assertEquals("104", course.getStringExtra("courseId"));
    }

    @Test
    public void buyingATopicOpensItsOrderAndABoughtTopicSaysSo() {
        // User 1 owns topic 801, so its detail screen shows it as bought.
        bought("1", 3, "801", 19.9, 18);
        Activity topics = HomeSteps.open(WonderfulTopicFragment_Home.class, null);
        HomeSteps.tap(HomeSteps.row(topics, "剪发进阶专题"));
        Activity bought = AppDriver.next();
        HomeSteps.shows(bought, "已购买");
        AppDriver.click(bought, R.id.base_list_buy);
        // On a bought topic, the buy button starts nothing.
        assertEquals(null, HomeSteps.started());

        HomeSteps.tap(HomeSteps.row(topics, "开店必修专题"));
        Activity topic = AppDriver.next();
        AppDriver.pass(1000);
        AppDriver.click(topic, R.id.base_list_buy);
        Intent order = HomeSteps.started();
        assertEquals("com.brasatia.fragment.CommitOrderFragment", order.getStringExtra("class_name"));
        // A topic order is flagged isMany and carries type 3, the topic id 802 in the course id
        // field, and the price.
        assertTrue(order.getBooleanExtra("isMany", false));
        ViedeoPay pay = (ViedeoPay) order.getSerializableExtra("videoPay");
        assertEquals(3, pay.getType());
        assertEquals("802", pay.getCourseId());
        assertEquals(29.9, pay.getMoney(), 0.001);
        // Launching the captured intent shows the order screen with the topic title and the unit
        // price.
        HomeSteps.shows(AppDriver.launch(order), "开店必修专题", "单价: ￥29.9", "立即购买");
    }
}
