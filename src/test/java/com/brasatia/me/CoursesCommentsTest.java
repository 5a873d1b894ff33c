/*
 * Drives the course, activity, participation and outgoing-comment screens as a logged-in user,
 * then checks both the screens they start and what the server store holds afterwards. Tests that
 * need purchases seed them with bought, then open one fragment screen through open and find a list
 * row by a text it contains with row. They tap inside that row with tapIn, then read the started
 * intent with nextIntent, the latest toast, or store counts. Both tapIn and tab call settle, so a
 * store assertion right after a tap sees the server's answer.
 */
package com.brasatia.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.fragment.MyActivityFragment;
import com.brasatia.fragment.MyCourseFragment;
import com.brasatia.fragment.MyOutCommentFragment;
import com.brasatia.fragment.PartcipateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My courses, my activities, participation, my comments. */
@RunWith(RobolectricTestRunner.class)
public class CoursesCommentsTest extends MeTestBase {

    /**
     * Logs in with this phone before opening the screen, so the screen loads that user's data; the
     * store assertions below then query user "1".
     */
    private Activity open(Class<?> screen, Bundle args) {
        Await.login("13800000001");
        return container(screen, args);
    }

    /**
     * Selects a pager page by index and then settles, so that page has loaded before row looks for
     * its text; row only searches views that are shown, so rows on other pages are never matched.
     */
    private static void tab(Activity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index);
        settle();
    }

    @Test
    public void boughtCoursesOpenCommentAndShare() {
        // Seeds two purchases before the screen opens; the test expects one to show as a course
        // row and the other as a topic row.
        bought("1", 1, "702", 9.9, 20);
        bought("1", 3, "801", 19.9, 18);
        Activity screen = open(MyCourseFragment.class, null);
        // Opening the screen is expected to add key "7" to the user's seen map on the server.
        assertTrue(server.store.byId("users", "1").getJSONObject("seen").containsKey("7"));
        tapIn(row(screen, "男士渐变推剪入门"), R.id.pic_layout);
        Intent course = nextIntent();
        assertEquals("CourseDetailActiviy", screen(course));
        assertEquals("101", course.getStringExtra("courseId"));
        tapIn(row(screen, "男士渐变推剪入门"), R.id.comment_layout);
        Intent comments = nextIntent();
        // The comment area of a course row is expected to pass commenttype 5, with the course id
        // sent under the name gameid.
        assertEquals(5, comments.getIntExtra("commenttype", 0));
        assertEquals("101", comments.getStringExtra("gameid"));
        tapIn(row(screen, "男士渐变推剪入门"), R.id.share_imageview);
        // The share choices appear in a separate window, so tapInPopup searches the last root
        // view; the QQ choice should leave exactly one share row of type 8 for course 101.
        tapInPopup(R.id.qq);
        assertEquals(1, server.store.count("shares", "user_id", "1", "target_id", "101", "type", 8));
        tapIn(row(screen, "剪发进阶专题"), R.id.pic_layout);
        Intent topic = nextIntent();
        assertEquals("TopicDetailFragment", screen(topic));
        assertTrue(topic.getBooleanExtra("isBuyOrNot", false));
    }

    @Test
    public void requestedCoursesOpenOrWaitForReview() {
        Activity screen = open(MyCourseFragment.class, null);
        // Page 1 holds requested courses: one opens CreateCourseActivity with its id, the other
        // only toasts that it is still under review.
        tab(screen, 1);
        tapIn(row(screen, "如何剪出自然的渐变"), R.id.pic_layout);
        Intent request = nextIntent();
        assertEquals("CreateCourseActivity", screen(request));
        assertEquals("601", request.getStringExtra("courseid"));
        tapIn(row(screen, "冷棕色怎么调"), R.id.pic_layout);
        assertEquals("您求的课程正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myActivitiesAndGames() {
        bought("1", 2, "302", 199.0, 60);
        Bundle args = new Bundle();
        // Passes isJoin the way the me tab's activities entry does; MeTabTest checks that extra on
        // the intent.
        args.putBoolean("isJoin", true);
        Activity screen = open(MyActivityFragment.class, args);
        assertTrue(server.store.byId("users", "1").getJSONObject("seen").containsKey("6"));
        tab(screen, 1);
        // Id 0 makes tapIn click the row itself rather than a child view.
        tapIn(row(screen, "广州门店经营培训"), 0);
        Intent activity = nextIntent();
        assertEquals("ParticpiateInfoActivity", screen(activity));
        assertEquals("302", activity.getStringExtra("activityId"));
        // Page 2 lists games; a game row is expected to open GameOverActiviy with its gameid.
        tab(screen, 2);
        tapIn(row(screen, "夏季染发挑战赛"), 0);
        Intent game = nextIntent();
        assertEquals("GameOverActiviy", screen(game));
        assertEquals("402", game.getStringExtra("gameid"));
    }

    @Test
    public void participationOpensAndLikes() {
        bought("1", 2, "301", 79.0, 10);
        bought("1", 2, "302", 199.0, 60);
        Activity screen = open(PartcipateFragment.class, null);
        tapIn(row(screen, "杭州发型师技术沙龙"), 0);
        assertEquals("301", nextIntent().getStringExtra("activityId"));
        tapIn(row(screen, "广州门店经营培训"), R.id.prise_up_lay);
        // A like on an activity should be stored once, with kind "3" and the activity id as
        // target.
        assertEquals(1, server.store.count("likes", "user_id", "1", "kind", "3", "target_id", "302"));
    }

    @Test
    public void participationAlreadyLiked() {
        bought("1", 2, "302", 199.0, 60);
        // A like row already exists before the screen opens, so the tap should only toast.
        server.store.insert("likes", "user_id", "1", "kind", "3", "target_id", "302", "value", "0");
        Activity screen = open(PartcipateFragment.class, null);
        tapIn(row(screen, "广州门店经营培训"), R.id.prise_up_lay);
        assertEquals("已经点赞过啦...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCommentsOpenTheirTargets() {
        Activity screen = open(MyOutCommentFragment.class, null);
        assertTrue(server.store.byId("users", "1").getJSONObject("seen").containsKey("5"));
        // Only asserts that the reply with its @ prefix is shown; the returned row is not needed.
        row(screen, "@林小满 多练几次就熟了。");
        // Each comment's content area opens the thing it was written on: a work, a course or a
        // teacher, each under its own id extra.
        tapIn(row(screen, "油头很正。"), R.id.out_content_layout);
        Intent work = nextIntent();
        assertEquals("WorksDetailActivity", screen(work));
        assertEquals("502", work.getStringExtra("workId"));
        tapIn(row(screen, "第一节就很有收获。"), R.id.out_content_layout);
        Intent course = nextIntent();
        assertEquals("CourseDetailActiviy", screen(course));
        assertEquals("101", course.getStringExtra("courseId"));
        tapIn(row(screen, "张老师的课都很实用。"), R.id.out_content_layout);
        assertEquals("201", nextIntent().getStringExtra("teacherId"));
    }

    @Test
    public void replyToAReply() {
        Activity screen = open(MyOutCommentFragment.class, null);
        // Tapping the whole reply row is expected to show the reply bar, with a hint that
        // addresses the replied-to user.
        tapIn(row(screen, "多练几次就熟了。"), 0);
        EditText text = (EditText) screen.findViewById(R.id.work_et);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.work_just_now).getVisibility());
        assertEquals("回复@张一刀", text.getHint().toString());
        text.setText("谢谢老师！");
        AppDriver.click(screen, R.id.work_reply_Btn);
        // The button is clicked through AppDriver rather than tapIn, so settle is called by hand
        // to let the post reach the server before the store is queried.
        settle();
        JSONObject reply = server.store.first("comments", "content", "谢谢老师！");
        // The new comment is expected to target comment 9003, address user 2 and carry type 8; the
        // reply bar then hides and the list shows the reply prefixed with @.
        assertEquals("9003", reply.getString("target_id"));
        assertEquals("2", reply.getString("at_user_id"));
        assertEquals(8, reply.getIntValue("type"));
        assertEquals(View.GONE, screen.findViewById(R.id.work_just_now).getVisibility());
        row(screen, "@张一刀 谢谢老师！");
    }

    @Test
    public void replyWithNoText() {
        Activity screen = open(MyOutCommentFragment.class, null);
        tapIn(row(screen, "多练几次就熟了。"), 0);
        // No settle is needed: with empty text the app toasts at once, and no comment targeting
        // 9003 may be stored.
        AppDriver.click(screen, R.id.work_reply_Btn);
        assertEquals("请先输入评论内容...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.count("comments", "target_id", "9003"));
    }

    @Test
    public void likeAndUnlike() {
        Activity screen = open(MyOutCommentFragment.class, null);
        tapIn(row(screen, "张老师的课都很实用。"), R.id.comment_up_num);
        assertEquals(1, server.store.count("likes", "user_id", "1", "kind", "comment", "target_id", "9004"));
        // The row is looked up again to read the count after the like; the second tap on the same
        // view removes the like, leaving 0 rows.
        TextView count = (TextView) row(screen, "张老师的课都很实用。").findViewById(R.id.comment_up_num);
        assertEquals("1", count.getText().toString().trim());
        tapIn(row(screen, "张老师的课都很实用。"), R.id.comment_up_num);
        assertEquals(0, server.store.count("likes", "user_id", "1", "kind", "comment", "target_id", "9004"));
    }

    @Test
    public void deleteMyComment() {
        Activity screen = open(MyOutCommentFragment.class, null);
        tapIn(row(screen, "报名了，期待现场演示。"), R.id.out_del);
        assertNull(server.store.byId("comments", "9013"));
        // Passing texts(screen) as the message makes a failure print everything that was on
        // screen.
        assertFalse(texts(screen), texts(screen).contains("报名了，期待现场演示。"));
    }
}
