package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.Fail;
import static standin.StandInServer.Req;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.view;

/**
 * Stand-in server routes: games, their works (entries), votes and entering a work. An entry's
 * status is what the game screen reads as apply_status: 4 draft, 1 under review, 2 accepted,
 * 3 sent back; 5 stands for a game that is over.
 */
final class GameRoutes {

    private GameRoutes() {
    }

    static void register(StandInServer s) {
        s.on("/game/getGameList.do", r -> {
            List<JSONObject> ongoing = new ArrayList<>();
            List<JSONObject> over = new ArrayList<>();
            for (Object o : r.s.table("games")) {
                (Views.gameOver((JSONObject) o) ? over : ongoing).add((JSONObject) o);
            }
            return obj("ongoing", obj("results", r.page(ongoing)), "overdue", obj("results", r.page(over)));
        });
        s.on("/game/getJoinGameList.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : r.s.table("games")) {
                if (Views.has(r.s, "entries", "user_id", r.me().getString("id"), "game_id", ((JSONObject) o).getString("id"))) {
                    out.add((JSONObject) o);
                }
            }
            return obj("results", r.page(out));
        });
        s.on("/game/getGameDetail.do", r -> {
            JSONObject g = r.s.get("games", r.str("game_id"));
            String id = g.getString("id");
            JSONObject o = view(g, "id name location sponsor prize summary rule_url share_url show_type show_pic_url "
                    + "show_video_url show_video_picurl pic");
            o.put("date", String.valueOf(g.getLongValue("start_time")));
            o.put("comment_count", Views.commentCount(r.s, id));
            o.put("fav_status", String.valueOf(Views.collected(r, "4", id)));
            JSONObject mine = r.s.first("entries", "user_id", r.uid(), "game_id", id);
            o.put("entryid", mine == null ? "" : mine.getString("id"));
            o.put("apply_status", Views.gameOver(g) ? "5" : mine == null ? "0" : mine.getString("status"));
            return o;
        });
        s.on("/game/getWorkList.do", r -> works(r, Views.newest(r.s.rows("entries", "user_id", r.me().getString("id")), "create_time")));
        s.on("/game/getEntryWorkList.do", r -> {
            List<JSONObject> in = new ArrayList<>();
            for (JSONObject e : r.s.rows("entries", "status", 2)) {
                if ((r.str("game_id").isEmpty() || r.str("game_id").equals(e.getString("game_id")))
                        && (e.getString("work_name").contains(r.str("search")) || e.getString("real_name").contains(r.str("search")))) {
                    in.add(e);
                }
            }
            return works(r, "2".equals(r.str("sort")) ? Views.most(in, e -> votes(r, e)) : Views.newest(in, "create_time"));
        });
        s.on("/game/getWorkDetail.do", r -> {
            JSONObject e = r.s.get("entries", r.str("id"));
            String id = e.getString("id");
            JSONObject o = view(e, "id game_id name=work_name author=real_name cop summary=work_content prize video_url "
                    + "video_thumb_url vediosize pic real_name phone work_name work_content status");
            o.put("share_url", Views.row(r.s, "games", e.getString("game_id")).getString("share_url"));
            o.put("fav_status", Views.collected(r, "5", id));
            o.put("vote_status", Views.flag(Views.has(r.s, "votes", "user_id", r.uid(), "target_id", id)));
            o.put("poll", votes(r, e));
            return o;
        });
        s.on("/entry/getGameVideoPlayRecord.do", r -> {
            JSONObject e = r.s.get("entries", r.str("id"));
            e.put("views", e.getIntValue("views") + 1);
            return obj("count", e.getIntValue("views"));
        });
        s.on("/entry/entryVote.do", r -> {
            JSONObject e = r.s.get("entries", r.str("id"));
            if (Views.gameOver(Views.row(r.s, "games", e.getString("game_id")))) {
                throw new Fail("比赛已经结束了");
            }
            if (e.getIntValue("status") != 2) {
                throw new Fail("作品尚未通过审核");
            }
            if (Views.has(r.s, "votes", "user_id", r.me().getString("id"), "target_id", e.getString("id"))) {
                throw new Fail("您已经投过票了");
            }
            r.s.insert("votes", "user_id", r.uid(), "target_id", e.getString("id"), "time", now());
            r.msg = "投票成功";
            return null;
        });
        s.on("/entry/saveEntry.do", GameRoutes::save);
        s.on("/entry/againEntry.do", GameRoutes::save);
    }

    /** Saves a draft (comType 2) or submits for review (comType 1), new or into entryid. */
    private static Object save(Req r) {
        JSONObject me = r.me();
        JSONObject g = r.s.get("games", r.str("id"));
        if (Views.gameOver(g)) {
            throw new Fail("比赛已经结束了");
        }
        boolean submit = "1".equals(r.str("comType"));
        if (submit) {
            AccountRoutes.checkCode(r, r.str("phone").trim(), r.str("idenCode"));
        }
        JSONObject e = r.str("entryid").isEmpty() ? null : r.s.get("entries", r.str("entryid"));
        if (e == null) {
            if (Views.has(r.s, "entries", "user_id", me.getString("id"), "game_id", g.getString("id"))) {
                throw new Fail("您已经报名过该比赛");
            }
            e = r.s.insert("entries", "game_id", g.getString("id"), "user_id", me.getString("id"),
                    "create_time", now(), "views", 0, "prize", "");
        } else if (!me.getString("id").equals(e.getString("user_id"))) {
            throw new Fail("只能修改自己的作品");
        } else if (e.getIntValue("status") == 1 || e.getIntValue("status") == 2) {
            throw new Fail("作品已提交，无法修改");
        }
        for (String k : new String[]{"real_name", "cop", "work_name", "work_content", "video_url", "phone"}) {
            e.put(k, r.str(k));
        }
        e.put("pic", r.p.get("pic") instanceof JSONArray ? r.p.getJSONArray("pic") : new JSONArray());
        e.putIfAbsent("video_thumb_url", "");
        e.put("status", submit ? 1 : 4);
        if (submit) {
            Views.message(r.s, me.getString("id"), "作品已提交", "《" + e.getString("work_name") + "》正在审核中。",
                    "push_entry_exam");
        }
        r.msg = submit ? "提交成功，请等待审核" : "保存成功";
        return null;
    }

    private static String thumb(JSONObject e) {
        String t = e.getString("video_thumb_url");
        return t == null || t.isEmpty() ? Views.pic(e) : t;
    }

    private static int votes(Req r, JSONObject e) {
        return r.s.count("votes", "target_id", e.getString("id"));
    }

    /**
     * Works as the game lists read them (GameContentModel of GamingContent): a page of all of them,
     * the caller's own ones (not paged, for the pinned panel) and a page of the others. An
     * accepted work of a game that is over reads as status 5.
     */
    private static JSONObject works(Req r, List<JSONObject> entries) {
        List<JSONObject> mine = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject e : entries) {
            (e.getString("user_id").equals(r.uid()) ? mine : others).add(e);
        }
        return obj("count", String.valueOf(entries.size()), "results", rows(r, r.page(entries)),
                "myResults", rows(r, mine), "otherResults", rows(r, r.page(others)));
    }

    private static JSONArray rows(Req r, List<?> entries) {
        JSONArray out = new JSONArray();
        for (Object o : entries) {
            JSONObject e = (JSONObject) o;
            List<JSONObject> game = Views.most(r.s.rows("entries", "game_id", e.getString("game_id"), "status", 2),
                    x -> votes(r, x));
            JSONObject w = view(e, "id game_id name=work_name author=real_name location=cop prize status create_time");
            if (e.getIntValue("status") == 2 && Views.gameOver(Views.row(r.s, "games", e.getString("game_id")))) {
                w.put("status", 5);
            }
            w.put("thumb_url", thumb(e));
            w.put("poll", votes(r, e));
            w.put("rank", game.indexOf(e) + 1);
            out.add(w);
        }
        return out;
    }
}
