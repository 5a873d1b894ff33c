/*
 * Tests cover the game screens: the ongoing and finished lists in a pager, the game detail with
 * its favourite, share, rules, comments and sign-up actions, and the works lists. Helpers from
 * GameTestBase open the screens and read them, and conditions wait through until instead of a
 * single settle. Several tests change the server store before or during a test, so the screen has
 * to reload the new rows. The helpers at the end read list sizes, row names, label texts and the
 * icon resource a tab shows.
 */
package com.brasatia.game;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.R;
import com.brasatia.activity.BaomingActivity;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.activity.GameOverActiviy;
import com.brasatia.activity.GameRuleActivity;
import com.brasatia.activity.GamingDetailActiviy;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.fragment.GameAlexFragment;
import com.brasatia.fragment.GameOverFragment;
import com.brasatia.fragment.GameTicketFragment;
import com.brasatia.fragment.GamingFragment;
import com.brasatia.utils.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Games: the ongoing and finished lists, the game detail of both kinds and its works lists. */
@RunWith(RobolectricTestRunner.class)
public class GameListTest extends GameTestBase {

    /**
     * The ongoing game titles are kept in constants because several tests open them.
     */
    private static final String SPRING = "2030 春季发型设计大赛";
    private static final String AUTUMN = "2030 秋季男士短发大赛";

    @Test
    public void ongoingGamesListRefreshesAndOpensTheGame() {
        Activity games = hotGames("13800000001");
        final XRecyclerView list = list(fragment(games, GamingFragment.class).getView(), R.id.discovery_recycle);
        // shown subtracts two from the adapter count, so a count of 4 items reads as the 2 seeded
        // games.
        until(() -> shown(list) == 2);
        // The new game row has a large end_time, so it counts as ongoing, and after the refresh
        // the list must grow to 3.
        server.store.table("games").add(JSONObject.parseObject(
                "{\"id\":\"499\",\"name\":\"新开的编发大赛\",\"start_time\":1,\"end_time\":4102444800000}"));
        list.refresh();
        until(() -> shown(list) == 3);
        Activity detail = tap(games, AUTUMN);
        assertTrue(detail instanceof GamingDetailActiviy);
        assertEquals("403", detail.getIntent().getStringExtra("gameid"));
        // Opening a game stores its thumbnail URL under gameimgurl in SPUtils.
        assertTrue(SPUtils.getStringSP("gameimgurl", "").endsWith("/oss/seed/game403_thumb.png"));
    }

    @Test
    public void finishedGamesListOpensTheGameWithItsPrizesAndMoreWorks() {
        Activity games = hotGames("13800000001");
        ((ViewPager) games.findViewById(R.id.base_pager)).setCurrentItem(1);
        final XRecyclerView list = list(fragment(games, GameOverFragment.class).getView(), R.id.discovery_recycle);
        until(() -> shown(list) == 2);
        Activity detail = tap(games, "2023 冬季烫发大赛");
        assertTrue(detail instanceof GameOverActiviy);
        shows(detail, "2023 冬季烫发大赛", "  地址：上海", "  主办方：申城美业", "优胜奖金 2000 元", "羊毛卷", "一等奖", "二等奖");
        // The more button on a finished game opens its works in a container WorksFragment.
        Activity works = open(detail, R.id.over_more);
        assertEquals("ContainerActivity / WorksFragment", AppDriver.name(works));
        shows(works, "法式慵懒卷");
    }

    @Test
    public void ongoingGameShowsItsDetailAndRanking() {
        Activity detail = game("13800000003", SPRING, false);
        shows(detail, "  地址：杭州", "  主办方：美业圈", "冠军奖金 5000 元", " 评论2", "立即报名", "清爽渐变短发", "复古油头");
        List<String> texts = AppDriver.texts(detail);
        // Comparing text positions checks the ranking order: the first work must appear before the
        // second.
        assertTrue(texts.indexOf("清爽渐变短发") < texts.indexOf("复古油头"));
        Activity work = tap(detail, "复古油头");
        assertTrue(work instanceof WorksDetailActivity);
        assertEquals("502", work.getIntent().getStringExtra("workId"));
    }

    @Test
    public void favouriteGameTogglesOnTheServerAndTheIcon() {
        final Activity detail = game("13800000001", AUTUMN, false);
        AppDriver.click(detail, R.id.three_Tab);
        // The store row with kind 4 and the collected icon must both show up before the second
        // tap, which has to remove them again.
        until(() -> server.store.first("collects", "user_id", "1", "kind", "4", "target_id", "403") != null
                && icon(detail, R.id.three_Tab) == R.drawable.collected);
        AppDriver.click(detail, R.id.three_Tab);
        until(() -> server.store.first("collects", "user_id", "1", "kind", "4", "target_id", "403") == null
                && icon(detail, R.id.three_Tab) == R.drawable.collect);
    }

    @Test
    public void aFailedFavouriteLeavesTheNextTapToFavourite() {
        final Activity detail = game("13800000001", AUTUMN, false);
        // The user's token is saved before the stop, so the new server can accept the same
        // logged-in session.
        String token = server.store.byId("users", "1").getString("token");
        server.stop();
        AppDriver.click(detail, R.id.three_Tab);
        // A tap while the server is down must end in the network-failure toast.
        until(() -> "网络连接失败，请检查网络".equals(toast()));
        // The server field is replaced, so the store used afterwards belongs to the new server.
        server = StandInServer.start();
        server.store.byId("users", "1").put("token", token);
        // After the failure the next tap must still add the favourite rather than remove it.
        AppDriver.click(detail, R.id.three_Tab);
        until(() -> server.store.first("collects", "user_id", "1", "kind", "4", "target_id", "403") != null
                && icon(detail, R.id.three_Tab) == R.drawable.collected);
    }

    @Test
    public void aGameAtNoonIsLabelledAfternoon() {
        // GregorianCalendar counts months from 0, so month 3 shows as 04, and 12:30 takes the
        // afternoon label at hour 12. The store is changed before the detail opens so the screen
        // loads the new time.
        server.store.byId("games", "401").put("start_time", new GregorianCalendar(2030, 3, 20, 12, 30).getTimeInMillis());
        Activity detail = game("13800000001", SPRING, false);
        shows(detail, "  时间：2030年04月20日  下午12点");
    }

    @Test
    public void shareGameCountsTheShare() {
        Activity detail = game("13800000001", SPRING, false);
        AppDriver.click(detail, R.id.two_Tab);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.shareWechat).performClick();
        // The share row's type is compared as the number 5, not a string, and after it the chooser
        // intent is started.
        until(() -> server.store.first("shares", "user_id", "1", "target_id", "401", "type", 5) != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void rulesAndCommentsOpenFromTheGame() {
        Activity detail = game("13800000001", SPRING, false);
        Activity rules = open(detail, R.id.immed_have_Tv);
        assertTrue(rules instanceof GameRuleActivity);
        assertEquals("比赛规则", text(rules.getWindow().getDecorView(), R.id.title_tv));
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.game_rule_web)).getLastLoadedUrl().endsWith("/share/rule.html?game=401"));
        AppDriver.click(detail, R.id.one_Tab);
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentNewActivity.class.getName(), comments.getComponent().getClassName());
        // The default of -1 separates a missing extra from the expected comment type 6.
        assertEquals(6, comments.getIntExtra("commenttype", -1));
        assertEquals("401", comments.getStringExtra("gameid"));
    }

    @Test
    public void signUpButtonFollowsTheApplyStatus() {
        Activity signedUp = game("13800000001", SPRING, false);
        shows(signedUp, "已报名");
        AppDriver.click(signedUp, R.id.reply_Btn);
        assertEquals("您已经报名", toast());
        // An account that has already applied gets a toast and starts nothing, so the next started
        // activity is null.
        assertNull(shadowOf(signedUp).getNextStartedActivity());
        Activity open = game("13800000005", AUTUMN, false);
        shows(open, "立即报名");
        AppDriver.click(open, R.id.reply_Btn);
        Intent form = shadowOf(open).getNextStartedActivity();
        assertEquals(BaomingActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("403", form.getStringExtra("gameid"));
        // The apply-status extra for an account that has not applied is "0".
        assertEquals("0", form.getStringExtra("applyatatus"));
    }

    @Test
    public void worksListsShowNewestAndMostVotedWithMyWorkPinned() {
        Activity works = open(game("13800000001", SPRING, false), R.id.match_more);
        View newest = fragment(works, GameAlexFragment.class).getView();
        final XRecyclerView byDate = list(newest, R.id.alex_recycle);
        // names reads only laid-out children that have a name view, so rows off screen are not
        // counted.
        until(() -> names(byDate).equals(Arrays.asList("层次锁骨发", "复古油头")));
        View mine = newest.findViewById(R.id.myself_layout);
        assertEquals("清爽渐变短发", text(mine, R.id.search_activities_name));
        assertEquals("票数 2", text(mine, R.id.ticket_num));
        // The user's own work is pinned in its own layout with its vote count and a two-digit
        // rank.
        assertEquals("01", text(mine, R.id.game_num));
        ((ViewPager) works.findViewById(R.id.viewPager)).setCurrentItem(1);
        final XRecyclerView byVotes = list(fragment(works, GameTicketFragment.class).getView(), R.id.alex_recycle);
        until(() -> names(byVotes).equals(Arrays.asList("复古油头", "层次锁骨发")));
        // One more vote for target 505 is expected to swap the vote ranking after the refresh.
        server.store.insert("votes", "user_id", "2", "target_id", "505", "time", 1L);
        byVotes.refresh();
        until(() -> names(byVotes).equals(Arrays.asList("层次锁骨发", "复古油头")));
        // The key is cleared first, so the later endsWith check proves the tap on the pinned work
        // wrote it.
        SPUtils.saveStringToSP("worksthumthurl", "");
        mine.performClick();
        assertEquals("501", AppDriver.next().getIntent().getStringExtra("workId"));
        assertTrue(SPUtils.getStringSP("worksthumthurl", "").endsWith("/oss/seed/work501_1.png"));
    }

    @Test
    public void worksOfAGameWithoutWorksOfferTheSignUp() {
        // With every entry of game 403 removed, the works screen shows the empty state and offers
        // sign-up.
        server.store.remove("entries", "game_id", "403");
        Activity works = open(game("13800000005", AUTUMN, false), R.id.match_more);
        shows(works, "暂无作品排名");
        // The sign-up view may not exist until the list loads, so the test waits for it before
        // clicking.
        until(() -> AppDriver.find(fragment(works, GameAlexFragment.class).getView(), "立即报名") != null);
        AppDriver.find(fragment(works, GameAlexFragment.class).getView(), "立即报名").performClick();
        Intent form = shadowOf(works).getNextStartedActivity();
        assertEquals(BaomingActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("403", form.getStringExtra("gameid"));
    }

    @Test
    public void searchWorksOfTheGame() {
        Activity works = open(game("13800000003", SPRING, false), R.id.match_more);
        Activity search = open(works, R.id.right_img);
        EditText box = (EditText) search.findViewById(R.id.searchEv);
        box.setText("油头");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search results keep only the matching work and leave out the other one.
        shows(search, "复古油头");
        assertFalse(AppDriver.texts(search).contains("清爽渐变短发"));
        assertEquals("502", tap(search, "复古油头").getIntent().getStringExtra("workId"));
    }

    private static XRecyclerView list(View root, int id) {
        return (XRecyclerView) root.findViewById(id);
    }

    private static int shown(XRecyclerView list) {
        // The two items subtracted are not counted as game rows.
        return list.getAdapter().getItemCount() - 2;
    }

    private static List<String> names(XRecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.search_activities_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(Activity screen, int id) {
        // Index 0 of getCompoundDrawables is the left drawable, and its shadow reports the
        // resource id it was created from.
        return shadowOf(((TextView) screen.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }
}
