/*
 * Robolectric tests for the coupon screens, the bill list, a teacher's income summary and its
 * lists, and the income detail. `purchases` seeds buys before login, so the bill and income
 * screens add up the same six rows. Screens open through MeTestBase helpers, and `settle` is
 * called before rows are counted. One test stops the server before launching, to reach the failure
 * view, then starts a new server and reseeds it before the retry.
 */
package com.brasatia.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.MyOrderActivity;
import com.brasatia.fragment.IncomeDetailFragment;
import com.brasatia.fragment.MyCouponFragment;
import com.brasatia.fragment.TeacherIncomeFragment;
import com.brasatia.fragment.TeacherVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coupons, bills, teacher income, videos and income detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponsIncomeTest extends MeTestBase {
    /**
     * `isManager` is always true here, and `isUser` chooses between the user's coupon list and the
     * agent's list. The pager tab is set afterwards and settled, as in the collection screen.
     */
    private Activity coupons(String phone, boolean isUser, int tab) {
        Await.login(phone);
        Bundle args = new Bundle();
        args.putBoolean("isManager", true);
        args.putBoolean("isUser", isUser);
        Activity screen = container(MyCouponFragment.class, args);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(tab);
        settle();
        return screen;
    }

    @Test
    public void userCouponsByStateAndBackMarksThemSeen() {
        Activity screen = coupons("13800000001", true, 0);
        row(screen, "有效期至：2030-12-31");
        // User 1 has exactly 2 coupons on the first tab.
        assertEquals(2, rows(screen));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        row(screen, "清除已过期优惠券");
        AppDriver.click(screen, R.id.back_img);
        settle();
        // Leaving by the back button records key "4" in the user's "seen" map and finishes the
        // screen.
        assertTrue(server.store.byId("users", "1").getJSONObject("seen").containsKey("4"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agentCouponsToGive() {
        Activity screen = coupons("13800000003", false, 0);
        row(screen, "总共1张");
        // User 3 is shown as an agent, with 6 rows and a bottom button for giving coupons away.
        assertEquals(6, rows(screen));
        assertEquals("赠送优惠券", ((TextView) screen.findViewById(R.id.base_list_buy)).getText().toString());
    }

    @Test
    public void clearUsedCoupons() {
        Activity screen = coupons("13800000001", true, 1);
        tapIn(row(screen, "清除已使用优惠券"), R.id.clear_card);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // Clearing removes only the used coupons (status 1). User 1 keeps 4 coupons, and the tab
        // shows its empty text.
        assertEquals(0, server.store.count("coupons", "user_id", "1", "status", 1));
        assertEquals(4, server.store.count("coupons", "user_id", "1"));
        assertTrue(texts(screen), texts(screen).contains(" 暂无已使用优惠券"));
    }

    /** User 1's videos, topic and activities, and two users' buys of the teacher's video and activity. */
    private void purchases() {
        // User 1 has four buys and users 4 and 5 one each. These six rows are the basis of the
        // sums in `bills`, `teacherIncomeAndItsLists` and `incomeDetail`.
        bought("1", 1, "702", 9.9, 20);
        bought("1", 3, "801", 19.9, 18);
        bought("1", 2, "301", 79.0, 10);
        bought("1", 2, "302", 199.0, 60);
        bought("4", 2, "301", 99.0, 5);
        bought("5", 1, "704", 29.9, 2);
    }

    @Test
    public void bills() {
        purchases();
        Await.login("13800000001");
        Activity bills = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        settle();
        row(bills, "-199.0");
        // The 4 rows are user 1's own four buys. Opening the bills also records key "3" in user
        // 1's "seen" map.
        assertEquals(4, rows(bills));
        assertTrue(server.store.byId("users", "1").getJSONObject("seen").containsKey("3"));
    }

    @Test
    public void aFailedLoadShowsTheFailureViewAndItsRetryLoads() {
        // With the server stopped, the first load fails and the screen shows its retry button.
        server.stop();
        Activity bills = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        settle();
        assertTrue(bills.findViewById(R.id.exception_button).isShown());
        // The field is replaced by a newly started server, which is reseeded with a buy and a
        // login before retry is tapped.
        server = StandInServer.start();
        bought("1", 2, "302", 199.0, 60);
        Await.login("13800000001");
        AppDriver.click(bills, R.id.exception_button);
        settle();
        row(bills, "-199.0");
        assertFalse(bills.findViewById(R.id.exception_button).isShown());
    }

    @Test
    public void noBills() {
        Await.login("13800000002");
        Activity bills = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        settle();
        assertTrue(texts(bills), texts(bills).contains("暂无账单"));
    }

    @Test
    public void teacherIncomeAndItsLists() {
        purchases();
        Await.login("13800000002");
        Activity screen = container(TeacherIncomeFragment.class, null);
        String shown = texts(screen);
        // 217.8 = 79.0 + 99.0 + 9.9 + 29.9, the four buys of items 301, 702 and 704. The buys of
        // 801 and 302 are not counted.
        assertTrue(shown, shown.contains("我的级别：金牌讲师") && shown.contains("217.8"));
        Intent videos = tap(screen, R.id.already_video);
        assertEquals("TeacherVideoFragment", screen(videos));
        // The recorded-videos list is opened with "type" "5", and the same type is passed by
        // `recordedVideosOpenTheCourse`.
        assertEquals("5", videos.getStringExtra("type"));
        assertEquals("UnLineTeacherFragment", screen(tap(screen, R.id.actiivitying)));
        Intent incomes = tap(screen, R.id.benefits_list);
        assertEquals("IncomeDetailFragment", screen(incomes));
        assertEquals("收益清单", incomes.getStringExtra("title"));
    }

    @Test
    public void recordedVideosOpenTheCourse() {
        Await.login("13800000002");
        Activity screen = container(TeacherVideoFragment.class, args("已录制", "5"));
        assertEquals(3, rows(screen));
        tapIn(row(screen, "小店开业三十天"), 0);
        Intent course = nextIntent();
        assertEquals("CourseDetailActiviy", screen(course));
        assertEquals("103", course.getStringExtra("courseId"));
    }

    @Test
    public void requestedVideosAreNotMadeYet() {
        Await.login("13800000002");
        Activity screen = container(TeacherVideoFragment.class, args("被求教程", "1"));
        tapIn(row(screen, "如何剪出自然的渐变"), 0);
        // Type "1" lists requested videos. Tapping one shows a not-ready toast instead of opening
        // a course.
        assertEquals("相关视频还没制作完成...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomeDetail() {
        purchases();
        Await.login("13800000002");
        Bundle title = new Bundle();
        title.putString("title", "收益清单");
        Activity screen = container(IncomeDetailFragment.class, title);
        // The 4 rows are the same four buys that make up the 217.8 total.
        assertEquals(4, rows(screen));
        View row = row(screen, "第二节 渐变推剪");
        assertEquals("购买人：林小满", ((TextView) row.findViewById(R.id.income_user)).getText().toString());
        // The amount 9.9 is shown with a plus sign, the currency sign and two decimals: +￥9.90.
        assertEquals("+￥9.90", ((TextView) row.findViewById(R.id.income_money)).getText().toString());
        row(screen, "活动出场费");
    }

    /**
     * Builds the "title" and "type" arguments the teacher video list reads.
     */
    private static Bundle args(String title, String type) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("type", type);
        return b;
    }
}
