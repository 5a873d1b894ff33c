package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static standin.StandInServer.Fail;
import static standin.StandInServer.Req;
import static standin.StandInServer.list;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.view;

/**
 * Stand-in server routes for the caller's own pages: points and sign-in, messages and badges,
 * collections, play history, bought courses, own comments, coupons, orders, and a teacher's
 * income and videos.
 */
final class MeRoutes {

    private static final long DAY = 86400000L;

    private MeRoutes() {
    }

    static void register(StandInServer s) {
        s.on("/user/points.do", r -> obj("coun", Views.points(r.s, r.me().getString("id")),
                "isGet", Views.flag(today().equals(r.me().getString("sign_day")))));
        s.on("/user/qianDao.do", r -> {
            JSONObject me = r.me();
            if (today().equals(me.getString("sign_day"))) {
                throw new Fail("今天已经签到过了");
            }
            me.put("sign_day", today());
            int n = r.s.object("settings").getIntValue("signPoints");
            r.s.insert("points", "user_id", me.getString("id"), "way_name", "每日签到", "point_quantum", n, "get_time", now());
            r.msg = "签到成功，积分+" + n;
            return null;
        });
        s.on("/user/pointAll.do", r -> r.page(Views.newest(r.s.rows("points", "user_id", r.me().getString("id")), "get_time")));

        s.on("/message/getMessage.do", r -> obj("result", r.page(messages(r))));
        s.on("/user/systemInfoDetail.do", r -> {
            JSONObject m = mine(r, "messages", r.str("systemInfoId"));
            m.put("status", 1);
            return list(java.util.Collections.singletonList(message(m)));
        });
        s.on("/message/read.do", r -> {
            mine(r, "messages", r.str("id")).put("status", 1);
            return null;
        });
        s.on("/message/unReadMessage.do", r -> obj("count", r.s.count("messages", "user_id", r.me().getString("id"), "status", 2)));
        s.on("/message/updateTime.do", r -> {
            seen(r.me()).put(r.str("type"), now());
            return null;
        });
        s.on("/message/getRemindMsg.do", r -> {
            JSONObject me = r.me();
            String id = me.getString("id");
            int auth = 0;
            for (Object o : r.s.table("users")) {
                JSONObject u = (JSONObject) o;
                String agent = u.getString("agent_id");
                boolean mineAuth = me.getIntValue("user_type") == 2 ? id.equals(agent) : u == me;
                if (mineAuth && agent != null && !agent.isEmpty() && u.getLongValue("auth_time") > since(me, 1)) {
                    auth++;
                }
            }
            int replies = 0;
            for (JSONObject c : r.s.rows("comments")) {
                boolean toMe = id.equals(c.getString("at_user_id")) || (c.getIntValue("type") == 7
                        && id.equals(Views.row(r.s, "entries", c.getString("target_id")).getString("user_id")));
                if (toMe && !id.equals(c.getString("user_id")) && c.getLongValue("date") > since(me, 5)) {
                    replies++;
                }
            }
            return obj("authCount", auth, "collectCount", newer(r, "collects", "time", since(me, 2)),
                    "billCount", newer(r, "orders", "date", since(me, 3)),
                    "couponCount", newer(r, "coupons", "date", since(me, 4)), "commentCount", replies,
                    "joinCount", newer(r, "participations", "time", since(me, 6)) + newer(r, "entries", "create_time", since(me, 6)),
                    "courseCount", (int) bought(r).stream().filter(o -> o.getLongValue("date") > since(me, 7)).count());
        });

        s.on("/collectnew/myCollect.do", r -> {
            List<String> kinds = "1".equals(r.str("type")) ? Arrays.asList("1", "4", "5")
                    : java.util.Collections.singletonList(r.str("type"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Views.newest(r.s.rows("collects", "user_id", r.me().getString("id")), "time")) {
                JSONObject t = Views.any(r.s, c.getString("target_id"));
                if (!kinds.contains(c.getString("kind")) || t.isEmpty()) {
                    continue;
                }
                JSONObject o;
                if ("2".equals(c.getString("kind"))) {
                    o = HomeRoutes.teacher(r, t);
                } else if ("3".equals(c.getString("kind"))) {
                    JSONObject course = HomeRoutes.course(r, Views.row(r.s, "courses", t.getString("course_id")));
                    o = Views.video(r, t);
                    o.putAll(obj("courseId", course.getString("id"), "name", course.getString("teacherName"),
                            "level", course.getString("teacherLevel"), "videoPlayCounts", t.getIntValue("play_count")));
                } else {
                    o = Views.listed(r, t);
                }
                o.put("collectId", c.getString("id"));
                out.add(o);
            }
            return r.page(out);
        });
        s.on("/collectnew/myCollectEdit.do", r -> {
            for (String id : r.str("collectTypeIds").split(",")) {
                r.s.remove("collects", "user_id", r.me().getString("id"), "id", id.trim());
            }
            r.msg = "删除成功";
            return null;
        });
        s.on("/playrecordnew/getUserRecords.do", r -> {
            JSONArray weeks = new JSONArray();
            JSONArray months = new JSONArray();
            JSONArray before = new JSONArray();
            for (JSONObject p : Views.newest(r.s.rows("plays", "user_id", r.me().getString("id")), "time")) {
                JSONObject v = Views.row(r.s, "videos", p.getString("video_id"));
                JSONObject o = view(p, "id video_id continue_time time");
                o.putAll(obj("course_id", v.getString("course_id"), "video_title", v.getString("title"),
                        "time_long", v.getDoubleValue("duration"), "video_pic_url", v.getString("video_pic_url")));
                long age = now() - p.getLongValue("time");
                (age < 7 * DAY ? weeks : age < 30 * DAY ? months : before).add(o);
            }
            return obj("weeks", weeks, "months", months, "monthBefores", before);
        });
        s.on("/playrecordnew/deleteRecords.do", r -> {
            for (String id : r.str("playRecordId").split(",")) {
                r.s.remove("plays", "user_id", r.me().getString("id"), "id", id.trim());
            }
            r.msg = "删除成功";
            return null;
        });
        s.on("/course/userBuyCourse.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : bought(r)) {
                JSONObject item = Views.any(r.s, o.getString("shop_id"));
                if (o.getIntValue("type") == 1) {
                    JSONObject c = HomeRoutes.course(r, Views.row(r.s, "courses", item.getString("course_id")));
                    c.putAll(obj("type", 1, "name", c.getString("teacherName"), "introduction", c.getString("remark"),
                            "url", c.getString("pic_url"), "cover_pic_url", c.getString("pic_url"), "prize", c.getDoubleValue("cost")));
                    out.add(c);
                } else {
                    JSONObject t = view(item, "id name title=name introduction cover_pic_url cover_type cover_video_url prize url=pic_url");
                    t.put("type", 3);
                    t.put("commentCount", Views.commentCount(r.s, item.getString("id")));
                    out.add(t);
                }
                out.get(out.size() - 1).put("create_time", o.getLongValue("date"));
            }
            return obj("list", r.page(out));
        });
        s.on("/workcomment/mecommentlist.do", r -> {
            String id = r.me().getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Views.newest(r.s.rows("comments"), "date")) {
                if (id.equals(c.getString("user_id")) || id.equals(c.getString("at_user_id"))) {
                    out.add(ownComment(r, c));
                }
            }
            return obj("list", r.page(out));
        });

        s.on("/coupon/getMyCoupons.do", MeRoutes::coupons);
        s.on("/coupon/getUserCoupons.do", MeRoutes::coupons);
        s.on("/coupon/clearCoupons.do", r -> {
            for (JSONObject c : r.s.rows("coupons", "user_id", r.me().getString("id"))) {
                if ("2".equals(r.str("status")) ? c.getIntValue("status") == 1 : expired(c)) {
                    r.s.remove("coupons", "id", c.getString("id"));
                }
            }
            r.msg = "清除成功";
            return null;
        });
        s.on("/order/getMyOrders.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : Views.newest(r.s.rows("orders", "user_id", r.me().getString("id")), "date")) {
                if (o.getIntValue("status") != 2) {
                    JSONObject v = view(o, "id order_num title money date type status shop_id");
                    v.put("statusStr", o.getIntValue("status") == 1 ? "已支付" : "待支付");
                    out.add(v);
                }
            }
            return obj("result", r.page(out));
        });

        s.on("/user/teacherDetail.do", r -> {
            JSONObject me = r.me();
            JSONObject t = teacherOf(r);
            List<JSONObject> paid = teacherOrders(r, t);
            long month = monthStart(0);
            long last = monthStart(-1);
            long season = monthStart(-(Calendar.getInstance().get(Calendar.MONTH) % 3));
            JSONObject o = obj("level", t.getString("level"), "name", t.getString("name"), "picSaveUrl", t.getString("head_url"),
                    "job", me.getString("job"), "points", Views.points(r.s, me.getString("id")),
                    "fensiCount", r.s.count("follows", "target_id", t.getString("id")),
                    "videoCountAll", 0, "videoClickRate", 0, "totalChargeCount", 0,
                    "fuFeiMoney", 0.0, "appearanceFee", 0.0, "incomeAll", sum(paid, 0, Long.MAX_VALUE),
                    "incomeMonth", sum(paid, month, Long.MAX_VALUE), "beforeIncomeMonth", sum(paid, last, month),
                    "currenSeasonIncome", sum(paid, season, Long.MAX_VALUE),
                    "beforeSeasonIncome", sum(paid, monthStart(-(Calendar.getInstance().get(Calendar.MONTH) % 3) - 3), season));
            List<String> buyers = new ArrayList<>();
            for (JSONObject p : paid) {
                o.put(p.getIntValue("type") == 2 ? "appearanceFee" : "fuFeiMoney",
                        o.getDoubleValue(p.getIntValue("type") == 2 ? "appearanceFee" : "fuFeiMoney") + p.getDoubleValue("money"));
                if (!buyers.contains(p.getString("user_id"))) {
                    buyers.add(p.getString("user_id"));
                }
            }
            for (JSONObject c : HomeRoutes.courses(r)) {
                if (t.getString("id").equals(c.getString("teacher_id"))) {
                    o.put("videoCountAll", o.getIntValue("videoCountAll") + Views.videosOf(r.s, c.getString("id")).size());
                    o.put("videoClickRate", o.getIntValue("videoClickRate") + c.getIntValue("play_count"));
                }
            }
            o.put("totalChargeCount", buyers.size());
            o.put("worth", Math.min(100, buyers.size() * 10 + o.getIntValue("fensiCount") * 5));
            return o;
        });
        s.on("/usernew/incomes.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : Views.newest(teacherOrders(r, teacherOf(r)), "date")) {
                JSONObject v = view(p, "id title money date type");
                v.put("username", Views.userRow(r.s, p.getString("user_id")).getString("username"));
                out.add(v);
            }
            return r.page(out);
        });
        s.on("/teacher/teacherAskVideo.do", r -> {
            JSONObject t = teacherOf(r);
            String type = r.str("type");
            List<JSONObject> out = new ArrayList<>();
            if ("1".equals(type) || "3".equals(type)) {
                for (JSONObject q : r.s.rows("requests", "teacher_id", t.getString("id"))) {
                    if ("1".equals(type) ? q.getIntValue("status") < 2 : q.getIntValue("status") == 1) {
                        out.add(view(q, "id title=coursename remark=question video_pic_url=top_pic_url"));
                    }
                }
            } else {
                for (JSONObject c : HomeRoutes.courses(r)) {
                    boolean soon = c.getBooleanValue("upcoming");
                    if (t.getString("id").equals(c.getString("teacher_id"))
                            && ("5".equals(type) || soon == "4".equals(type))) {
                        JSONObject v = view(c, "id title remark video_pic_url=pic_url course_compaign_type");
                        String first = Views.firstVideo(r.s, c.getString("id"));
                        v.put("video_save_url", Views.row(r.s, "videos", first).getString("video_save_url"));
                        out.add(v);
                    }
                }
            }
            return r.page(out);
        });
        s.on("/teacher/teacherAboutActivity.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : HomeRoutes.activitiesOf(r, teacherOf(r).getString("id"))) {
                out.add(Views.listed(r, a));
            }
            return r.page(out);
        });
    }

    private static String today() {
        return LocalDate.now(ZoneId.systemDefault()).toString();
    }

    private static JSONObject seen(JSONObject user) {
        if (user.getJSONObject("seen") == null) {
            user.put("seen", new JSONObject());
        }
        return user.getJSONObject("seen");
    }

    private static long since(JSONObject user, int type) {
        return seen(user).getLongValue(String.valueOf(type));
    }

    private static int newer(Req r, String table, String key, long since) {
        int n = 0;
        for (JSONObject o : r.s.rows(table, "user_id", r.uid())) {
            if (o.getLongValue(key) > since) {
                n++;
            }
        }
        return n;
    }

    /** A row of the caller's own, or a failure. */
    private static JSONObject mine(Req r, String table, String id) {
        JSONObject row = r.s.get(table, id);
        if (!row.getString("user_id").equals(r.me().getString("id"))) {
            throw new Fail("内容不存在或已删除");
        }
        return row;
    }

    private static List<JSONObject> messages(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : Views.newest(r.s.rows("messages", "user_id", r.me().getString("id")), "date")) {
            out.add(message(m));
        }
        return out;
    }

    private static JSONObject message(JSONObject m) {
        return view(m, "id title content pushId content_id status date get_info_time=date");
    }

    /** The caller's paid courses and topics, latest first. */
    private static List<JSONObject> bought(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : Views.newest(r.s.rows("orders", "user_id", r.me().getString("id"), "status", 1), "date")) {
            if (o.getIntValue("type") != 2) {
                out.add(o);
            }
        }
        return out;
    }

    /** One of the caller's comments or replies to the caller, with what it was about. */
    private static JSONObject ownComment(Req r, JSONObject c) {
        JSONObject root = c;
        while (root.getIntValue("type") == 8 && r.s.byId("comments", root.getString("target_id")) != null) {
            root = r.s.byId("comments", root.getString("target_id"));
        }
        JSONObject target = Views.any(r.s, root.getString("target_id"));
        int type = root.getIntValue("type");
        String contentId = root.getString("target_id");
        if (type == 1) {
            type = 5;
            contentId = target.getString("course_id");
        }
        JSONObject u = Views.userRow(r.s, c.getString("user_id"));
        JSONObject parent = c.getIntValue("type") == 8 ? Views.row(r.s, "comments", c.getString("target_id")) : null;
        return obj("id", c.getString("id"), "user_id", c.getString("user_id"), "NAME", u.getString("username"),
                "avater_url", u.getString("pic_save_url"), "content", c.getString("content"),
                "atname", Views.userRow(r.s, c.getString("at_user_id")).getString("username"),
                "content_id", contentId, "title", parent != null ? parent.getString("content") : Views.title(target),
                "url", Views.pic(target), "time", c.getLongValue("date"), "type", type, "is_at", c.getIntValue("is_at"),
                "is_like", HomeRoutes.liked(r, c) ? 0 : 2, "like_count", String.valueOf(HomeRoutes.likes(r, c)));
    }

    static boolean expired(JSONObject coupon) {
        return coupon.getIntValue("status") == 0 && coupon.getLongValue("expire_time") < now();
    }

    static JSONObject coupon(JSONObject c) {
        JSONObject o = view(c, "id denomination expire_time date type use_type coupon_type is_new status");
        o.put("money", String.valueOf(c.getDoubleValue("denomination")));
        o.putAll(obj("count", 1, "num", 0, "number", 0, "selectCount", 0));
        return o;
    }

    /** The caller's coupons in three pages: unused, used and expired (CouponEntity). */
    private static Object coupons(Req r) {
        List<JSONObject> unused = new ArrayList<>();
        List<JSONObject> used = new ArrayList<>();
        List<JSONObject> gone = new ArrayList<>();
        for (JSONObject c : Views.newest(r.s.rows("coupons", "user_id", r.me().getString("id")), "date")) {
            (c.getIntValue("status") == 1 ? used : expired(c) ? gone : unused).add(coupon(c));
        }
        return obj("mapNoUse", obj("countNoUse", String.valueOf(unused.size()), "couponNoUse", r.page(unused)),
                "mapUse", obj("countUse", String.valueOf(used.size()), "couponUse", r.page(used)),
                "mapNoDate", obj("countNoDate", String.valueOf(gone.size()), "couponNoDate", r.page(gone)));
    }

    private static JSONObject teacherOf(Req r) {
        JSONObject t = r.s.byId("teachers", r.me().getString("teacher_id"));
        if (t == null) {
            throw new Fail("您还不是讲师");
        }
        return t;
    }

    /** Paid orders of the teacher's videos and of the activities the teacher speaks at. */
    private static List<JSONObject> teacherOrders(Req r, JSONObject t) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : r.s.rows("orders", "status", 1)) {
            JSONObject item = Views.any(r.s, o.getString("shop_id"));
            boolean mine = o.getIntValue("type") == 1
                    ? t.getString("id").equals(Views.row(r.s, "courses", item.getString("course_id")).getString("teacher_id"))
                    : o.getIntValue("type") == 2 && item.containsKey("guests") && item.getJSONArray("guests").contains(t.getString("id"));
            if (mine) {
                out.add(o);
            }
        }
        return out;
    }

    static double sum(List<JSONObject> orders, long from, long to) {
        double n = 0;
        for (JSONObject o : orders) {
            long d = o.getLongValue(o.containsKey("date") ? "date" : "time");
            if (d >= from && d < to) {
                n += o.getDoubleValue("money");
            }
        }
        return Math.round(n * 100) / 100.0;
    }

    static long monthStart(int months) {
        return monthStart(now(), months);
    }

    /** The start of the month holding ms, moved by some months. */
    static long monthStart(long ms, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }
}
