package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.Fail;
import static standin.StandInServer.Req;
import static standin.StandInServer.list;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.view;

/**
 * Stand-in server routes: home page, teachers, ranking, topics, channels, courses, course requests,
 * comments, likes, collects, follows, share counts and play records.
 */
final class HomeRoutes {

    private static final String[] REQUEST_STATUS = {"审核中", "投票中", "已录制"};

    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        s.on("/homepagenew/playing.do", r -> {
            List<JSONObject> shown = new ArrayList<>();
            List<JSONObject> open = new ArrayList<>();
            List<JSONObject> trend = new ArrayList<>();
            for (JSONObject c : courses(r)) {
                if (!c.getBooleanValue("upcoming")) {
                    shown.add(c);
                    ("11".equals(group(r, c)) ? open : trend).add(c);
                }
            }
            List<JSONObject> teachers = new ArrayList<>();
            for (Object t : r.s.table("teachers")) {
                teachers.add(view((JSONObject) t, "id title=name remark=introduction pic_url=head_url level"));
            }
            return obj("bannerList", list(r.s.table("banners")),
                    "videoList", list(Views.most(shown, c -> c.getIntValue("play_count"))),
                    "cljss", list(trend), "kdcys", list(open), "teacherList", list(teachers));
        });
        s.on("/homepage/playingSoon.do", r -> {
            List<JSONObject> soon = new ArrayList<>();
            for (JSONObject c : courses(r)) {
                if (c.getBooleanValue("upcoming")) {
                    soon.add(c);
                }
            }
            return r.page(soon);
        });
        s.on("/homepage/teacherList.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object t : r.s.table("teachers")) {
                out.add(teacher(r, (JSONObject) t));
            }
            return list(out);
        });
        s.on("/coursenew/courseRank.do", r -> {
            String key = r.num("type", 1) == 2 ? "sales" : r.num("type", 1) == 3 ? "commentCount" : "play_count";
            return r.page(Views.most(courses(r), c -> c.getDoubleValue(key)));
        });
        s.on("/homepage/subjectTotal.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : r.s.table("subjects")) {
                JSONObject t = (JSONObject) o;
                JSONObject v = view(t, "id name introduction cover_pic_url cover_type cover_video_url pic_url prize");
                v.put("is_buy", Views.flag(Views.bought(r, 3, t.getString("id"))));
                out.add(v);
            }
            return r.page(out);
        });
        s.on("/subject/singleSubject.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object id : r.s.get("subjects", r.str("subjectId")).getJSONArray("courses")) {
                out.add(course(r, r.s.get("courses", String.valueOf(id))));
            }
            return r.page(out);
        });
        s.on("/channelnew/getchannels.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            String type = r.str("type");
            for (Object o : r.s.table("channelGroups")) {
                JSONObject g = (JSONObject) o;
                if (!type.isEmpty() && !type.equals(g.getString("type"))) {
                    continue;
                }
                JSONArray cats = new JSONArray();
                for (JSONObject c : r.s.rows("channels", "group_id", g.getString("id"))) {
                    if (c.getString("name").contains(r.str("channelName"))) {
                        cats.add(view(c, "id name logo_url"));
                    }
                }
                out.add(obj("id", g.getString("id"), "name", g.getString("name"), "categoryList", cats));
            }
            return r.page(out);
        });
        s.on("/course/channelCourse.do", r -> {
            List<JSONObject> in = new ArrayList<>();
            for (JSONObject c : courses(r)) {
                if (c.getString("channel_id").equals(r.str("channelId"))) {
                    in.add(c);
                }
            }
            int type = r.num("type", 1);
            if (type == 3) {
                in.sort((a, b) -> Double.compare(a.getDoubleValue("cost"), b.getDoubleValue("cost")));
            } else {
                in = Views.most(in, c -> c.getDoubleValue(type == 2 ? "play_count" : "playing_time"));
            }
            return r.page(in);
        });
        s.on("/teacher/teacherDetail.do", r -> teacher(r, r.s.get("teachers", r.str("teacherId"))));
        s.on("/course/teacherDetailCourse.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : courses(r)) {
                if (c.getString("teacher_id").equals(r.str("teacherId"))) {
                    out.add(c);
                }
            }
            return list(out);
        });
        s.on("/activity/teacherDetailActivity.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : activitiesOf(r, r.str("teacherId"))) {
                JSONObject v = view(a, "id title description district organiser show_pic_url activity_time");
                v.put("activityUserCount", r.s.count("participations", "activity_id", a.getString("id")));
                out.add(v);
            }
            return list(out);
        });
        s.on("/coursenew/courseDetail.do", r -> {
            JSONObject c = r.s.get("courses", r.str("courseId"));
            List<JSONObject> videos = Views.videosOf(r.s, c.getString("id"));
            JSONObject current = videos.isEmpty() ? new JSONObject() : videos.get(0);
            JSONArray list = new JSONArray();
            for (JSONObject v : videos) {
                list.add(Views.video(r, v));
                if (v.getString("id").equals(r.str("videoId"))) {
                    current = v;
                }
            }
            return obj("commentCount", Views.commentCount(r.s, c.getString("id")),
                    "playrecordCount", c.getIntValue("play_count"), "videoCount", videos.size(),
                    "videoList", list, "videoMessage", Views.video(r, current));
        });
        s.on("/coursenew/courseDetailJumpVideo.do", r -> {
            JSONObject v = r.s.get("videos", r.str("videoId"));
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject c : Views.commentsOn(r.s, v.getString("id"))) {
                comments.add(commentDetail(r, c));
            }
            return obj("commentCount", comments.size(), "commentMessage", list(comments),
                    "videoMessage", Views.video(r, v));
        });
        s.on("/teacher/courseDetailTeacher.do", r -> teacher(r,
                Views.row(r.s, "teachers", r.s.get("courses", r.str("courseId")).getString("teacher_id"))));
        s.on("/courseRecommend/courseDetailCourRecom.do", r -> {
            JSONObject c = r.s.get("courses", r.str("courseId"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : courses(r)) {
                if (!o.getString("id").equals(c.getString("id")) && group(r, o).equals(group(r, c))) {
                    out.add(o);
                }
            }
            return list(out);
        });

        requests(s);
        comments(s);

        s.on("/like/likeNew.do", r -> {
            String id = r.str("id");
            r.s.remove("likes", "user_id", r.me().getString("id"), "kind", "comment", "target_id", id);
            if (r.num("type", 0) == 0) {
                r.s.insert("likes", "user_id", r.uid(), "kind", "comment", "target_id", id, "value", "0");
                r.msg = "点赞成功";
            } else {
                r.msg = "已取消点赞";
            }
            return null;
        });
        s.on("/like/clickLikeFromPlayingsoon.do", r -> {
            String kind = r.str("likeType");
            if (Views.has(r.s, "likes", "user_id", r.me().getString("id"), "kind", kind, "target_id", r.str("likedId"))) {
                throw new Fail("您已经评价过了");
            }
            r.s.insert("likes", "user_id", r.uid(), "kind", kind, "target_id", r.str("likedId"), "value", r.str("type"));
            r.msg = "0".equals(r.str("type")) ? "点赞成功" : "已踩";
            return null;
        });
        s.on("/collectnew/collect.do", r -> {
            String kind = r.str("type");
            String id = r.str("collectId");
            r.me();
            if (r.s.remove("collects", "user_id", r.uid(), "kind", kind, "target_id", id) > 0) {
                r.msg = "取消收藏成功";
            } else {
                r.s.insert("collects", "user_id", r.uid(), "kind", kind, "target_id", id, "time", now());
                r.msg = "收藏成功";
            }
            return null;
        });
        s.on("/collect/collectNew.do", r -> {
            String kind = r.str("staType");
            String id = r.str("id");
            r.s.remove("collects", "user_id", r.me().getString("id"), "kind", kind, "target_id", id);
            if (r.num("type", 0) == 1) {
                r.s.insert("collects", "user_id", r.uid(), "kind", kind, "target_id", id, "time", now());
                r.msg = "收藏成功";
            } else {
                r.msg = "取消收藏成功";
            }
            return null;
        });
        s.on("/follow/fromFollowed.do", r -> {
            String id = r.s.get("teachers", r.str("followedId")).getString("id");
            if (r.s.remove("follows", "user_id", r.me().getString("id"), "target_id", id) > 0) {
                r.msg = "已取消关注";
            } else {
                r.s.insert("follows", "user_id", r.uid(), "target_id", id, "time", now());
                r.msg = "关注成功";
            }
            return null;
        });
        s.on("/share/share.do", r -> share(r, r.str("id"), r.num("type", 0)));
        s.on("/share/shared.do", r -> share(r, r.str("shareId"), r.num("type", 0)));
        s.on("/video/addCount.do", r -> {
            JSONObject row = Views.any(r.s, r.str("id"));
            row.put("play_count", row.getIntValue("play_count") + 1);
            return null;
        });
        s.on("/playrecordnew/saveOrUpdate.do", r -> {
            JSONObject v = r.s.get("videos", r.str("videoId"));
            r.s.remove("plays", "user_id", r.me().getString("id"), "video_id", v.getString("id"));
            r.s.insert("plays", "user_id", r.uid(), "video_id", v.getString("id"),
                    "continue_time", r.str("continueTime"), "time", now());
            return null;
        });
    }

    private static void requests(StandInServer s) {
        s.on("/requestnew/requestCourse.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : Views.newest(r.s.rows("requests", "user_id", r.me().getString("id")), "create_time")) {
                out.add(request(r, q));
            }
            return r.page(out);
        });
        s.on("/uvrequest/getAll.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : r.s.table("requests")) {
                JSONObject q = request(r, (JSONObject) o);
                if (((JSONObject) o).getIntValue("status") > 0 && q.getIntValue("type") == r.num("type", 1)) {
                    out.add(q);
                }
            }
            return r.page(Views.most(out, q -> q.getIntValue("vote")));
        });
        s.on("/user/userVideoRequestDetail.do", r -> request(r, r.s.get("requests", r.str("courseId"))));
        s.on("/uvrequest/particulars.do", r -> {
            JSONObject q = request(r, r.s.get("requests", r.str("id")));
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"channel_name", "comment_count", "course_name", "head_url", "level", "name",
                    "pic_save_url", "question", "top_pic_url", "username", "vote"}) {
                o.put(k, q.getString(k));
            }
            return o;
        });
        s.on("/uvrequest/create.do", r -> {
            JSONObject ch = r.s.get("channels", r.str("channelId"));
            r.s.get("teachers", r.str("teacherId"));
            if (r.str("coursename").trim().isEmpty() || r.str("question").trim().isEmpty()) {
                throw new Fail("请填写课程名称和困惑");
            }
            JSONObject q = r.s.insert("requests", "user_id", r.me().getString("id"), "teacher_id", r.str("teacherId"),
                    "channel_id", ch.getString("id"), "coursename", r.str("coursename"), "question", r.str("question"),
                    "cross", r.num("cross", 0), "status", 0, "create_time", now(), "course_id", "", "feedback", "",
                    "top_pic_url", ch.getString("logo_url"));
            q.put("share_url", r.s.object("settings").getString("base") + "/share/request.html?id=" + q.getString("id"));
            r.msg = "提交成功，请等待审核";
            return null;
        });
        StandInServer.Route vote = r -> {
            String id = r.str(r.p.containsKey("requestId") ? "requestId" : "id");
            JSONObject q = r.s.get("requests", id);
            if (q.getIntValue("status") == 0) {
                throw new Fail("该课程正在审核中");
            }
            if (Views.has(r.s, "votes", "user_id", r.me().getString("id"), "target_id", id)) {
                throw new Fail("您已经投过票了");
            }
            r.s.insert("votes", "user_id", r.uid(), "target_id", id, "time", now());
            r.msg = "投票成功";
            return null;
        };
        s.on("/uvrequest/check.do", vote);
        s.on("/course/addRequestVideoVote.do", vote);
        s.on("/uvrequest/getRequestVedioTop.do", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object o : r.s.table("requests")) {
                if (((JSONObject) o).getIntValue("status") > 0) {
                    all.add(request(r, (JSONObject) o));
                }
            }
            if (all.isEmpty()) {
                return null;
            }
            JSONObject top = Views.most(all, q -> q.getIntValue("vote")).get(0);
            JSONObject o = view(top, "id question teachname coursename course_name share_url feedback vote status url "
                    + "courseid=course_id thumb_url=top_pic_url pic_url=top_pic_url teacher_id user_id channel_id");
            o.put("top_type", "0");
            o.put("requesttime", top.getLongValue("create_time"));
            return o;
        });
        s.on("/requestnew/getBanner.do", r -> r.s.object("settings").getString("voteBanner"));
    }

    private static void comments(StandInServer s) {
        s.on("/comment/getComment.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Views.commentsOn(r.s, r.str("commed_id"))) {
                out.add(commentDetail(r, c));
            }
            return r.page(out);
        });
        s.on("/workcomment/commentlist.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Views.commentsOn(r.s, r.str("id"))) {
                out.add(comment(r, c));
                for (JSONObject reply : r.s.rows("comments", "target_id", c.getString("id"), "type", 8)) {
                    out.add(comment(r, reply));
                }
            }
            return obj("result", r.page(out), "count", out.size());
        });
        s.on("/workcomment/makecomment.do", r -> {
            JSONObject me = r.me();
            String content = r.str("content").trim();
            if (content.isEmpty()) {
                throw new Fail("评论内容不能为空");
            }
            JSONObject target = Views.any(r.s, r.str("id"));
            if (target.isEmpty()) {
                throw new Fail("评论的内容不存在");
            }
            int type = r.num("type", 0);
            r.s.insert("comments", "user_id", me.getString("id"), "target_id", r.str("id"), "type", type,
                    "content", content, "date", now(), "is_at", r.num("is_at", 0), "at_user_id", r.str("at_user_id"));
            r.s.insert("points", "user_id", me.getString("id"), "way_name", "发表评论",
                    "point_quantum", r.s.object("settings").getIntValue("commentPoints"), "get_time", now());
            String to = type == 8 ? r.str("at_user_id") : target.getString("user_id");
            if (to != null && !to.isEmpty() && !to.equals(me.getString("id"))) {
                Views.message(r.s, to, type == 8 ? "收到新回复" : "收到新评论",
                        me.getString("username") + "：" + content,
                        type == 7 ? "push_comment_entry" : "push_comment_recieve").put("content_id", r.str("id"));
            }
            r.msg = "评论成功";
            return null;
        });
        s.on("/workcomment/deleteMeComment.do", r -> {
            JSONObject c = r.s.get("comments", r.str("id"));
            if (!c.getString("user_id").equals(r.me().getString("id"))) {
                throw new Fail("只能删除自己的评论");
            }
            r.s.remove("comments", "target_id", c.getString("id"), "type", 8);
            r.s.remove("comments", "id", c.getString("id"));
            r.msg = "删除成功";
            return null;
        });
    }

    /** Every course, enriched, in seed order. */
    static List<JSONObject> courses(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.s.table("courses")) {
            out.add(course(r, (JSONObject) o));
        }
        return out;
    }

    /** A course under every name its screens read it by. */
    static JSONObject course(Req r, JSONObject c) {
        JSONObject o = Views.course(r, c);
        o.putAll(view(o, "courseId=id courseID=id courseTitle=title courseRemark=remark courseDescri=description "
                + "courseDescrpt=description coursePic=pic_url courseCompaignType=course_compaign_type "
                + "courseVideo=course_compaign_video_url channelId=channel_id coun=play_count level=teacherLevel"));
        return o;
    }

    private static String group(Req r, JSONObject course) {
        return Views.row(r.s, "channels", course.getString("channel_id")).getString("group_id");
    }

    static JSONObject teacher(Req r, JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.putAll(t);
        String id = t.getString("id");
        o.put("teacher_id", id);
        o.put("user_id", id);
        o.put("avater_url", t.getString("head_url"));
        o.put("collectStatus", Views.collected(r, "2", id));
        o.put("followStatus", Views.flag(Views.has(r.s, "follows", "user_id", r.uid(), "target_id", id)));
        o.put("funs_count", r.s.count("follows", "target_id", id));
        o.put("likeCount", r.s.count("collects", "kind", "2", "target_id", id));
        o.put("commentCount", Views.commentCount(r.s, id));
        return o;
    }

    static List<JSONObject> activitiesOf(Req r, String teacherId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.s.table("activities")) {
            if (((JSONObject) o).getJSONArray("guests").contains(teacherId)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** A course request (AllRequest, RequestDetail and CreateCourseModel members). */
    static JSONObject request(Req r, JSONObject q) {
        JSONObject o = new JSONObject(true);
        o.putAll(q);
        JSONObject t = Views.row(r.s, "teachers", q.getString("teacher_id"));
        JSONObject ch = Views.row(r.s, "channels", q.getString("channel_id"));
        JSONObject u = Views.userRow(r.s, q.getString("user_id"));
        String id = q.getString("id");
        int group = "11".equals(ch.getString("group_id")) ? 1 : 2;
        o.putAll(obj("type", group, "belong_type", group - 1, "title", q.getString("coursename"),
                "course_name", q.getString("coursename"), "name", t.getString("name"), "teachname", t.getString("name"),
                "head_url", t.getString("head_url"), "level", t.getString("level"),
                "introduction", t.getString("introduction"), "channel_name", ch.getString("name"),
                "username", u.getString("username"), "pic_save_url", u.getString("pic_save_url"),
                "url", q.getString("top_pic_url"), "cover_pic_url", q.getString("top_pic_url"), "cover_type", 0,
                "cover_video_url", "", "requesttime", q.getLongValue("create_time"),
                "vote", r.s.count("votes", "target_id", id),
                "commentCount", Views.commentCount(r.s, id), "comment_count", Views.commentCount(r.s, id),
                "statusStr", REQUEST_STATUS[q.getIntValue("status")]));
        return o;
    }

    /** A comment as the comment lists of work, course, teacher and request screens read it. */
    static JSONObject comment(Req r, JSONObject c) {
        JSONObject u = Views.userRow(r.s, c.getString("user_id"));
        JSONObject at = Views.userRow(r.s, c.getString("at_user_id"));
        return obj("id", c.getString("id"), "user_id", c.getString("user_id"), "user_name", u.getString("username"),
                "avater_url", u.getString("pic_save_url"), "content", c.getString("content"),
                "at_user_name", at.getString("username"), "comm_content_id", c.getString("target_id"),
                "date", String.valueOf(c.getLongValue("date")), "is_at", c.getIntValue("is_at"),
                "is_like", liked(r, c) ? "0" : "2", "like_count", likes(r, c), "type", c.getIntValue("type"));
    }

    /** A comment as the older comment list (CommentDetail) reads it. */
    static JSONObject commentDetail(Req r, JSONObject c) {
        JSONObject u = Views.userRow(r.s, c.getString("user_id"));
        return obj("id", c.getString("id"), "comm_content", c.getString("content"), "comm_time", c.getLongValue("date"),
                "commed_id", c.getString("target_id"), "comm_content_id", c.getString("target_id"),
                "commed_type", c.getIntValue("type"), "commentType", c.getIntValue("type"),
                "user_id", c.getString("user_id"), "username", u.getString("username"),
                "pic_save_url", u.getString("pic_save_url"), "likeDislike", liked(r, c) ? 0 : 2,
                "activityLikeCount", likes(r, c),
                "secondCommentCount", r.s.count("comments", "target_id", c.getString("id"), "type", 8));
    }

    static boolean liked(Req r, JSONObject c) {
        return Views.has(r.s, "likes", "kind", "comment", "target_id", c.getString("id"), "user_id", r.uid());
    }

    static int likes(Req r, JSONObject c) {
        return r.s.count("likes", "kind", "comment", "target_id", c.getString("id"));
    }

    private static Object share(Req r, String id, int type) {
        if (Views.any(r.s, id).isEmpty()) {
            throw new Fail("分享的内容不存在");
        }
        r.s.insert("shares", "user_id", r.uid(), "target_id", id, "type", type, "time", now());
        r.msg = "分享成功";
        return null;
    }
}
