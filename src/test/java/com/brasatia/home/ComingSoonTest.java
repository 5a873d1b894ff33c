/*
 * Tests the coming-soon course list, opened as a bare fragment through HomeSteps after user 1 logs
 * in before each test. The tests tap controls inside one list row, then wait for the row's
 * counters or icons and for matching rows in the server store, or follow the intents and screens
 * the taps start. Playing a row's video needs the media player told about its URL first, and the
 * market page's script bridge is called by hand.
 */
package com.brasatia.home;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.activity.JumpActivity;
import com.brasatia.fragment.HomeCommingFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coming-soon list (opened directly: no screen hosts it) and its actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ComingSoonTest extends AppTest {
    private Activity screen;

    @Before
    public void start() {
        Await.login("13800000001");
        screen = HomeSteps.open(HomeCommingFragment.class, null);
    }

    /**
     * Taps the view with this id inside the row that shows the title.
     */
    private void tap(String title, int id) {
        HomeSteps.tap(HomeSteps.row(screen, title).findViewById(id));
    }

    private int count(String table, Object... kv) {
        return server.store.count(table, kv);
    }

    /**
     * The save control's left drawable shows whether the course is a favourite.
     */
    private int saveIcon() {
        TextView save = (TextView) HomeSteps.row(screen, "朋友圈营销实战").findViewById(R.id.save);
        return shadowOf(save.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void listsTheUpcomingCoursesAndReloadsOnAPull() {
        HomeSteps.shows(screen, "朋友圈营销实战", "讲师：刘美染  资深讲师", "上映时间：2030-03-01", "0人看过", " 点赞 1", " 评论 0",
                "日系纹理烫");
        // A type 9 comment on course 104 is added straight to the store; only the pull refresh
        // makes the row show the new count of 1.
        server.store.insert("comments", "user_id", "4", "target_id", "104", "type", 9, "content", "期待", "date", 1L);
        ((XRecyclerView) screen.findViewById(R.id.base_list_recycler)).refresh();
        HomeSteps.shows(screen, " 评论 1");
    }

    @Test
    public void likeIsSentOnceAndCounted() {
        tap("朋友圈营销实战", R.id.prise_up_lay);
        HomeSteps.shows(screen, " 点赞 2");
        // The like is stored once with value 0, and the row count moves from 1 to 2.
        assertEquals(1, count("likes", "user_id", "1", "kind", "1", "target_id", "104", "value", "0"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondVoteIsRefusedOnTheDevice() {
        tap("朋友圈营销实战", R.id.prise_up_lay);
        HomeSteps.shows(screen, " 点赞 2");
        // After the like, the down vote is refused on the device, so no row with value 1 reaches
        // the store.
        tap("朋友圈营销实战", R.id.prise_down_lay);
        assertEquals("您已经点赞过啦...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("likes", "user_id", "1", "target_id", "104", "value", "1"));
    }

    @Test
    public void collectFlipsTheFavourite() {
        // The course starts as a favourite, so the first tap removes its kind 7 collect row and
        // the second adds it back with a toast.
        assertEquals(R.drawable.liked, saveIcon());
        tap("朋友圈营销实战", R.id.save);
        until(() -> saveIcon() == R.drawable.like);
        assertEquals(0, count("collects", "user_id", "1", "kind", "7", "target_id", "104"));
        tap("朋友圈营销实战", R.id.save);
        until(() -> saveIcon() == R.drawable.liked);
        assertEquals(1, count("collects", "user_id", "1", "kind", "7", "target_id", "104"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIsCountedAndCommentOpensTheCommentList() {
        tap("朋友圈营销实战", R.id.share_text);
        HomeSteps.share(R.id.shareWechat);
        // A share through the shareWechat item is stored as type 10.
        until(() -> count("shares", "user_id", "1", "target_id", "104", "type", 10) == 1);
        tap("朋友圈营销实战", R.id.review_lay);
        Intent comments = HomeSteps.started();
        // The review tap may start other screens first, so started intents are skipped until the
        // comment list's; it gets comment type 9 and the course id under gameid.
        while (!CommentNewActivity.class.getName().equals(comments.getComponent().getClassName())) {
            comments = HomeSteps.started();
        }
        assertEquals(9, comments.getIntExtra("commenttype", 0));
        assertEquals("104", comments.getStringExtra("gameid"));
    }

    @Test
    public void theFirstPlayOfARowIsCounted() {
        String url = server.store.byId("courses", "105").getString("course_compaign_video_url");
        // The shadow media player prepares only sources it has info for, so the row's URL is
        // registered with a 60000 ms duration before play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 10));
        MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) HomeSteps.row(screen, "日系纹理烫").findViewById(R.id.simple_play);
        HomeSteps.tap(player.startButton);
        HomeSteps.shows(screen, "看过1次");
        // The first play is counted: the row shows one view and the stored play count is 1.
        assertEquals(1, server.store.byId("courses", "105").getIntValue("play_count"));
    }

    @Test
    public void aTitleOpensTheAppMarketPage() {
        tap("朋友圈营销实战", R.id.mtitle);
        Activity page = AppDriver.next();
        assertTrue(page instanceof JumpActivity);
        WebView web = (WebView) page.findViewById(R.id.open_app);
        assertEquals("file:///android_asset/fruit.html", shadowOf(web).getLastLoadedUrl());
        ((JumpActivity.JsInteration) shadowOf(web).getJavascriptInterface("android")).openMarket();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的手机上没有安装Android应用市场和浏览器"));

        Intent market = new Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.APP_MARKET");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "market.app";
        info.activityInfo.name = "market.app.Main";
        // Once an app resolves the market category, the bridge starts a chooser wrapping a view of
        // this app's market details page.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(market, info);
        ((JumpActivity.JsInteration) shadowOf(web).getJavascriptInterface("android")).openMarket();
        Intent chooser = HomeSteps.started();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=" + page.getPackageName(), view.getDataString());
    }
}
