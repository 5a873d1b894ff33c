package com.brasatia;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;

import standin.PayRoutes;
import standin.StandInServer;

/**
 * Base of the app's tests: a fresh stand-in server for each test (it sets the app's server
 * setting), and nothing of a test left running after it.
 */
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        AppDriver.end();
        server.stop();
    }

    /**
     * A purchase some days back, as a completed payment leaves it (the seed holds none): the user's
     * unpaid order for a video (type 1), an activity (2) or a topic (3), then PayRoutes.paid, as the
     * payment service's notice would; an activity's place is dated with the order.
     */
    protected void bought(String userId, int type, String shopId, double money, int daysAgo) {
        long date = System.currentTimeMillis() - daysAgo * 86400000L;
        JSONObject item = server.store.get(type == 1 ? "videos" : type == 2 ? "activities" : "subjects", shopId);
        JSONObject order = server.store.insert("orders", "user_id", userId, "shop_id", shopId, "type", type,
                "title", type == 3 ? item.getString("name") : item.getString("title"), "money", money, "status", 0,
                "coupon_id", "", "date", date);
        order.put("order_num", "BR" + date + order.getString("id"));
        PayRoutes.paid(server.store, order.getString("order_num"));
        if (type == 2) {
            server.store.first("participations", "user_id", userId, "activity_id", shopId).put("time", date);
        }
    }
}
