/*
 * Robolectric tests drive the find tab and the search screen, then check both what the screen
 * shows and what the server store holds afterwards. start logs in before every test. searchScreen
 * opens the search fragment in a container activity. search types a key and fires the keyboard
 * search action, and words reads the stored keywords back newest first, so a test can compare them
 * with an expected list. next checks the screen the last tap started and returns its intent for
 * extra checks. The size qualifier gives every test the same tall 360x1200 dp screen.
 */
package com.brasatia.find;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.alibaba.fastjson.JSONObject;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.GameOverActiviy;
import com.brasatia.activity.GamingDetailActiviy;
import com.brasatia.activity.MainActivity;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.activity.StarPersonDetailActiviy;
import com.brasatia.fragment.SearchFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab, search hints, clearing them, and search with its results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FindSearchTest extends AppTest {
    /**
     * Every test below opens screens that expect this session to exist, so the login has to run
     * before any of them.
     */
    @Before
    public void start() {
        Await.login("13800000001");
    }

    @Test
    public void findTabListsItsEntriesAndOpensOfflineActivitiesAndGames() {
        // Switching to tab index 2, the third tab, is expected to show the find fragment, as the
        // next assertion checks.
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(2).performClick();
        // Each action is followed by Await.settle, so the assertions read the screen after its
        // replies have been handled rather than a half-loaded list.
        Await.settle();
        // The first argument prints the actual screen name if the check fails.
        assertTrue(AppDriver.name(main), AppDriver.name(main).endsWith("FindFragment"));
        assertTrue(FindUi.texts(FindUi.root(main)).containsAll(Arrays.asList("发现", "线下活动", "发型比赛")));
        FindUi.tap(FindUi.root(main), "线下活动");
        // AppDriver.next returns the activity the tap started, so each tap is checked against its
        // own target.
        assertEquals("ContainerActivity / UnlineActivityFragment", AppDriver.name(AppDriver.next()));
        FindUi.tap(FindUi.root(main), "发型比赛");
        assertEquals("ContainerActivity / HotGameFragment", AppDriver.name(AppDriver.next()));
        // A new row is put at index 0 of the find table. After the pull refresh it must show next
        // to the existing entries, which proves the list reloads from the server.
        JSONObject added = new JSONObject();
        added.put("id", "94");
        added.put("name", "新人专区");
        added.put("url", "");
        server.store.table("find").add(0, added);
        ((XRecyclerView) main.findViewById(R.id.discovery_recycle)).refresh();
        Await.settle();
        assertTrue(FindUi.texts(FindUi.root(main)).containsAll(Arrays.asList("新人专区", "线下活动")));

        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(1).performClick();
        Await.settle();
        // Tab index 1 holds the search button, and tapping it opens the search fragment in a
        // container.
        AppDriver.click(main, R.id.search_button);
        assertEquals("ContainerActivity / SearchFragment", AppDriver.name(AppDriver.next()));
    }

    private static Activity searchScreen() {
        return FindUi.open(SearchFragment.class, null);
    }

    /**
     * Setting the text and then sending IME_ACTION_SEARCH acts like pressing search on the
     * keyboard. The settle lets the results arrive before the caller reads the screen.
     */
    private static void search(Activity a, String key) {
        EditText box = (EditText) a.findViewById(R.id.searchEv);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.settle();
    }

    /**
     * Reads the stored keywords of user_id 1 in the order the screen should show them.
     */
    private List<String> words(String table) {
        List<String> out = new ArrayList<>();
        List<JSONObject> rows = server.store.rows(table, "user_id", "1");
        // The comparator puts larger time first. For example, compare(x with time 3, y with time
        // 5) returns Long.compare(5, 3) = 1, so the time-5 row sorts ahead.
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return Long.compare(y.getLongValue("time"), x.getLongValue("time"));
            }
        });
        for (JSONObject k : rows) {
            out.add(k.getString("name"));
        }
        return out;
    }

    @Test
    public void searchShowsRecentAndHotWordsAndAWordSearches() {
        Activity a = searchScreen();
        List<String> shown = FindUi.texts(FindUi.root(a));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("最近搜索", "清空", "推剪", "烫发", "热门搜索", "换一批",
                "渐变", "挑染", "开店", "沙龙")));
        // This check only asks that the same four hot words are still shown after a batch change.
        FindUi.tap(FindUi.root(a), "换一批");
        assertTrue(FindUi.texts(FindUi.root(a)).containsAll(Arrays.asList("渐变", "挑染", "开店", "沙龙")));
        // Tapping a recent word must both fill the box and run the search, which the next two
        // checks confirm.
        FindUi.tap(FindUi.root(a), "推剪");
        assertEquals("推剪", ((EditText) a.findViewById(R.id.searchEv)).getText().toString());
        shown = FindUi.texts(FindUi.root(a));
        // The section headers carry a leading space, and the check matches them exactly.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(" 讲师 (1)", "张一刀", " 视频 (2)", "第二节 渐变推剪")));
        // Searching a word that is already stored still leaves exactly two rows, with no
        // duplicate.
        assertEquals(Arrays.asList("推剪", "烫发"), words("keywords"));
    }

    @Test
    public void clearAllRecentWordsAndOneByLongPress() {
        Activity a = searchScreen();
        // A long press reveals a delete icon in the tag's parent view, so the icon is looked up
        // from that parent.
        FindUi.find(FindUi.root(a), "推剪").performLongClick();
        View delete = ((View) FindUi.find(FindUi.root(a), "推剪").getParent()).findViewById(R.id.search_tag_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Await.settle();
        // Only the pressed word is gone from the store, and the other word stays on screen until
        // the clear-all tap.
        assertEquals(Arrays.asList("烫发"), words("keywords"));
        List<String> shown = FindUi.texts(FindUi.root(a));
        assertTrue(shown.toString(), shown.contains("烫发") && !shown.contains("推剪"));
        FindUi.tap(FindUi.root(a), "清空");
        assertTrue(words("keywords").isEmpty());
        assertFalse(FindUi.texts(FindUi.root(a)).toString(), FindUi.texts(FindUi.root(a)).contains("烫发"));
    }

    @Test
    public void resultsOpenTeacherCourseActivityAndGameScreens() {
        Activity a = searchScreen();
        // The root is the decor view and stays valid across later searches on the same activity,
        // so it is read once.
        search(a, "染");
        View root = FindUi.root(a);
        List<String> shown = FindUi.texts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(" 讲师 (1)", "刘美染", " 视频 (1)", "挑染全流程")));
        FindUi.tap(root, "刘美染");
        // Each result type opens its own screen, and the test checks the id extra it carries.
        assertEquals("202", next(StarPersonDetailActiviy.class).getStringExtra("teacherId"));
        FindUi.tap(root, "挑染全流程");
        Intent course = next(CourseDetailActiviy.class);
        assertEquals("703", course.getStringExtra("videoId"));
        assertEquals("102", course.getStringExtra("courseId"));
        FindUi.tap(root, "深圳烫染新品发布会");
        Intent activity = next(ParticpiateInfoActivity.class);
        assertEquals("303", activity.getStringExtra("activityId"));
        // The image extra is built from the server's base URL plus the seeded image path.
        assertEquals(server.baseUrl + "/oss/seed/activity303.png", activity.getStringExtra("imageUrl"));
        // The test expects this game to open GameOverActiviy, while the game searched next opens
        // GamingDetailActiviy.
        FindUi.tap(root, "2024 夏季染发挑战赛");
        assertEquals("402", next(GameOverActiviy.class).getStringExtra("gameid"));
        search(a, "春季");
        FindUi.tap(root, "2030 春季发型设计大赛");
        assertEquals("401", next(GamingDetailActiviy.class).getStringExtra("gameid"));
        search(a, "不存在的内容");
        // With no match, the empty layout is visible and the results area is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_no_layout).getVisibility());
        assertFalse(a.findViewById(R.id.refesh_ly).isShown());
        // Every key searched in this test is stored, newest first, ahead of the two seeded words.
        assertEquals(Arrays.asList("不存在的内容", "春季", "染", "推剪", "烫发"), words("keywords"));
    }

    @Test
    public void anEmptyBoxSendsNoSearch() {
        Activity a = searchScreen();
        // An empty key leaves the recent-word list in view, hides the results and stores nothing.
        search(a, "");
        assertTrue(a.findViewById(R.id.search_text_recycle).isShown());
        assertFalse(a.findViewById(R.id.refesh_ly).isShown());
        assertEquals(Arrays.asList("推剪", "烫发"), words("keywords"));
    }

    private static Intent next(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // start. With no start it returns null, and the next line then fails the test.
        Intent i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }
}
