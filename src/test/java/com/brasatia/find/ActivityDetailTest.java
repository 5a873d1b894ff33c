/*
 * Tests the detail screen of an offline activity, opened either as ParticpiateInfoActivity with
 * the extras the lists send or as ParticpiateInfoFragment in a container. Each test logs in a
 * seeded user and, where needed, seeds purchases or participations in the server's store first.
 * The tests then check the shown texts, the join button's label and clickability, the intents the
 * screen starts and the store's collects and shares rows. All tests run on a 360dp by 1200dp
 * screen.
 */
package com.brasatia.find;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.GameRuleActivity;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.event.BussEvent;
import com.brasatia.fragment.CommitOrderFragment;
import com.brasatia.fragment.ParticpiateInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An offline activity's detail, joining, collecting, sharing, comments and rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ActivityDetailTest extends AppTest {
    /** The detail as the activity lists open it. */
    private Activity detail(String id) {
        // Passes the activity id and an image URL on the test server, then lets loading settle
        // before the screen is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParticpiateInfoActivity.class);
        intent.putExtra("activityId", id);
        intent.putExtra("imageUrl", server.baseUrl + "/oss/seed/activity" + id + ".png");
        Activity a = AppDriver.launch(intent);
        Await.settle();
        return a;
    }

    private static Intent started() {
        // Takes the next started intent off the application's queue; each call consumes one, so
        // the checks must follow the order the screen starts them.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String join(Activity a) {
        return ((TextView) a.findViewById(R.id.join_now)).getText().toString();
    }

    @Test
    public void detailShowsTheActivityItsPeopleAndTheJoinState() {
        // Users 1 and 4 both bought activity 301, so the detail lists two participants; user 4
        // sees the bought label and cannot tap join.
        bought("1", 2, "301", 79.0, 10);
        bought("4", 2, "301", 99.0, 5);
        Await.login("13800000004");
        Activity a = detail("301");
        List<String> shown = FindUi.texts(FindUi.root(a));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("杭州发型师技术沙龙", "地址：杭州市西湖区文三路 100 号",
                "主办方：杭州美发协会", "参与价格：99.0/人", "参与者（2人）", "林小满", "王顾客", "张一刀", "刘美染", "已购买")));
        assertTrue(shown.toString(), ((TextView) a.findViewById(R.id.see_count)).getText().toString().startsWith("时间：2030"));
        assertFalse(a.findViewById(R.id.join_now).isClickable());
        assertTrue(a.findViewById(R.id.imageView).isShown());
        // Activity 302 has ended and shows a video player; 303 has not started and shows a picture
        // pager.
        Activity video = detail("302");
        assertEquals("已结束", join(video));
        assertTrue(video.findViewById(R.id.simple_play).isShown());
        Activity pictures = detail("303");
        assertEquals("准备中", join(pictures));
        assertTrue(pictures.findViewById(R.id.customViewPager).isShown());
    }

    @Test
    public void anUnknownActivityClosesTheDetail() {
        Await.login("13800000001");
        // An id missing from the store shows a toast and finishes the detail.
        Activity a = detail("999");
        assertEquals("内容不存在或已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void joinOpensTheOrderAndAPaymentReloads() {
        Await.login("13800000005");
        Activity a = detail("301");
        // User 5 has not bought, so join is available and starts the order fragment with an
        // isActivity flag and a ViedeoPay.
        assertEquals("可购买", join(a));
        AppDriver.click(a, R.id.join_now);
        Intent order = started();
        assertEquals(CommitOrderFragment.class.getName(), order.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS_NAME));
        assertTrue(order.getBooleanExtra("isActivity", false));
        ViedeoPay pay = (ViedeoPay) order.getSerializableExtra("videoPay");
        // The payment carries id "301", type 2, price 99.0 and the title, compared as one list.
        assertEquals(Arrays.asList("301", 2, 99.0, "杭州发型师技术沙龙"),
                Arrays.<Object>asList(pay.getCourseId(), pay.getType(), pay.getMoney(), pay.getTitle()));
        Activity orderScreen = AppDriver.launch(order);
        Await.settle();
        assertEquals("ContainerActivity / CommitOrderFragment", AppDriver.name(orderScreen));
        assertTrue(FindUi.texts(FindUi.root(orderScreen)).contains("应付金额: 99.0"));

        // Stands for a finished payment: the participation is stored first, then the After_Pay
        // event makes the still-open detail reload.
        server.store.insert("participations", "user_id", "5", "activity_id", "301", "time", System.currentTimeMillis());
        EventBus.getDefault().post(new BussEvent(BussEvent.After_Pay));
        Await.settle();
        assertEquals("已购买", join(a));
        // Only user 5 participates in the store now, so the count reads one person.
        assertTrue(FindUi.texts(FindUi.root(a)).contains("参与者（1人）"));
    }

    @Test
    public void collectTogglesOnTheServerAndTheIcon() {
        Await.login("13800000001");
        Activity a = detail("303");
        TextView collect = (TextView) a.findViewById(R.id.collection_imageview);
        // The first compound drawable is kept so that uncollecting can be checked to restore the
        // same icon resource.
        Drawable before = collect.getCompoundDrawables()[0];
        AppDriver.click(a, R.id.collection_imageview);
        Await.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Collecting adds one row of kind "1" for activity 303; uncollecting removes it.
        assertEquals(1, server.store.count("collects", "user_id", "1", "kind", "1", "target_id", "303"));
        assertEquals(R.drawable.collected, shadowOf(collect.getCompoundDrawables()[0]).getCreatedFromResId());
        AppDriver.click(a, R.id.collection_imageview);
        Await.settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.count("collects", "user_id", "1", "kind", "1", "target_id", "303"));
        assertEquals(shadowOf(before).getCreatedFromResId(), shadowOf(collect.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void shareCommentsAndRules() {
        Await.login("13800000001");
        Activity a = detail("301");
        AppDriver.click(a, R.id.share_imageview);
        // Sharing to WeChat opens a chooser and records one share of type 2 for user 1 and
        // activity 301.
        FindUi.popup().findViewById(R.id.shareWechat).performClick();
        Await.settle();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        assertEquals(1, server.store.count("shares", "user_id", "1", "target_id", "301", "type", 2));

        AppDriver.click(a, R.id.comment_imageview);
        Intent comments = started();
        assertEquals(CommentNewActivity.class.getName(), comments.getComponent().getClassName());
        // Comments open with comment type 2 and the activity id as "gameid".
        assertEquals(2, comments.getIntExtra("commenttype", 0));
        assertEquals("301", comments.getStringExtra("gameid"));

        AppDriver.click(a, R.id.konw_detail);
        Intent rules = started();
        assertEquals(GameRuleActivity.class.getName(), rules.getComponent().getClassName());
        // The rules screen gets the server's rule page with the activity id as its query
        // parameter.
        assertEquals(server.baseUrl + "/share/rule.html?activity=301", rules.getStringExtra("ruleUrl"));
        assertTrue(FindUi.texts(FindUi.root(AppDriver.launch(rules))).contains("活动规则"));
    }

    @Test
    public void fragmentTwinShowsJoinsAndCollects() {
        // Only user 4 has bought here, so logged in as user 5 the fragment shows one participant
        // and offers joining.
        bought("4", 2, "301", 99.0, 5);
        Await.login("13800000005");
        Bundle args = new Bundle();
        args.putString("activityId", "301");
        args.putString("imageUrl", server.baseUrl + "/oss/seed/activity301.png");
        Activity a = FindUi.open(ParticpiateInfoFragment.class, args);
        assertTrue(FindUi.texts(FindUi.root(a)).containsAll(Arrays.asList("杭州发型师技术沙龙", "参与者（1人）", "王顾客", "刘美染", "可购买")));
        AppDriver.click(a, R.id.collection_imageview);
        Await.settle();
        assertEquals(1, server.store.count("collects", "user_id", "5", "kind", "1", "target_id", "301"));
        AppDriver.click(a, R.id.join_now);
        Intent order = started();
        assertEquals(CommitOrderFragment.class.getName(), order.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS_NAME));
        // The fragment starts the same order with payment type 2 as the activity.
        assertEquals(2, ((ViedeoPay) order.getSerializableExtra("videoPay")).getType());
    }
}
