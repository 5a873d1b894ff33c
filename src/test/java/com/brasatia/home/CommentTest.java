/*
 * Drives the full comment list screen through the test server. Each test opens the list for one
 * item and comment type, acts on its rows and input box, then checks both the shown rows and the
 * records the server stored. The helpers share one convention: a comment position is its index
 * among comments, and row adds one to reach the adapter position, because the list counts one row
 * before the comments and one after them. Each test logs in first, so posted, liked and deleted
 * records belong to that user.
 */
package com.brasatia.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The full comment screen on course 101, logged in as user 1. Its list, newest
 * first: 9002 by user 4, 9001 by user 1, then 9003, user 2's reply to 9001.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends AppTest {
    @Before
    public void start() {
        Await.login("13800000001");
    }

    /**
     * Waits until the first comment has text or the empty-list message shows, so callers start
     * from a loaded list either way.
     */
    private static Activity open(String gameId, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentNewActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("commenttype", type);
        final Activity a = AppDriver.launch(intent);
        until(() -> !content(a, 0).isEmpty() || AppDriver.texts(a).contains("暂无评论"));
        return a;
    }

    /**
     * Returns null when that row has no bound view holder, for instance while it is not yet loaded
     * or laid out.
     */
    private static View row(Activity a, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) a.findViewById(R.id.comment_recycle))
                .findViewHolderForAdapterPosition(position + 1);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Returns an empty string rather than failing when the row is not bound yet, so it can be
     * polled inside until.
     */
    private static String content(Activity a, int position) {
        View row = row(a, position);
        TextView content = row == null ? null : (TextView) row.findViewById(R.id.comment_con);
        return content == null ? "" : content.getText().toString();
    }

    /**
     * Unlike content, this fails with a NullPointerException if the row is not bound, and the
     * count text is trimmed before it is compared.
     */
    private static String likes(Activity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.comment_up_num)).getText().toString().trim();
    }

    /**
     * The same box and button post a new comment or a reply, depending on whether a comment was
     * tapped first.
     */
    private static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.work_et)).setText(text);
        a.findViewById(R.id.work_reply_Btn).performClick();
    }

    private String name(String userId) {
        return server.store.byId("users", userId).getString("username");
    }

    @Test
    public void aCommentIsPostedWithTheScreensTypeAndListedFirst() {
        final Activity a = open("101", 5);
        assertEquals("期待下一节。", content(a, 0));
        // Index 2 is the seeded reply 9003, listed right after the comment it answers and prefixed
        // with the name of that comment's author.
        assertEquals("@" + name("1") + ":多练几次就熟了。", content(a, 2));
        send(a, "讲得真清楚");
        until(() -> content(a, 0).equals("讲得真清楚"));
        assertNotNull(server.store.first("comments", "user_id", "1", "target_id", "101", "type", 5, "content", "讲得真清楚"));
        // A successful send also empties the input box.
        assertEquals("", ((EditText) a.findViewById(R.id.work_et)).getText().toString());
    }

    /** Adds comments by user 5 on course 101, newer than the seeded ones. */
    private void addComments(int count) {
        // Dates count down one millisecond per comment from now, so comment 0 is the newest of
        // them and lists first.
        for (int i = 0; i < count; i++) {
            server.store.insert("comments", "user_id", "5", "target_id", "101", "type", 5, "content", "第" + i + "条",
                    "date", System.currentTimeMillis() - i, "is_at", 0, "at_user_id", "");
        }
    }

    /** Checks the first page of comments is full, and scrolls to its end. */
    private static RecyclerView scrolledToTheEnd(Activity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.comment_recycle);
        // One leading row, a full first page of ten comments and one trailing row; the check fails
        // if the first page is not full.
        assertEquals(1 + 10 + 1, list.getAdapter().getItemCount());
        // Position 11 is the trailing row, the last adapter position of a twelve-item list.
        list.scrollToPosition(11);
        AppDriver.pass(100);
        // Calls the idle-scroll hook directly so that the code reacting to the list settling runs
        // with the end of the list in view.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        return list;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        addComments(10);
        final Activity a = open("101", 5);
        final RecyclerView list = scrolledToTheEnd(a);
        // Ten added plus the three seeded comments make 13, so the second page brings the last
        // three.
        until(() -> list.getAdapter().getItemCount() == 1 + 13 + 1);
        list.scrollToPosition(13);
        // The seeded reply 9003 is the oldest entry and ends up last, at comment index 12, once
        // the list scrolls there.
        until(() -> content(a, 12).equals("@" + name("1") + ":多练几次就熟了。"));
    }

    @Test
    public void anEmptyPageAfterAFullOneKeepsTheList() {
        // Seven added plus three seeded make exactly ten, one full page, so the request for the
        // next page returns nothing.
        addComments(7);
        Activity a = open("101", 5);
        RecyclerView list = scrolledToTheEnd(a);
        AppDriver.pass(300);
        // The list keeps its twelve items after the empty page and does not switch to the
        // empty-list message.
        assertEquals(1 + 10 + 1, list.getAdapter().getItemCount());
        assertFalse(AppDriver.texts(a).toString(), AppDriver.texts(a).contains("暂无评论"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        Activity a = open("101", 5);
        int before = server.store.table("comments").size();
        send(a, "");
        assertEquals("请先输入评论内容...", ShadowToast.getTextOfLatestToast());
        // Gives any request time to reach the server before the stored comments are counted again.
        AppDriver.pass(500);
        assertEquals(before, server.store.table("comments").size());
    }

    @Test
    public void anItemWithoutCommentsSaysSo() {
        // Course 102 has no seeded comments.
        List<String> texts = AppDriver.texts(open("102", 5));
        assertTrue(texts.toString(), texts.contains("暂无评论"));
    }

    @Test
    public void tappingACommentRepliesToItsAuthor() {
        final Activity a = open("101", 5);
        // Row 0 is comment 9002 by user 4; tapping it turns the input box into a reply to that
        // user.
        row(a, 0).findViewById(R.id.comment_container).performClick();
        assertEquals("回复@" + name("4"), ((EditText) a.findViewById(R.id.work_et)).getHint().toString());
        send(a, "下周就出");
        // The reply appears at index 1, directly under the comment it answers.
        until(() -> content(a, 1).equals("@" + name("4") + ":下周就出"));
        // A reply is stored with type 8 and the parent comment's id as its target, not the course
        // id.
        assertNotNull(server.store.first("comments", "user_id", "1", "target_id", "9002", "type", 8, "at_user_id", "4"));
    }

    @Test
    public void theThumbLikesAndUnlikesAComment() {
        final Activity a = open("101", 5);
        row(a, 0).findViewById(R.id.comment_up_num).performClick();
        // The count goes from 0 to 1 on the first tap and back to 0 on the second, with the like
        // record added and then removed.
        until(() -> likes(a, 0).equals("1"));
        assertNotNull(server.store.first("likes", "user_id", "1", "kind", "comment", "target_id", "9002"));
        row(a, 0).findViewById(R.id.comment_up_num).performClick();
        until(() -> likes(a, 0).equals("0"));
        assertNull(server.store.first("likes", "user_id", "1", "kind", "comment", "target_id", "9002"));
    }

    @Test
    public void onlyOnesOwnCommentCanBeDeleted() {
        final Activity a = open("101", 5);
        // The delete control shows only on rows by the logged-in user: hidden on user 4's 9002,
        // visible on user 1's 9001.
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.comment_delete).getVisibility());
        View mine = row(a, 1).findViewById(R.id.comment_delete);
        assertEquals(View.VISIBLE, mine.getVisibility());
        mine.performClick();
        // Three items remain, the leading row, 9002 and the trailing row, because deleting 9001
        // also removes its reply 9003.
        until(() -> ((RecyclerView) a.findViewById(R.id.comment_recycle)).getAdapter().getItemCount() == 1 + 1 + 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.byId("comments", "9001"));
        assertNull(server.store.byId("comments", "9003"));
    }
}
