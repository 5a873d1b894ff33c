/*
 * Tests the course detail screen. Each test opens it by intent for a course id and an optional
 * resume time, waits until it has loaded, then acts on it and checks the screen, the next started
 * activity or the records on the test server. loaded is the shared wait: it returns once the
 * title, teacher name and recommendation list are filled, or once the activity is finishing, which
 * is how an unknown course shows. Video tests must call playable before opening the screen so that
 * the media player knows the video's length, and then call play to start it.
 */
package com.brasatia.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.event.BussEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import cn.jzvd.JZMediaManager;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course detail, logged in as user 1 (owns 702, and 703 through topic 801; not 704). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends AppTest {
    @Before
    public void start() {
        Await.login("13800000001");
    }

    /**
     * Compares against the latest toast only, so an earlier toast with the same text no longer
     * counts.
     */
    static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the helper in the comment list test, the position here is used directly as the
     * adapter position, with no offset.
     */
    static RecyclerView.ViewHolder row(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    /**
     * continueTime is a number of seconds written as a string, or null to start from the
     * beginning.
     */
    private static Intent detail(String courseId, String continueTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActiviy.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("continueTime", continueTime);
        return intent;
    }

    private static Activity open(String courseId, String continueTime) {
        return loaded(AppDriver.launch(detail(courseId, continueTime)));
    }

    private static Activity loaded(final Activity a) {
        // Because && binds tighter than ||, a finishing activity ends the wait at once; otherwise
        // the title, the teacher name and the recommendation list must all be filled.
        until(() -> a.isFinishing() || !text(a, R.id.course_title_Tv).isEmpty() && !text(a, R.id.nickName).isEmpty()
                && ((RecyclerView) a.findViewById(R.id.recor_recyclerView)).getAdapter().getItemCount() > 0);
        return a;
    }

    /** A finger's tap, which (unlike performClick) does nothing on a view that is not clickable. */
    private static void tap(View v) {
        // Down and up share one timestamp, so the pair reads as a quick tap at point (1, 1) of the
        // view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.pass(200);
    }

    /** Lets the stand-in player play a seeded video of this length. */
    private void playable(String videoId, int seconds) {
        // Only this URL, built from the server's base URL and the video id, gets a duration of
        // seconds times 1000 ms and no preparation delay; for example, 600 seconds becomes 600000
        // ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl + "/oss/seed/video" + videoId + ".mp4"),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
    }

    private static void play(Activity a) {
        ((cn.jzvd.JZVideoPlayerStandard) a.findViewById(R.id.simple_play)).thumbImageView.performClick();
        AppDriver.pass(300);
    }

    @Test
    public void detailShowsTheCourseItsTeacherAndRecommendationsAndAsksForACourse() {
        Activity a = open("101", null);
        List<String> texts = AppDriver.texts(a);
        assertTrue(texts.toString(), texts.contains("第一节 工具与分区"));
        assertEquals("免费视频", text(a, R.id.immed_have_Tv));
        // Course 101 has the three seeded comments.
        assertEquals("评论(3)", text(a, R.id.comment_Tv));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.catalog_RecyclerView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recor_recyclerView)).getAdapter().getItemCount());
        assertEquals(server.store.byId("teachers", "201").getString("name"), text(a, R.id.nickName));

        AppDriver.click(a, R.id.Three_Lin);
        // Tapping the teacher area opens the teacher page for id 201.
        assertEquals("201", shadowOf(a).getNextStartedActivity().getStringExtra("teacherId"));
        AppDriver.click(a, R.id.askCourseLL);
        Activity ask = AppDriver.next();
        assertEquals("ContainerActivity / RequestCourseFragment_Home", AppDriver.name(ask));
        assertEquals(2, ask.getIntent().getIntExtra("cross", 0));
    }

    @Test
    public void anUnknownCourseToastsAndCloses() {
        // No course has id 999, so loaded returns because the activity is finishing.
        Activity a = open("999", null);
        assertTrue(a.isFinishing());
        assertEquals("内容不存在或已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewStopsAtTheFreeTimeAfterSeekingToTheContinueTime() {
        playable("704", 1500);
        // Course 103 plays video 704, which user 1 does not own, and resumes at 58 seconds.
        Activity a = open("103", "58");
        assertEquals("立即拥有", text(a, R.id.immed_have_Tv));
        play(a);
        assertEquals("免费观看时间为：60秒", ShadowToast.getTextOfLatestToast());
        // The resume time was applied: 58 seconds is 58000 ms.
        assertTrue(JZMediaManager.instance().mediaPlayer.getCurrentPosition() >= 58000);
        assertEquals(View.GONE, a.findViewById(R.id.freeRv).getVisibility());
        // Three seconds from 58 passes the 60-second free limit, so the free-time panel replaces
        // the video and playback stops.
        AppDriver.pass(3000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.freeRv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.videoRv).getVisibility());
        assertTrue(!JZMediaManager.instance().mediaPlayer.isPlaying());
    }

    @Test
    public void aCatalogRowSwitchesToThatEpisode() {
        // User 1 buys video 702 first, so switching to the second episode shows it as owned with
        // its price.
        bought("1", 1, "702", 9.9, 20);
        final Activity a = open("101", null);
        // Catalog row 1 is the second episode.
        row(a, R.id.catalog_RecyclerView, 1).itemView.performClick();
        until(() -> text(a, R.id.course_title_Tv).equals("第二节 渐变推剪"));
        assertEquals("已经拥有", text(a, R.id.immed_have_Tv));
        assertEquals("￥9.9", text(a, R.id.prise_Tv));
    }

    @Test
    public void buyingOpensTheOrderForTheVideoAndAPaymentReloads() {
        // Built through a controller rather than AppDriver so that the test can pause and resume
        // this same activity later.
        ActivityController<CourseDetailActiviy> c = Robolectric.buildActivity(CourseDetailActiviy.class,
                detail("103", null)).setup();
        final Activity a = loaded(c.get());
        // A real tap instead of performClick, so the last check can tell whether the button still
        // reacts.
        tap(a.findViewById(R.id.immed_have_Tv));
        Activity order = AppDriver.next();
        assertEquals("ContainerActivity / CommitOrderFragment", AppDriver.name(order));
        // The order receives the video rather than the course: course 103 maps to video 704, with
        // type 1.
        ViedeoPay pay = (ViedeoPay) order.getIntent().getSerializableExtra("videoPay");
        assertEquals("704", pay.getCourseId());
        assertEquals(1, pay.getType());
        assertTrue(AppDriver.texts(order).toString(), AppDriver.texts(order).contains("单价: ￥29.9"));

        // Records the payment on the server, then posts the event sent after paying; the screen
        // reloads and finds the video owned.
        server.store.insert("orders", "user_id", "1", "shop_id", "704", "type", 1, "status", 1);
        EventBus.getDefault().post(new BussEvent(BussEvent.After_Pay));
        until(() -> text(a, R.id.immed_have_Tv).equals("已经拥有"));
        // Pausing and resuming checks that the owned state survives the screen returning to the
        // front.
        c.pause().resume();
        AppDriver.pass(500);
        tap(a.findViewById(R.id.immed_have_Tv));
        // Once the video is owned, tapping the button starts no activity.
        assertNull(AppDriver.next());
    }

    @Test
    public void theStarCollectsAndUncollectsTheVideo() {
        Activity a = open("101", null);
        // Video 701 starts out collected, so the first tap removes it and the second adds it back.
        AppDriver.click(a, R.id.fav_Img);
        until(() -> toasted("取消收藏成功"));
        assertNull(server.store.first("collects", "user_id", "1", "kind", "3", "target_id", "701"));
        AppDriver.click(a, R.id.fav_Img);
        until(() -> toasted("收藏成功"));
        assertNotNull(server.store.first("collects", "user_id", "1", "kind", "3", "target_id", "701"));
        // The star is checked by the resource its drawable was created from.
        assertEquals(R.mipmap.collected, shadowOf(((ImageView) a.findViewById(R.id.fav_Img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharingCountsTheShare() {
        Activity a = open("101", null);
        AppDriver.click(a, R.id.shareImg);
        // The share buttons live in a popup window, not in the activity's own layout.
        popup(a).findViewById(R.id.shareWechat).performClick();
        // The share is recorded against course 101 with type 1.
        until(() -> server.store.first("shares", "user_id", "1", "target_id", "101", "type", 1) != null);
    }

    /** The window a popup opened last. */
    static View popup(Activity a) {
        // Windows are listed in the order they were added, so the last one belongs to the latest
        // popup.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        return windows.get(windows.size() - 1);
    }

    @Test
    public void commentsPreviewTakesACommentAReplyAndALikeAndOpensTheFullList() {
        final Activity a = open("101", null);
        AppDriver.click(a, R.id.reply_Btn);
        // An empty box posts nothing and only shows a toast.
        assertEquals("请先输入评论内容...", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.reply_Et)).setText("第三节什么时候出？");
        AppDriver.click(a, R.id.reply_Btn);
        // The preview count goes from 3 to 4, and the new comment becomes row 0 of the preview
        // list.
        until(() -> text(a, R.id.comment_Tv).equals("评论(4)"));
        assertNotNull(server.store.first("comments", "user_id", "1", "target_id", "101", "type", 5,
                "content", "第三节什么时候出？"));
        until(() -> "第三节什么时候出？".equals(((TextView) row(a, R.id.comment_recyclerView, 0).itemView
                .findViewById(R.id.comment_con)).getText().toString()));

        // After the new comment, row 1 is 9002 by user 4, which was the first row before; tapping
        // it makes the next send a reply.
        row(a, R.id.comment_recyclerView, 1).itemView.findViewById(R.id.comment_container).performClick();
        assertEquals("回复@" + server.store.byId("users", "4").getString("username"),
                ((EditText) a.findViewById(R.id.reply_Et)).getHint().toString());
        ((EditText) a.findViewById(R.id.reply_Et)).setText("同问");
        AppDriver.click(a, R.id.reply_Btn);
        until(() -> toasted("评论回复成功"));
        // As on the full list, the reply is stored with type 8 against comment 9002.
        assertNotNull(server.store.first("comments", "user_id", "1", "target_id", "9002", "type", 8, "at_user_id", "4"));

        row(a, R.id.comment_recyclerView, 1).itemView.findViewById(R.id.comment_up_num).performClick();
        until(() -> server.store.first("likes", "user_id", "1", "kind", "comment", "target_id", "9002") != null);

        // The full list is opened with comment type 5 and the course id, under the keys that the
        // comment list screen reads.
        AppDriver.click(a, R.id.commentLL);
        Intent all = shadowOf(a).getNextStartedActivity();
        assertEquals(5, all.getIntExtra("commenttype", 0));
        assertEquals("101", all.getStringExtra("gameid"));
    }

    @Test
    public void leavingSavesThePlayPosition() {
        playable("701", 600);
        final Activity a = open("101", null);
        play(a);
        AppDriver.pass(5000);
        // Read before leaving and kept in whole seconds: integer division drops the milliseconds,
        // so 5300 ms becomes 5.
        int seconds = ((cn.jzvd.JZVideoPlayer) a.findViewById(R.id.simple_play)).getCurrentPositionWhenPlaying() / 1000;
        assertTrue(seconds >= 5);
        AppDriver.click(a, R.id.back_Img);
        until(a::isFinishing);
        // Leaving through the back button stores that second count as the continue time for video
        // 701.
        assertEquals(seconds + "", server.store.first("plays", "user_id", "1", "video_id", "701").getString("continue_time"));
    }
}
