/*
 * Robolectric tests for the "me" screens about collections, the icon tabs and watch history. They
 * use MeTestBase helpers to open ContainerActivity screens, find rows by text, tap inside rows or
 * pages, and read the started intents. Each test logs in first: user 1 has collections and play
 * history, and user 2 has neither. After each action the test checks both the screen and the rows
 * of the test server's store.
 */
package com.brasatia.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.fragment.MyCollectionFragment;
import com.brasatia.fragment.StarActiyFragment_;
import com.brasatia.fragment.StarPersonFragment_;
import com.brasatia.fragment.TabIconFragment;
import com.brasatia.fragment.WatchHistoryFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My collection, the icon tabs, watch history. */
@RunWith(RobolectricTestRunner.class)
public class CollectionHistoryTest extends MeTestBase {

    /**
     * Logs in as user 1 and opens the collection screen. It then switches the pager to the given
     * tab, which is 0 for teachers, 1 for videos and 2 for activities, and settles so the tab has
     * loaded before rows are read.
     */
    private Activity collection(int tab) {
        Await.login("13800000001");
        Activity screen = container(MyCollectionFragment.class, null);
        ((ViewPager) screen.findViewById(R.id.base_pager)).setCurrentItem(tab);
        settle();
        return screen;
    }

    @Test
    public void collectedTeachersAndActivitiesOpenTheirPages() {
        Activity screen = collection(0);
        tapIn(row(screen, "刘美染"), 0);
        // A collected teacher opens that teacher's page with "teacherId" 202.
        assertEquals("202", nextIntent().getStringExtra("teacherId"));
        ((ViewPager) screen.findViewById(R.id.base_pager)).setCurrentItem(2);
        settle();
        tapIn(row(screen, "杭州发型师技术沙龙"), 0);
        Intent activity = nextIntent();
        // The third tab mixes activities, games and works. Each opens with its own extra:
        // "activityId", "gameid" or "workId".
        assertEquals("ParticpiateInfoActivity", screen(activity));
        assertEquals("301", activity.getStringExtra("activityId"));
        tapIn(row(screen, "春季发型设计大赛"), 0);
        assertEquals("401", nextIntent().getStringExtra("gameid"));
        tapIn(row(screen, "复古油头"), 0);
        assertEquals("502", nextIntent().getStringExtra("workId"));
    }

    @Test
    public void collectedVideosPlayUncollectAndShare() {
        Activity screen = collection(1);
        tapIn(row(screen, "第一节 工具与分区"), R.id.videoLL);
        Intent play = nextIntent();
        assertEquals("CourseDetailActiviy", screen(play));
        assertEquals("101", play.getStringExtra("courseId"));
        // A collected video opens the course detail with both the course id and the video id.
        assertEquals("701", play.getStringExtra("videoId"));

        tapIn(row(screen, "挑染全流程"), R.id.share_imageview);
        tapInPopup(R.id.shareWechat);
        // Sharing to WeChat is stored as a share of type 7 for video 703.
        assertEquals(1, server.store.count("shares", "user_id", "1", "target_id", "703", "type", 7));

        tapIn(row(screen, "第一节 工具与分区"), R.id.collection_imageview);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Removing a video from the collection deletes its collect row of kind "3".
        assertEquals(0, server.store.count("collects", "user_id", "1", "kind", "3", "target_id", "701"));
    }

    @Test
    public void editDeletesTheTickedTeachers() {
        Activity screen = collection(0);
        // The "next" button switches the list into edit mode, which shows the tick boxes.
        AppDriver.click(screen, R.id.next_tv);
        tapIn(row(screen, "张一刀"), R.id.check);
        // Delete is pressed inside the teacher page of the pager, because each tab has its own
        // delete button.
        tapIn(screen, StarPersonFragment_.class, R.id.delete_Tv);
        assertNull(server.store.byId("collects", "9203"));
        // Only the ticked collect row (9203) is removed, and 9204 stays.
        assertTrue(server.store.byId("collects", "9204") != null);
        String shown = texts(screen);
        assertFalse(shown, shown.contains("张一刀"));
        assertTrue(shown, shown.contains("刘美染"));
        // The delete bar is hidden again once the delete has finished.
        assertEquals(View.GONE, page(screen, StarPersonFragment_.class).findViewById(R.id.deleteLin).getVisibility());
    }

    @Test
    public void deleteWithNothingTicked() {
        Activity screen = collection(2);
        AppDriver.click(screen, R.id.next_tv);
        tapIn(screen, StarActiyFragment_.class, R.id.delete_Tv);
        assertEquals("请选择要删除项...", ShadowToast.getTextOfLatestToast());
        // Kinds 1, 4 and 5 are the third tab's collections. Their total of 3 is unchanged when
        // delete is pressed with nothing ticked.
        assertEquals(3, server.store.count("collects", "user_id", "1", "kind", "1")
                + server.store.count("collects", "user_id", "1", "kind", "4")
                + server.store.count("collects", "user_id", "1", "kind", "5"));
    }

    @Test
    public void nothingCollected() {
        Await.login("13800000002");
        Activity screen = container(MyCollectionFragment.class, null);
        assertTrue(texts(screen), texts(screen).contains("暂无收藏"));
        AppDriver.click(screen, R.id.next_tv);
        // With no collections, entering edit mode shows a toast instead.
        assertEquals("暂无收藏的讲师...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void iconTabsShowThreeTabsAndLoadNothing() {
        Await.login("13800000001");
        Activity screen = container(TabIconFragment.class, null);
        String shown = texts(screen);
        assertTrue(shown, shown.contains("One") && shown.contains("Two") && shown.contains("Three"));
        // The icon tab screen shows its three tabs but loads no teacher data.
        assertFalse(shown, shown.contains("张一刀"));
    }

    @Test
    public void historyBySectionAndContinuePlaying() {
        Await.login("13800000001");
        Activity screen = container(WatchHistoryFragment_.class, null);
        String shown = texts(screen);
        // History rows show the watched share of each video as a percentage with two decimals.
        assertTrue(shown, shown.contains("第一节 工具与分区") && shown.contains("已学习20.00%"));
        tapIn(row(screen, "挑染全流程"), 0);
        Intent play = nextIntent();
        assertEquals("CourseDetailActiviy", screen(play));
        assertEquals("102", play.getStringExtra("courseId"));
        assertEquals("703", play.getStringExtra("videoId"));
        // Continuing a video passes the saved position as the string "600" under "continueTime",
        // and the history screen finishes.
        assertEquals("600", play.getStringExtra("continueTime"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editDeletesTheTickedHistory() {
        Await.login("13800000001");
        Activity screen = container(WatchHistoryFragment_.class, null);
        AppDriver.click(screen, R.id.next_tv);
        tapIn(row(screen, "第一节 工具与分区"), R.id.checkLayout);
        tapIn(row(screen, "纹理烫卷杠"), R.id.checkLayout);
        AppDriver.click(screen, R.id.delete_Tv);
        settle();
        assertNull(server.store.byId("plays", "9401"));
        assertNull(server.store.byId("plays", "9407"));
        // User 1 starts with 6 plays (see `deleteHistoryWithNothingTicked`). Deleting the two
        // ticked ones, 9401 and 9407, leaves 4.
        assertEquals(4, server.store.count("plays", "user_id", "1"));
        String shown = texts(screen);
        assertFalse(shown, shown.contains("纹理烫卷杠"));
        assertTrue(shown, shown.contains("选址与装修"));
    }

    @Test
    public void noHistory() {
        Await.login("13800000002");
        Activity screen = container(WatchHistoryFragment_.class, null);
        assertTrue(texts(screen), texts(screen).contains("亲，暂无播放记录哦(⊙o⊙)！"));
        AppDriver.click(screen, R.id.next_tv);
        // With no history, entering edit mode shows a toast instead.
        assertEquals("暂无播放记录...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteHistoryWithNothingTicked() {
        Await.login("13800000001");
        Activity screen = container(WatchHistoryFragment_.class, null);
        AppDriver.click(screen, R.id.next_tv);
        AppDriver.click(screen, R.id.delete_Tv);
        assertEquals("请选择要删除项...", ShadowToast.getTextOfLatestToast());
        // All 6 plays remain.
        assertEquals(6, server.store.count("plays", "user_id", "1"));
    }
}
