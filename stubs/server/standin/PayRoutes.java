package standin;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static standin.StandInServer.Fail;
import static standin.StandInServer.Req;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;

/**
 * Stand-in server routes for paying: an unpaid order for a video (type 1), an activity (2) or a
 * topic (3), optionally with one of the caller's coupons, answered with what a WeChat pay request
 * needs; and cancelling such an order. No run completes a payment, so orders made here stay unpaid;
 * paid() is what the server does when the payment service reports an order paid, which only test
 * code calls.
 */
public final class PayRoutes {

    private static final String APP_ID = "wx0standin0000001";
    private static final String PARTNER_ID = "1900000109";
    private static final String KEY = "standin-pay-key";

    private PayRoutes() {
    }

    static void register(StandInServer s) {
        s.on("/pay/willPay.do", PayRoutes::order);
        s.on("/weixin/willPay.do", PayRoutes::order);
        s.on("/pay/cancel.do", r -> {
            JSONObject o = r.s.first("orders", "order_num", r.str("order_num"), "user_id", r.me().getString("id"));
            if (o == null || o.getIntValue("status") != 0) {
                throw new Fail("订单不存在或不能取消");
            }
            o.put("status", 2);
            r.msg = "订单已取消";
            return null;
        });
    }

    /** Marks an unpaid order paid: its coupon is used and an activity's place is taken. */
    public static void paid(Store s, String orderNum) {
        JSONObject o = s.first("orders", "order_num", orderNum, "status", 0);
        o.put("status", 1);
        if (!o.getString("coupon_id").isEmpty()) {
            s.get("coupons", o.getString("coupon_id")).put("status", 1);
        }
        if (o.getIntValue("type") == 2) {
            s.insert("participations", "user_id", o.getString("user_id"), "activity_id", o.getString("shop_id"), "time", now());
        }
    }

    private static Object order(Req r) {
        JSONObject me = r.me();
        int type = r.num("type", 1);
        String table = type == 1 ? "videos" : type == 2 ? "activities" : "subjects";
        JSONObject item = r.s.get(table, r.str("shopId"));
        if (Views.bought(r, type, item.getString("id"))
                || (type == 2 && Views.has(r.s, "participations", "user_id", me.getString("id"), "activity_id", item.getString("id")))) {
            throw new Fail("您已经购买过了");
        }
        double price = item.getDoubleValue(type == 1 ? "per_cost" : type == 2 ? "price" : "prize");
        String couponId = "";
        if ("1".equals(r.str("useCoupon"))) {
            JSONObject c = r.s.get("coupons", r.str("couponId"));
            if (!me.getString("id").equals(c.getString("user_id")) || c.getIntValue("status") != 0 || MeRoutes.expired(c)) {
                throw new Fail("优惠券不可用");
            }
            couponId = c.getString("id");
            price = Math.max(0, price - c.getDoubleValue("denomination"));
        }
        JSONObject o = r.s.insert("orders", "user_id", me.getString("id"), "shop_id", item.getString("id"), "type", type,
                "title", Views.title(item), "money", Math.round(price * 100) / 100.0, "status", 0, "coupon_id", couponId,
                "pay_type", r.str("payType"), "date", now());
        o.put("order_num", "BR" + now() + o.getString("id"));
        Map<String, String> req = new TreeMap<>();
        req.put("appid", APP_ID);
        req.put("partnerid", PARTNER_ID);
        // The prepay id is made up here, while WeChat Pay issues it from its own order call, so
        // the real service cannot complete any pay request built from this reply.
        req.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        req.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        req.put("timestamp", String.valueOf(now() / 1000));
        req.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        JSONObject reply = new JSONObject(true);
        reply.putAll(req);
        reply.putAll(obj("sign", md5(text + "key=" + KEY), "order_num", o.getString("order_num"), "money", o.get("money")));
        r.msg = "下单成功";
        return reply;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
