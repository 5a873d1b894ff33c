package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.Fail;
import static standin.StandInServer.Req;
import static standin.StandInServer.list;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.view;

/** Stand-in server routes: the find page, search and its keywords, offline activities and taking part in them. */
final class FindRoutes {

    private FindRoutes() {
    }

    static void register(StandInServer s) {
        s.on("/newFind/find.do", r -> obj("list", r.page(r.s.table("find"))));
        s.on("/search/getHotKeywords.do", r -> keywords(r.s.rows("hotKeywords")));
        s.on("/search/getLatestKeywords.do", r -> keywords(r.s.rows("keywords", "user_id", r.me().getString("id"))));
        s.on("/search/cleanLatestKeywords.do", r -> clear(r, "keywords", "user_id", r.me().getString("id")));
        s.on("/search/cleanSingleLatestKeywords.do", r -> clear(r, "keywords", "user_id", r.me().getString("id"), "id", r.str("id")));
        s.on("/search/search.do", r -> {
            String key = r.str("key").trim();
            if (key.isEmpty()) {
                throw new Fail("请输入搜索内容");
            }
            remember(r, "keywords", key);
            JSONArray teachers = new JSONArray();
            for (Object o : r.s.table("teachers")) {
                JSONObject t = (JSONObject) o;
                if (hit(key, t, "name", "introduction", "remark")) {
                    teachers.add(HomeRoutes.teacher(r, t));
                }
            }
            JSONArray videos = new JSONArray();
            for (Object o : r.s.table("videos")) {
                JSONObject v = (JSONObject) o;
                JSONObject c = Views.row(r.s, "courses", v.getString("course_id"));
                if (hit(key, v, "title", "remark") || hit(key, c, "title", "remark")) {
                    videos.add(view(v, "video_id=id course_id name=title remark thumb_url=video_pic_url"));
                }
            }
            JSONArray events = new JSONArray();
            for (Object o : r.s.table("activities")) {
                JSONObject a = (JSONObject) o;
                if (hit(key, a, "title", "description", "organiser", "district")) {
                    events.add(obj("activity_id", a.getString("id"), "game_id", "", "name", a.getString("title"),
                            "status", Views.flag(Views.over(a)), "thumb_url", a.getString("show_pic_url")));
                }
            }
            for (Object o : r.s.table("games")) {
                JSONObject g = (JSONObject) o;
                if (hit(key, g, "name", "summary", "sponsor", "location")) {
                    events.add(obj("activity_id", "", "game_id", g.getString("id"), "name", g.getString("name"),
                            "status", Views.flag(Views.gameOver(g)), "thumb_url", g.getString("thumb_url")));
                }
            }
            return obj("teacher", teachers, "video", videos, "activityOrGame", events);
        });

        s.on("/activity/getActivityCondition.do", r -> {
            Map<String, JSONObject> districts = new LinkedHashMap<>();
            Map<String, JSONObject> hosts = new LinkedHashMap<>();
            for (Object o : r.s.table("activities")) {
                JSONObject a = (JSONObject) o;
                districts.put(a.getString("district_id"), obj("id", a.getString("district_id"), "name", a.getString("district")));
                hosts.put(a.getString("organiser"), obj("id", a.getString("id"), "name", a.getString("organiser"),
                        "organiser", a.getString("organiser")));
            }
            return obj("types", list(r.s.table("activityTypes")), "districts", list(districts.values()),
                    "activitys", list(hosts.values()));
        });
        s.on("/activity/getActivityResult.do", r -> {
            remember(r, "activityKeys", r.str("name").trim());
            List<JSONObject> out = new ArrayList<>();
            for (Object o : r.s.table("activities")) {
                JSONObject a = (JSONObject) o;
                if (match(r, "type", a.getString("type_id")) && match(r, "district", a.getString("district_id"))
                        && match(r, "organiser", a.getString("organiser"))
                        && match(r, "status", Views.over(a) ? "1" : "0")
                        && match(r, "month", String.valueOf(month(a.getLongValue("activity_time"))))
                        && (r.str("name").isEmpty() || hit(r.str("name"), a, "title", "description", "organiser"))) {
                    out.add(Views.listed(r, a));
                }
            }
            JSONArray page = r.page(out);
            return obj("result", page, "results", page);
        });
        s.on("/activity/getUserActivityKeys.do", r -> keywords(r.s.rows("activityKeys", "user_id", r.me().getString("id"))));
        s.on("/activity/cleanAllActivityUserKeys.do", r -> clear(r, "activityKeys", "user_id", r.me().getString("id")));
        s.on("/activity/cleanActivityKey.do", r -> clear(r, "activityKeys", "user_id", r.me().getString("id"), "id", r.str("id")));
        s.on("/activity/offlineActivity.do", r -> {
            List<JSONObject> ongoing = new ArrayList<>();
            List<JSONObject> over = new ArrayList<>();
            for (Object o : r.s.table("activities")) {
                (Views.over((JSONObject) o) ? over : ongoing).add(Views.listed(r, (JSONObject) o));
            }
            JSONArray a = r.page(ongoing);
            JSONArray b = r.page(over);
            return obj("ongoing", obj("result", a, "results", a), "overdue", obj("result", b, "results", b));
        });
        s.on("/activity/getOffLine.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : joined(r)) {
                out.add(Views.listed(r, a));
            }
            JSONArray page = r.page(out);
            return obj("result", page, "results", page);
        });
        s.on("/activitynew/myParticipation.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : joined(r)) {
                JSONObject o = Views.listed(r, a);
                o.putAll(view(a, "most_man show_type share_url price"));
                JSONObject p = r.s.first("participations", "user_id", r.uid(), "activity_id", a.getString("id"));
                o.put("create_time", p.getLongValue("time"));
                o.put("likeDislike", Views.flag(Views.has(r.s, "likes", "user_id", r.uid(), "kind", "3",
                        "target_id", a.getString("id"))));
                out.add(o);
            }
            return r.page(out);
        });
        s.on("/user/myParticipationDetail.do", r -> {
            JSONObject a = r.s.get("activities", r.str("activityId"));
            String id = a.getString("id");
            JSONObject detail = view(a, "title desc=description address organiser remark share_url show_pic_url "
                    + "show_video_url show_video_picurl activity_time show_type price pic");
            detail.put("isCollect", Views.collected(r, "1", id));
            JSONArray people = new JSONArray();
            for (JSONObject p : r.s.rows("participations", "activity_id", id)) {
                JSONObject u = Views.userRow(r.s, p.getString("user_id"));
                people.add(obj("name", u.getString("username"), "username", u.getString("username"),
                        "pic_save_url", u.getString("pic_save_url")));
            }
            JSONArray guests = new JSONArray();
            for (Object g : a.getJSONArray("guests")) {
                JSONObject t = Views.row(r.s, "teachers", String.valueOf(g));
                guests.add(obj("id", t.getString("id"), "name", t.getString("name"), "title", t.getString("introduction"),
                        "level", t.getString("level"), "head_url", t.getString("head_url")));
            }
            int status = Views.has(r.s, "participations", "user_id", r.uid(), "activity_id", id) ? 1
                    : "cancel".equals(a.getString("state")) ? 6 : Views.over(a) ? 4
                    : "prepare".equals(a.getString("state")) ? 2 : 3;
            return obj("status", status, "activityDetail", list(java.util.Collections.singletonList(detail)),
                    "activityParticipatorCount", list(java.util.Collections.singletonList(obj("count", people.size()))),
                    "activityParticipatorList", people, "guestList", guests);
        });
    }

    /** The activities the caller has joined, latest first. */
    private static List<JSONObject> joined(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Views.newest(r.s.rows("participations", "user_id", r.me().getString("id")), "time")) {
            out.add(r.s.get("activities", p.getString("activity_id")));
        }
        return out;
    }

    private static boolean match(Req r, String key, String value) {
        return r.str(key).isEmpty() || r.str(key).equals(value);
    }

    private static int month(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.MONTH) + 1;
    }

    private static boolean hit(String key, JSONObject row, String... fields) {
        for (String f : fields) {
            String v = row.getString(f);
            if (v != null && v.contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static Object keywords(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject k : Views.newest(rows, "time")) {
            out.add(view(k, "id name"));
        }
        return list(out);
    }

    private static void remember(Req r, String table, String word) {
        if (r.user != null && !word.isEmpty()) {
            r.s.remove(table, "user_id", r.uid(), "name", word);
            r.s.insert(table, "user_id", r.uid(), "name", word, "time", now());
        }
    }

    private static Object clear(Req r, String table, Object... kv) {
        r.s.remove(table, kv);
        r.msg = "已清除";
        return null;
    }
}
