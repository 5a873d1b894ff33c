/*
 * Tests the order screen: the price and coupon area it shows, how a ticked coupon changes the
 * amount to pay, and paying through WXAPIFactory's static payResult. order builds a ViedeoPay and
 * opens CommitOrderFragment with it. tick opens the coupon list and taps one checkbox by position.
 * pay opens the payment step, waits for the next started screen and takes the newest unpaid order
 * from the store. For a paid run it then launches the WXPayEntryActivity answer. stop resets
 * payResult after each test, because the static field would otherwise carry into the next one.
 */
package com.brasatia.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await.Reply;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.entity.GoodSubject;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.fragment.CommitOrderFragment;
import com.brasatia.fragment.TopicDetailFragment;
import com.brasatia.http.NetUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.PayRoutes;

import static com.brasatia.agent.Screens.all;
import static com.brasatia.AppDriver.container;
import static com.brasatia.Await.login;
import static com.brasatia.agent.Screens.open;
import static com.brasatia.AppDriver.tap;
import static com.brasatia.agent.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ordering, choosing a coupon and paying through the WeChat stand-in. The stand-in answers unpaid;
 * the paid tests set it to ERR_OK and, as the payment service would tell the server, mark the order
 * paid with PayRoutes.paid before WeChat's answer reaches the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {
    @After
    public void stop() {
        WXAPIFactory.payResult = BaseResp.ErrCode.ERR_COMM;
    }

    /** The order screen for a video, as CourseDetailActiviy opens it. */
    private static Activity order(String videoId, double price) {
        ViedeoPay pay = new ViedeoPay();
        pay.setCourseId(videoId);
        pay.setTitle("选址与装修");
        pay.setContent("开店第一课");
        pay.setMoney(price);
        // Type 1 is expected back as the stored order's type in
        // payingAsksTheServerForAWeChatOrder.
        pay.setType(1);
        Bundle args = new Bundle();
        // The pay object travels under the key videoPay as a Serializable, and container opens
        // CommitOrderFragment with these args.
        args.putSerializable("videoPay", pay);
        return container(CommitOrderFragment.class, args);
    }

    /** Opens the coupon list from the order and ticks the unused coupon in this row. */
    private static Activity tick(Activity order, int row) {
        Activity coupons = open(order, R.id.prise_down_lay);
        // Waiting for the expiry text means the coupons have loaded, so the row index points into
        // a filled list.
        waitFor(coupons, "有效期至");
        // Row is a position among the card_checked views, so each test picks its coupon by list
        // order.
        tap(all(coupons, R.id.card_checked).get(row));
        return coupons;
    }

    /** Pays the order on screen and lets the WeChat stand-in answer; returns the new order. */
    private JSONObject pay(Activity order, boolean paid) {
        if (paid) {
            // Set before the payment screen opens, so the answer it produces is ERR_OK; unpaid
            // runs keep the ERR_COMM left by stop.
            WXAPIFactory.payResult = BaseResp.ErrCode.ERR_OK;
        }
        Activity payment = open(order, R.id.logOut_Tv);
        // The payment screen is expected to have started the next screen and finished itself
        // before the store is read.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(payment.isFinishing());
        List<JSONObject> orders = server.store.rows("orders", "status", 0);
        // The order just made is taken as the last row with status 0.
        JSONObject made = orders.get(orders.size() - 1);
        if (paid) {
            // Marking the order paid before AppDriver.next launches the answer means that, when
            // the app handles a successful answer, the store already shows the order as paid.
            PayRoutes.paid(server.store, made.getString("order_num"));
        }
        Activity answer = AppDriver.next();
        assertEquals("WXPayEntryActivity", AppDriver.name(answer));
        assertTrue(answer.isFinishing());
        return made;
    }

    @Test
    public void orderShowsThePriceAndATopicHidesTheCoupons() {
        login("13800000001");
        Activity order = order("704", 29.9);
        assertTrue(AppDriver.texts(order).containsAll(Arrays.asList("单价: ￥29.9", "应付金额: 29.9", "选址与装修", "立即拥有")));
        assertTrue(order.findViewById(R.id.card_layout).isShown());
        // Reuses the first order's extras and adds isMany; the test expects this to hide the
        // coupon area and change the button text.
        Bundle args = new Bundle(order.getIntent().getExtras());
        args.putBoolean("isMany", true);
        Activity topic = container(CommitOrderFragment.class, args);
        assertFalse(topic.findViewById(R.id.card_layout).isShown());
        assertTrue(AppDriver.texts(topic).contains("立即购买"));
    }

    @Test
    public void aTickedCouponLowersWhatIsToPay() {
        login("13800000001");
        Activity order = order("704", 29.9);
        // On a 29.9 order, coupon row 1 is expected to take 20.0 off: 29.9 - 20.0 = 9.9 to pay,
        // and the coupon list closes.
        Activity coupons = tick(order, 1);
        assertTrue(coupons.isFinishing());
        assertTrue(AppDriver.texts(order).containsAll(Arrays.asList("优惠价格: ￥20.0", "应付金额: 9.9")));
    }

    @Test
    public void aCouponAboveThePriceIsRefused() {
        login("13800000001");
        Activity order = order("705", 9.9);
        // On a 9.9 order the same coupon is larger than the price, so it is refused: the list
        // stays open and 9.9 is still due.
        Activity coupons = tick(order, 1);
        assertEquals("不能超过付款金额,请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
        assertTrue(AppDriver.texts(order).contains("应付金额: 9.9"));
    }

    @Test
    public void aFiftyCouponIsForActivitiesOnly() {
        // Gives coupon 9706 to user 1 and reprices video 706 to 59.9 before the order opens; the
        // expected refusal is the activity-only one.
        server.store.byId("coupons", "9706").put("user_id", "1");
        server.store.byId("videos", "706").put("per_cost", 59.9);
        login("13800000001");
        Activity coupons = tick(order("706", 59.9), 2);
        assertEquals("该优惠券只能用于购买活动", ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void payingAsksTheServerForAWeChatOrder() {
        login("13800000001");
        JSONObject made = pay(order("704", 29.9), false);
        // Even unpaid, an order row exists: user 1, shop 704, type 1, the full 29.9, and an empty
        // coupon_id because no coupon was ticked.
        assertEquals(Arrays.asList("1", "704", 1, 29.9, ""), Arrays.asList(made.getString("user_id"),
                made.getString("shop_id"), made.getIntValue("type"), made.getDoubleValue("money"), made.getString("coupon_id")));
    }

    @Test
    public void anUnpaidAnswerClosesTheOrderAndTheCourseStaysUnbought() {
        login("13800000001");
        Activity course = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActiviy.class)
                .putExtra("courseId", "103"));
        waitFor(course, "立即拥有");
        Activity order = open(course, R.id.immed_have_Tv);
        pay(order, false);
        assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        // A short pass lets the course screen react to the failure before the test checks it still
        // offers purchase and that no paid order exists.
        AppDriver.pass(500);
        assertTrue(AppDriver.texts(course).contains("立即拥有"));
        assertEquals(0, server.store.count("orders", "user_id", "1", "shop_id", "704", "status", 1));
    }

    @Test
    public void aPaidActivityShowsAsBought() {
        login("13800000005");
        Activity activity = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ParticpiateInfoActivity.class)
                .putExtra("activityId", "301"));
        waitFor(activity, "可购买");
        Activity order = open(activity, R.id.join_now);
        // Coupon 0 is ticked so the paid order carries a coupon_id; after payment that coupon's
        // status is expected to be 1.
        tick(order, 0);
        JSONObject made = pay(order, true);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitFor(activity, "已购买");
        assertEquals(1, server.store.byId("coupons", made.getString("coupon_id")).getIntValue("status"));
    }

    @Test
    public void aPaidTopicShowsAsBought() {
        login("13800000005");
        Reply<GoodSubject> topics = new Reply<>();
        // TopicDetailFragment is opened with a GoodSubject object, so the topic list is fetched
        // through NetUtils and awaited to find topic 802.
        NetUtils.getInstance().goodSubject("1", "10", topics, GoodSubject.class);
        Bundle args = new Bundle();
        for (GoodSubject subject : topics.await().model.getModelList()) {
            if ("802".equals(subject.getId())) {
                args.putSerializable("subject", subject);
            }
        }
        Activity topic = container(TopicDetailFragment.class, args);
        waitFor(topic, "购买学习（￥29.9）");
        // The first buy button in the topic's list opens the order screen.
        Activity order = open(all(topic, R.id.base_list_buy).get(0));
        pay(order, true);
        waitFor(topic, "已购买");
        // The paid order for the topic is expected under user 5 with the topic id 802 as shop_id.
        assertEquals(1, server.store.count("orders", "user_id", "5", "shop_id", "802", "status", 1));
    }
}
