/*
 * Follows points and messages from the me tab. Tests open screens in a chain with open, which taps
 * an entry and launches the started activity. They read labels, rows and toasts, and compare
 * point, message and order state in the server store. Load-more and a push launch are driven
 * directly, without a real scroll or notification.
 */
package com.brasatia.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points and sign-in, points record, messages, read and jump, message detail. */
@RunWith(RobolectricTestRunner.class)
public class PointsMessagesTest extends MeTestBase {

    @Test
    public void signInOnceADay() {
        Activity main = meTab("13800000001");
        Activity points = open(main, R.id.integraLL);
        TextView sign = (TextView) points.findViewById(R.id.mSign);
        // The balance starts at 107; one sign-in adds 5, so 112 is expected both here and on the
        // me tab, with 4 point rows in the store afterwards.
        assertEquals("107分", ((TextView) points.findViewById(R.id.mIntergra)).getText().toString());
        assertEquals("签到", sign.getText().toString());
        AppDriver.click(points, R.id.mSign);
        settle();
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        assertEquals("112分", ((TextView) points.findViewById(R.id.mIntergra)).getText().toString());
        assertEquals("已签到", sign.getText().toString());
        // After signing in the button reads as signed and is no longer clickable, so it cannot be
        // tapped again.
        assertFalse(sign.isClickable());
        assertEquals(4, server.store.count("points", "user_id", "1"));
        assertTrue(texts(main), texts(main).contains("112积分"));
    }

    @Test
    public void pointsRecordLoadsMore() {
        for (int i = 0; i < 10; i++) {
            // Ten extra point rows with get_time 1000 to 1009 make the record longer than its
            // first page.
            server.store.insert("points", "user_id", "1", "way_name", "分享奖励", "point_quantum", 1, "get_time", 1000L + i);
        }
        Activity main = meTab("13800000001");
        Activity record = open(open(main, R.id.integraLL), R.id.next_tv);
        // AppDriver.name is cut to the text after its last " / ", leaving the fragment's name.
        assertEquals("IntergraDetailFragment", AppDriver.name(record).replaceAll(".* / ", ""));
        String shown = texts(record);
        assertTrue(shown, shown.contains("每日签到") && shown.contains("+5"));
        ((XRecyclerView.LoadingListener) fragment(record)).onLoadMore();
        settle();
        assertEquals(13, rows(record));
    }

    @Test
    public void messagesListAndReadStateAndJumps() {
        Activity main = meTab("13800000001");
        Activity messages = open(main, R.id.next_img);
        View reply = row(messages, "收到新回复");
        // An unread message shows a marker, and opening it should set its status to 1 in the
        // store.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.unread_img).getVisibility());
        tapIn(reply, 0);
        assertEquals("MyOutCommentFragment", screen(nextIntent()));
        assertEquals(1, server.store.byId("messages", "9601").getIntValue("status"));

        tapIn(row(messages, "作品收到评论"), 0);
        Intent work = nextIntent();
        assertEquals("WorksDetailActivity", screen(work));
        assertEquals("501", work.getStringExtra("workId"));
        tapIn(row(messages, "课程购买成功"), 0);
        assertEquals("MyOrderActivity", screen(nextIntent()));
        tapIn(row(messages, "优惠券即将过期"), 0);
        Intent coupons = nextIntent();
        assertEquals("MyCouponFragment", screen(coupons));
        assertTrue(coupons.getBooleanExtra("isUser", false));

        // After the messages have been opened, resuming the main screen is expected to hide the
        // message badge.
        backToMain();
        assertEquals(View.GONE, main.findViewById(R.id.msg_num).getVisibility());
    }

    @Test
    public void aPushOpensTheMessagesAndOtherMessagesTheirDetail() {
        Await.login("13800000001");
        // MainActivity launched with the jpush extra is expected to start the messages screen at
        // once, which launched then picks up.
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("jpush", true));
        Activity messages = launched();
        tapIn(row(messages, "签到积分到账"), 0);
        Activity detail = launched();
        assertEquals("签到积分到账", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("每日签到获得 5 积分。", ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }
}
