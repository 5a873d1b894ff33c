/*
 * Tests cover the offline activity list, its filter-bar popups, keyword search with recent words,
 * the list of all activities and a teacher's activities. rows keeps only the texts that start with
 * the activity prefix, in screen order, so other labels don't affect list comparisons. filter
 * opens a bar button's popup and taps an entry in it. keys reads stored activity keywords in store
 * order. Each test logs in on its own, because the accounts differ between tests.
 */
package com.brasatia.find;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.fragment.UnLineTotalFragment;
import com.brasatia.fragment.UnLineTeacherFragment;
import com.brasatia.fragment.UnlineActivityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline activities, their filters and keywords, all of them, a teacher's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OfflineActivityTest extends AppTest {
    /**
     * The constants are named by the activityId that each row's detail intent carries in the tests
     * below.
     */
    private static final String A301 = "活动：杭州发型师技术沙龙";
    private static final String A302 = "活动：广州门店经营培训";
    private static final String A303 = "活动：深圳烫染新品发布会";

    private static List<String> rows(Activity a) {
        List<String> out = new ArrayList<>();
        for (String t : FindUi.texts(FindUi.root(a))) {
            // Only titles with this prefix count as rows, so headers and filter labels are left
            // out.
            if (t.startsWith("活动：")) {
                out.add(t);
            }
        }
        return out;
    }

    /** Opens a filter of the bar and picks an entry of its popup. */
    private static void filter(Activity a, int button, String entry) {
        // The popup has to exist before FindUi.popup reads the latest popup window, so the settle
        // comes between the button click and the tap.
        a.findViewById(button).performClick();
        Await.settle();
        FindUi.tap(FindUi.popup(), entry);
    }

    /**
     * Unlike a time-sorted read, these rows come back in store order, and
     * anEmptyKeywordDoesNotSearch relies on that order.
     */
    private List<String> keys() {
        List<String> out = new ArrayList<>();
        for (JSONObject k : server.store.rows("activityKeys", "user_id", "1")) {
            out.add(k.getString("name"));
        }
        return out;
    }

    @Test
    public void filtersNarrowTheListAndARowOpensItsDetail() {
        Await.login("13800000001");
        Activity a = FindUi.open(UnlineActivityFragment.class, null);
        // With no filters the list shows all three rows in the order 301, 302, 303.
        assertEquals(Arrays.asList(A301, A302, A303), rows(a));
        FindUi.tap(FindUi.root(a), A302);
        Intent detail = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParticpiateInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", detail.getStringExtra("activityId"));
        // The image extra is the server's base URL plus the seeded image path for activity 302.
        assertEquals(server.baseUrl + "/oss/seed/activity302.png", detail.getStringExtra("imageUrl"));

        // Each filter narrows the list further. State leaves 301 and 303, and the month then
        // leaves only 303.
        filter(a, R.id.state, "进行中");
        assertEquals(Arrays.asList(A301, A303), rows(a));
        filter(a, R.id.month, "9月");
        assertEquals(Arrays.asList(A303), rows(a));
        filter(a, R.id.kind, "技术沙龙");
        filter(a, R.id.select, "深圳市");
        filter(a, R.id.host, "深圳美业联盟");
        assertEquals(Arrays.asList(A303), rows(a));
        // The button labels show the picked entries, and long ones are cut: the three-character
        // city shows as its first two characters plus "...", and the six-character host as its
        // first three plus "...".
        assertEquals(Arrays.asList("进行中", "9月", "技术沙龙", "深圳...", "深圳美..."), Arrays.asList(
                text(a, R.id.state_btn_tv), text(a, R.id.month_btn_tv), text(a, R.id.kind_btn_tv),
                text(a, R.id.select_btn_tv), text(a, R.id.host_btn_tv)));
        // A different kind with the other filters still set matches nothing, so the empty layout
        // shows.
        filter(a, R.id.kind, "经营培训");
        assertTrue(a.findViewById(R.id.search_no_layout).isShown());
        // The kind stays at its last pick while every other filter goes back to all, so only 302
        // is left.
        filter(a, R.id.state, "全部");
        filter(a, R.id.month, "全部");
        filter(a, R.id.select, "全部");
        filter(a, R.id.host, "全部");
        assertEquals(Arrays.asList(A302), rows(a));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void keywordSearchResetsFiltersAndKeepsRecentWords() {
        Await.login("13800000001");
        Activity a = FindUi.open(UnlineActivityFragment.class, null);
        filter(a, R.id.state, "已结束");
        assertEquals(Arrays.asList(A302), rows(a));
        EditText box = (EditText) a.findViewById(R.id.searchEv);
        // Focus alone brings up the recent-word list before anything is typed.
        box.requestFocus();
        Await.settle();
        assertTrue(a.findViewById(R.id.search_text_recycle).isShown());
        assertTrue(FindUi.texts(FindUi.root(a)).containsAll(Arrays.asList("最近搜索", "清空", "沙龙", "培训")));
        box.setText("杭州");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.settle();
        // A keyword search puts the state label back to its default and drops the earlier ended
        // filter, so 301 shows.
        assertEquals("状态", text(a, R.id.state_btn_tv));
        assertEquals(Arrays.asList(A301), rows(a));
        // containsAll is used because only membership matters here, not order.
        assertTrue(keys().containsAll(Arrays.asList("沙龙", "培训", "杭州")));

        box.requestFocus();
        Await.settle();
        // Tapping a recent word searches it directly and lists only 302.
        FindUi.tap(FindUi.root(a), "培训");
        assertEquals(Arrays.asList(A302), rows(a));
        box.requestFocus();
        Await.settle();
        // As in the search screen, a long press reveals the tag's delete icon under its parent
        // view.
        FindUi.find(FindUi.root(a), "沙龙").performLongClick();
        View delete = ((View) FindUi.find(FindUi.root(a), "沙龙").getParent()).findViewById(R.id.search_tag_delete);
        delete.performClick();
        Await.settle();
        assertFalse(keys().contains("沙龙"));
        View recent = a.findViewById(R.id.search_text_recycle);
        // Texts are read only from the recent list, so titles elsewhere on screen don't affect
        // this check.
        assertFalse(FindUi.texts(recent).contains("沙龙"));
        FindUi.tap(recent, "清空");
        assertTrue(keys().isEmpty());
        assertFalse(FindUi.texts(recent).contains("培训"));
    }

    @Test
    public void anEmptyKeywordDoesNotSearch() {
        Await.login("13800000001");
        Activity a = FindUi.open(UnlineActivityFragment.class, null);
        EditText box = (EditText) a.findViewById(R.id.searchEv);
        box.requestFocus();
        Await.settle();
        // Sending search with an empty box runs no search, keeps the recent list shown and leaves
        // both stored keys in order.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.settle();
        assertTrue(a.findViewById(R.id.search_text_recycle).isShown());
        assertEquals(Arrays.asList("沙龙", "培训"), keys());
    }

    @Test
    public void allActivitiesListOngoingThenOverdue() {
        Await.login("13800000005");
        Bundle joined = new Bundle();
        // The joined flag goes to UnLineTotalFragment as a Bundle extra, just as its callers pass
        // it.
        joined.putBoolean("joined", true);
        Activity mine = FindUi.open(UnLineTotalFragment.class, joined);
        FindUi.tap(FindUi.root(mine), "去看看线下活动");
        // The tap opens a new activity, which needs its own settle before its list is read.
        Activity a = AppDriver.next();
        Await.settle();
        assertEquals("ContainerActivity / UnLineFragment", AppDriver.name(a));
        // Per the test name, ongoing activities come first and overdue ones after, giving the
        // order 301, 303, 302.
        assertEquals(Arrays.asList(A301, A303, A302), rows(a));
        FindUi.tap(FindUi.root(a), A303);
        Intent detail = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("303", detail.getStringExtra("activityId"));
    }

    @Test
    public void aTeachersActivitiesOpenTheirDetail() {
        Await.login("13800000002");
        Bundle args = new Bundle();
        // The title extra is expected to show as text on the screen.
        args.putString("title", "线下活动");
        Activity a = FindUi.open(UnLineTeacherFragment.class, args);
        assertTrue(FindUi.texts(FindUi.root(a)).contains("线下活动"));
        assertEquals(Arrays.asList(A301, A303), rows(a));
        FindUi.tap(FindUi.root(a), A301);
        Intent detail = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParticpiateInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("activityId"));
    }
}
