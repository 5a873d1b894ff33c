package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.StandInServer.now;

/** Shared derived values of the stand-in server's rows (counts, the caller's state, links). */
final class Views {

    private static final String[] CONTENT = {"courses", "videos", "teachers", "activities", "games", "entries",
            "requests", "subjects", "comments"};

    private Views() {
    }

    /** The content row with this id, whatever its table, or an empty object. */
    static JSONObject any(Store s, String id) {
        for (String t : CONTENT) {
            JSONObject row = s.byId(t, id);
            if (row != null) {
                return row;
            }
        }
        return new JSONObject();
    }

    static String title(JSONObject row) {
        return firstOf(row, "title", "work_name", "coursename", "name", "content");
    }

    static String pic(JSONObject row) {
        String p = firstOf(row, "pic_url", "video_pic_url", "show_pic_url", "head_url", "top_pic_url", "cover_pic_url",
                "thumb_url");
        if (p.isEmpty() && row.get("pic") instanceof JSONArray && !row.getJSONArray("pic").isEmpty()) {
            Object first = row.getJSONArray("pic").get(0);
            p = first instanceof JSONObject ? ((JSONObject) first).getString("pic_url") : String.valueOf(first);
        }
        return p;
    }

    private static String firstOf(JSONObject row, String... keys) {
        for (String k : keys) {
            String v = row.getString(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    static JSONObject row(Store s, String table, String id) {
        JSONObject r = id == null ? null : s.byId(table, id);
        return r == null ? new JSONObject() : r;
    }

    static int flag(boolean b) {
        return b ? 1 : 0;
    }

    static boolean has(Store s, String table, Object... kv) {
        return s.first(table, kv) != null;
    }

    static int collected(StandInServer.Req r, String kind, String id) {
        return flag(has(r.s, "collects", "user_id", r.uid(), "kind", kind, "target_id", id));
    }

    /** Top-level comments on a target, newest first. */
    static List<JSONObject> commentsOn(Store s, String id) {
        List<JSONObject> list = s.rows("comments", "target_id", id);
        list.removeIf(c -> c.getIntValue("type") == 8);
        return newest(list, "date");
    }

    static int commentCount(Store s, String id) {
        int n = 0;
        for (JSONObject c : commentsOn(s, id)) {
            n += 1 + s.count("comments", "target_id", c.getString("id"), "type", 8);
        }
        return n;
    }

    static List<JSONObject> newest(List<JSONObject> list, String key) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(key)).reversed());
        return out;
    }

    static List<JSONObject> most(List<JSONObject> list, java.util.function.ToDoubleFunction<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingDouble(f).reversed());
        return out;
    }

    /** Whether the caller has paid for a shop item (a video through its own order or its topic). */
    static boolean bought(StandInServer.Req r, int type, String shopId) {
        if (r.user == null) {
            return false;
        }
        for (JSONObject o : r.s.rows("orders", "user_id", r.uid(), "status", 1)) {
            if (o.getIntValue("type") == type && shopId.equals(o.getString("shop_id"))) {
                return true;
            }
            if (type == 1 && o.getIntValue("type") == 3) {
                String course = row(r.s, "videos", shopId).getString("course_id");
                if (row(r.s, "subjects", o.getString("shop_id")).getJSONArray("courses").contains(course)) {
                    return true;
                }
            }
        }
        return false;
    }

    static List<JSONObject> videosOf(Store s, String courseId) {
        return s.rows("videos", "course_id", courseId);
    }

    /** A course with its teacher, counts and the caller's like and favourite state. */
    static JSONObject course(StandInServer.Req r, JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        JSONObject t = row(r.s, "teachers", c.getString("teacher_id"));
        String id = c.getString("id");
        o.put("teacherName", t.getString("name"));
        o.put("teacherLevel", t.getString("level"));
        o.put("teacherId", t.getString("id"));
        o.put("playCount", c.getIntValue("play_count"));
        o.put("commentCount", commentCount(r.s, id));
        o.put("likeCount", r.s.count("likes", "kind", "1", "target_id", id, "value", "0"));
        o.put("dislikeCount", r.s.count("likes", "kind", "1", "target_id", id, "value", "1"));
        JSONObject mine = r.s.first("likes", "kind", "1", "target_id", id, "user_id", r.uid());
        o.put("likeDislike", mine == null ? 2 : mine.getIntValue("value"));
        o.put("fav_status", collected(r, "7", id));
        int sales = 0;
        for (JSONObject v : videosOf(r.s, id)) {
            sales += r.s.count("orders", "type", 1, "status", 1, "shop_id", v.getString("id"));
        }
        o.put("sales", sales);
        o.put("upcoming", c.getLongValue("playing_time") > now());
        return o;
    }

    static String firstVideo(Store s, String courseId) {
        List<JSONObject> v = videosOf(s, courseId);
        return v.isEmpty() ? "" : v.get(0).getString("id");
    }

    /** A video as the player shows it (DetailCourse.VideoMessageEntity). */
    static JSONObject video(StandInServer.Req r, JSONObject v) {
        JSONObject c = row(r.s, "courses", v.getString("course_id"));
        JSONObject o = StandInServer.view(v, "id course_id title remark video_save_url video_pic_url free per_cost freeTime");
        o.put("share_url", c.getString("share_url"));
        o.put("play_time", c.getLongValue("playing_time"));
        o.put("isBuy", flag(bought(r, 1, v.getString("id"))));
        o.put("collectStatus", collected(r, "3", v.getString("id")));
        return o;
    }

    static boolean over(JSONObject activity) {
        return activity.getLongValue("activity_time") < now();
    }

    static boolean gameOver(JSONObject game) {
        return game.getLongValue("end_time") < now();
    }

    /** An activity, game or work as a row of the activity lists (CollectActiy.CollectActiyDetail). */
    static JSONObject listed(StandInServer.Req r, JSONObject row) {
        JSONObject o = new JSONObject(true);
        String id = row.getString("id");
        o.put("id", id);
        if (row.containsKey("activity_time")) {
            o.putAll(StandInServer.view(row, "title name=title description district address activity_time "
                    + "show_pic_url show_video_url pic_url=show_pic_url thumb_url=show_pic_url username=organiser organiser price"));
            o.put("activityStatus", over(row) ? "已结束" : "进行中");
            o.put("partNum", r.s.count("participations", "activity_id", id));
            o.put("style", 1);
        } else if (row.containsKey("end_time")) {
            o.putAll(StandInServer.view(row, "title=name name description=summary district=location address=location "
                    + "activity_time=end_time show_pic_url show_video_url pic_url thumb_url username=sponsor"));
            o.put("activityStatus", gameOver(row) ? "已结束" : "进行中");
            o.put("partNum", r.s.count("entries", "game_id", id));
            o.put("style", 4);
        } else {
            o.putAll(StandInServer.view(row, "title=work_name name=work_name description=work_content district=cop "
                    + "address=cop activity_time=create_time username=real_name show_video_url=video_url"));
            o.put("thumb_url", pic(row));
            o.put("pic_url", pic(row));
            o.put("show_pic_url", pic(row));
            o.put("partNum", r.s.count("votes", "target_id", id));
            o.put("style", 5);
        }
        return o;
    }

    static JSONObject userRow(Store s, String id) {
        return row(s, "users", id);
    }

    static int points(Store s, String userId) {
        int n = 0;
        for (JSONObject p : s.rows("points", "user_id", userId)) {
            n += p.getIntValue("point_quantum");
        }
        return n;
    }

    static JSONObject message(Store s, String userId, String title, String content, String pushId) {
        return s.insert("messages", "user_id", userId, "title", title, "content", content, "pushId", pushId,
                "status", 2, "date", now());
    }
}
