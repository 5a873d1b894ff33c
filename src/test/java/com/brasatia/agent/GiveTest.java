/*
 * Tests what the agent account 13800000003 does with its certified users and coupons: listing and
 * copying users, the income summary, picking users, giving coupons with counts capped by stock,
 * filtering by face value, and the give record. Many tests first change the server's store,
 * through bought, insert or a direct NetUtils call awaited with a Reply, and only then open a
 * screen. Each screen is opened in a container or from the Me tab, awaited until a known text
 * shows, and driven by tapping rows found with Screens.all. Results are checked in the store's
 * coupons and gives tables, in toasts and in the list's item count.
 */
package com.brasatia.agent;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await.Reply;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.fragment.GiveRecordFragment;
import com.brasatia.fragment.NoSureFragment;
import com.brasatia.fragment.SelectCouponFragment;
import com.brasatia.http.NetUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.brasatia.agent.Screens.all;
import static com.brasatia.agent.Screens.clipboard;
import static com.brasatia.AppDriver.container;
import static com.brasatia.Await.login;
import static com.brasatia.agent.Screens.me;
import static com.brasatia.agent.Screens.open;
import static com.brasatia.AppDriver.tap;
import static com.brasatia.agent.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's certified users, income, giving coupons to users and the give record. */
@RunWith(RobolectricTestRunner.class)
public class GiveTest extends AppTest {
    /**
     * userNum is a list of user ids each followed by a comma, in the form the pick screen passes
     * on ("5,4,"); waiting for the 50-yuan coupon means the list has loaded.
     */
    private static Activity giveTo(String userNum) {
        login("13800000003");
        Bundle args = new Bundle();
        args.putString("userNum", userNum);
        Activity give = container(SelectCouponFragment.class, args);
        waitFor(give, "￥50.0");
        return give;
    }

    @Test
    public void certifiedUsersCopyAPhoneAndRefreshToANewOne() {
        login("13800000003");
        Bundle args = new Bundle();
        // An isSure of "1" opens the certified-user list.
        args.putString("isSure", "1");
        Activity list = container(NoSureFragment.class, args);
        waitFor(list, "王顾客");
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("已认证用户", "赵顾客")));
        // The first row's copy button copies user 5's phone.
        tap(all(list, R.id.nosure_copy).get(0));
        assertEquals("13800000005", clipboard());
        Reply<Object> sure = new Reply<>();
        // Certifies code C10001 directly and waits for the reply, so the refresh afterwards must
        // add that user to the list.
        NetUtils.getInstance().sureMyUser("C10001", sure, null);
        sure.await();
        ((XRecyclerView) list.findViewById(R.id.base_list_recycler)).refresh();
        waitFor(list, "林小满");
    }

    @Test
    public void managerSeesIncomePeopleAndCoupons() {
        // Seeds purchases by users 4 and 5, which the income screen sums into the agent's totals.
        bought("4", 1, "703", 19.9, 15);
        bought("4", 2, "301", 99.0, 5);
        bought("5", 1, "704", 29.9, 2);
        Activity income = open(me("13800000003"), R.id.loc_manager);
        waitFor(income, "14.88");
        assertTrue(AppDriver.texts(income).containsAll(Arrays.asList("148.8", "3张", "40.0元", "6张", "120.0元")));
    }

    @Test
    public void agentPicksAllCertifiedUsersToGiveCouponsTo() {
        Activity coupons = open(me("13800000003"), R.id.my_Port);
        waitFor(coupons, "赠送优惠券");
        // The first buy entry opens the user picker; the first next_tv selects every shown user,
        // and the give screen receives their ids in list order.
        Activity users = open(all(coupons, R.id.base_list_buy).get(0));
        waitFor(users, "王顾客");
        tap(all(users, R.id.next_tv).get(0));
        Activity give = open(users, R.id.wonderful_buy);
        assertEquals("ContainerActivity / SelectCouponFragment", AppDriver.name(give));
        assertEquals("5,4,", give.getIntent().getStringExtra("userNum"));
    }

    @Test
    public void agentGivesEachUserATenYuanCoupon() {
        Activity give = giveTo("5,4,");
        // One coupon of the first row for each of two users gives a count of 2 and a total of
        // ￥20.0.
        tap(all(give, R.id.send_add).get(0));
        assertTrue(AppDriver.texts(give).containsAll(Arrays.asList("送给2位用户", "2", "共计￥20.0")));
        AppDriver.click(give, R.id.give_btn);
        Await.until(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Counts include rows already seeded: after the give, user 4 holds three ten-yuan coupons,
        // user 5 one, and the agent has four gives.
        assertEquals(3, server.store.count("coupons", "user_id", "4", "denomination", 10));
        assertEquals(1, server.store.count("coupons", "user_id", "5", "denomination", 10));
        assertEquals(4, server.store.count("gives", "agent_id", "3"));
        waitFor(give, "剩余1张");
    }

    @Test
    public void givingMoreThanTheStockIsRefused() {
        Activity give = giveTo("5,4,");
        // Adding on the third row is refused with a toast about the maximum count, and the
        // selection bar stays hidden.
        tap(all(give, R.id.send_add).get(2));
        assertEquals("不能超过最大张数", ShadowToast.getTextOfLatestToast());
        assertFalse(give.findViewById(R.id.coupon_layout).isShown());
    }

    @Test
    public void aReloadedSelectionCanStillGrowToTheStock() {
        Activity give = giveTo("4,");
        // One tap, a reload, then two more taps reach three selected with no toast, so the reload
        // must not lower the cap or lose the count.
        tap(all(give, R.id.send_add).get(0));
        ((XRecyclerView) give.findViewById(R.id.recyclerview)).refresh();
        AppDriver.pass(300);
        tap(all(give, R.id.send_add).get(0));
        tap(all(give, R.id.send_add).get(0));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(give).contains("已选3张"));
    }

    @Test
    public void filteringByFaceValueListsOnlyThoseCoupons() {
        Activity give = giveTo("5,4,");
        AppDriver.click(give, R.id.select);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView prices = (GridView) filter.findViewById(R.id.priceView);
        // Picks grid positions 3 and 4 and confirms; the list is awaited until the ten-yuan coupon
        // is gone, leaving ￥20.0 and ￥50.0.
        tap(prices.getAdapter().getView(3, null, prices));
        tap(prices.getAdapter().getView(4, null, prices));
        tap(filter.findViewById(R.id.select_sure));
        Await.until(() -> !AppDriver.texts(give).contains("￥10.0"));
        assertTrue(AppDriver.texts(give).containsAll(Arrays.asList("￥20.0", "￥50.0")));
    }

    @Test
    public void giveRecordListsTheMonthsAndOpensTheCalendar() {
        login("13800000003");
        Map<String, String> one = new HashMap<>();
        one.put("id", "9701");
        one.put("num", "1");
        List<Map<String, String>> coupons = Collections.singletonList(one);
        // Gives coupon 9701 to user 4 directly, then waits until the agent has three gives before
        // opening the record.
        NetUtils.getInstance().giveCard(new String[]{"4"}, coupons, new Reply<>(), null);
        Await.until(() -> server.store.count("gives", "agent_id", "3") == 3);
        Activity record = container(GiveRecordFragment.class, null);
        waitFor(record, "本月");
        assertTrue(AppDriver.texts(record).containsAll(Arrays.asList("王顾客", "赵顾客")));
        // The first month's calendar icon opens a date dialog, and its confirm button closes it.
        tap(all(record, R.id.record_img).get(0));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        tap(picker.findViewById(R.id.confirm_tv));
        assertFalse(picker.isShowing());
    }

    @Test
    public void scrollingToTheEndOfAGiveRecordRepeatsNoMonth() {
        login("13800000003");
        // Ten gives, i from 2 to 11, each i times 31 days back, so none falls in the current
        // month; the 31L keeps the product long, since 11 × 31 × 86400000 = 29,462,400,000
        // overflows an int.
        for (int i = 2; i < 12; i++) {
            server.store.insert("gives", "agent_id", "3", "user_id", "4", "num", 1, "money", 20.0,
                    "time", System.currentTimeMillis() - i * 31L * 86400000L);
        }
        Activity record = container(GiveRecordFragment.class, null);
        waitFor(record, "本月");
        XRecyclerView list = (XRecyclerView) record.findViewById(R.id.record_recycle);
        int rows = list.getAdapter().getItemCount();
        // Scrolling to the last row and reporting an idle scroll asks the list for more; the item
        // count must stay the same, so no month is added twice.
        list.scrollToPosition(rows - 1);
        AppDriver.pass(100);
        list.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        AppDriver.pass(300);
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
