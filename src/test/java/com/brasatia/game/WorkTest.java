/*
 * Exercises a competition work's detail screen and the user's own works list against the server
 * store. Most tests reach the work as a logged-in user through the games screen and the spring
 * game's ranking, act through the bottom tabs or the comment box, then wait until the store row
 * and the screen agree. icon reads the resource id of a tab's left drawable, which is how the
 * voted and favourite states are checked.
 */
package com.brasatia.game;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.activity.GalleryActivity;
import com.brasatia.activity.MainActivity;
import com.brasatia.activity.WorksDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZVideoPlayer;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A work: its detail, vote, favourite, share, comments, and the user's own works. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest extends GameTestBase {

    /** User 3 opens the work 复古油头 from the ranking of the spring game. */
    private Activity work() {
        // Logs in as user 3, opens the game and taps the work's row in its ranking, then waits for
        // the entrant line so the detail has loaded.
        Activity work = tap(game("13800000003", "2030 春季发型设计大赛", false), "复古油头");
        shows(work, "参赛者：王顾客");
        return work;
    }

    @Test
    public void workDetailShowsVotesPicturesAndCountsPlays() {
        final Activity work = work();
        shows(work, "复古油头", "票数 1", "侧分油头，光泽感来自发蜡与吹风。");
        final RecyclerView pictures = (RecyclerView) work.findViewById(R.id.up_pic_recycle);
        // Waits until both pictures are laid out before the second one is tapped.
        until(() -> pictures.getChildCount() == 2);
        JZVideoPlayer video = (JZVideoPlayer) work.findViewById(R.id.work_video);
        assertTrue(video.url.endsWith("/oss/seed/work502.mp4"));
        video.startButton.performClick();
        // Starting the video sends a play; the toast and the stored entry both show 31 views.
        until(() -> "观看次数：31".equals(toast()));
        assertEquals(31, server.store.byId("entries", "502").getIntValue("views"));
        pictures.getChildAt(1).performClick();
        Activity gallery = AppDriver.next();
        assertTrue(gallery instanceof GalleryActivity);
        // Tapping picture 2 of 2 opens the gallery at that picture, titled 2/2.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void voteForAWork() {
        Activity work = work();
        AppDriver.click(work, R.id.one_Tab);
        shows(work, "票数 2");
        assertEquals("投票成功", toast());
        // The work had one vote and this one makes two; the tab icon switches to the voted
        // drawable.
        assertEquals(2, server.store.count("votes", "target_id", "502"));
        assertEquals(R.drawable.ticketed, icon(work, R.id.one_Tab));
    }

    @Test
    public void favouriteAWork() {
        final Activity work = work();
        AppDriver.click(work, R.id.three_Tab);
        // Kind 5 marks a favourite of a work; the first tap adds the row and the second removes
        // it, each time with the matching icon.
        until(() -> server.store.first("collects", "user_id", "3", "kind", "5", "target_id", "502") != null
                && icon(work, R.id.three_Tab) == R.drawable.collected);
        AppDriver.click(work, R.id.three_Tab);
        until(() -> server.store.first("collects", "user_id", "3", "kind", "5", "target_id", "502") == null
                && icon(work, R.id.three_Tab) == R.drawable.collect);
    }

    @Test
    public void shareAWorkCountsTheShare() {
        Activity work = work();
        AppDriver.click(work, R.id.two_Tab);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.shareFriend).performClick();
        // Sharing to a friend is stored as type 6 and opens the system share chooser.
        until(() -> server.store.first("shares", "user_id", "3", "target_id", "502", "type", 6) != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(work).getNextStartedActivity().getAction());
    }

    @Test
    public void commentOnAWorkAndOpenAllComments() {
        Activity work = work();
        ((EditText) work.findViewById(R.id.work_et)).setText("剪得真利落");
        AppDriver.click(work, R.id.work_reply_Btn);
        // Comments on works are type 7; the same type and the work id, under the gameid extra, are
        // passed to the full comment list.
        until(() -> server.store.first("comments", "user_id", "3", "target_id", "502", "type", 7) != null);
        shows(work, "剪得真利落");
        AppDriver.click(work, R.id.comment_next);
        Intent all = shadowOf(work).getNextStartedActivity();
        assertEquals(CommentNewActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(7, all.getIntExtra("commenttype", -1));
        assertEquals("502", all.getStringExtra("gameid"));
    }

    @Test
    public void emptyCommentIsNotSent() {
        Activity work = work();
        // With an empty box the total count of comments must not change.
        int before = server.store.count("comments");
        AppDriver.click(work, R.id.work_reply_Btn);
        assertEquals("请先输入评论内容...", toast());
        assertEquals(before, server.store.count("comments"));
    }

    @Test
    public void myWorksOpenAcceptedOnesAndToastTheOthers() {
        Await.login("13800000001");
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(3).performClick();
        AppDriver.pass(500);
        Activity mine = open(main, R.id.my_address);
        shows(mine, "纹理烫短发", "报名中", "清爽渐变短发", "已报名", "蜜桃挑染", "比赛已结束", "一等奖");
        // A work that has not been accepted only toasts and starts nothing; an accepted one opens
        // the work detail with its id.
        row(mine, "纹理烫短发").performClick();
        assertEquals("您还没有报名成功", toast());
        assertNull(shadowOf(mine).getNextStartedActivity());
        Activity work = tap(mine, "蜜桃挑染");
        assertTrue(work instanceof WorksDetailActivity);
        assertEquals("503", work.getIntent().getStringExtra("workId"));
    }

    private static int icon(Activity screen, int id) {
        // Index 0 of getCompoundDrawables is the left drawable; its shadow gives the resource it
        // was made from.
        return shadowOf(((TextView) screen.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }
}
