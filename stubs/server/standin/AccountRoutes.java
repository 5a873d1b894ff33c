package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

import static standin.StandInServer.Fail;
import static standin.StandInServer.Req;
import static standin.StandInServer.list;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.view;

/** Stand-in server routes: sign-up, codes, log-in, WeChat sign-in, phone, password, profile, pickers, feedback, version. */
final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        s.on("/user/getIdenCode.do", r -> {
            String phone = phone(r, "phone");
            boolean known = r.s.first("users", "phone", phone) != null;
            if ("0".equals(r.str("whoNeedIdenCode")) && known) {
                throw new Fail("该手机号已注册，请直接登录");
            }
            if ("1".equals(r.str("whoNeedIdenCode")) && !known) {
                throw new Fail("该手机号尚未注册");
            }
            return newCode(r, phone);
        });
        s.on("/user/getNewIdenCode.do", r -> {
            String phone = phone(r, "phone");
            JSONObject owner = r.s.first("users", "phone", phone);
            if (owner != null && !owner.getString("id").equals(r.uid())) {
                throw new Fail("该手机号已被其他账号绑定");
            }
            return newCode(r, phone);
        });
        s.on("/user/register.do", r -> {
            String phone = phone(r, "phone");
            checkCode(r, phone, r.str("idenCode"));
            if (r.s.first("users", "phone", phone) != null) {
                throw new Fail("该手机号已注册，请直接登录");
            }
            checkPassword(r.str("password"));
            String agent = "";
            if ("1".equals(r.str("bind"))) {
                JSONObject a = r.s.first("users", "agency_code", r.str("agency_code").trim(), "user_type", 2);
                if (a == null) {
                    throw new Fail("代理商编号不存在");
                }
                agent = a.getString("id");
            }
            JSONObject u = r.s.insert("users", "phone", phone, "password", r.str("password"),
                    "username", "用户" + phone.substring(phone.length() - 4), "user_type", 0, "pic_save_url", "",
                    "gender", 0, "birthday", 0L, "district", r.str("district"), "job", "", "zodiac", "",
                    "seen", new JSONObject());
            u.put("code", "C" + u.getString("id"));
            if (!agent.isEmpty()) {
                u.put("agent_id", agent);
                u.put("auth_time", now());
                u.put("agent_via", "code");
            }
            r.s.insert("points", "user_id", u.getString("id"), "way_name", "注册奖励", "point_quantum", 100,
                    "get_time", now());
            r.msg = "注册成功";
            return null;
        });
        s.on("/user/login.do", r -> {
            JSONObject u = r.s.first("users", "phone", r.str("phone").trim());
            if (u == null) {
                throw new Fail("该手机号尚未注册");
            }
            if (!r.str("password").equals(u.getString("password"))) {
                throw new Fail("密码错误");
            }
            u.put("registId", r.str("registId"));
            r.msg = "登录成功";
            return session(r, u);
        });
        s.on("/user/sso.do", r -> {
            if (r.str("ssoId").isEmpty()) {
                throw new Fail("微信授权失败");
            }
            JSONObject u = r.s.first("users", "ssoId", r.str("ssoId"));
            if (u == null) {
                u = r.s.insert("users", "ssoId", r.str("ssoId"), "phone", "", "password", "",
                        "username", r.str("ssoName"), "user_type", 0, "pic_save_url", r.str("picUrl"),
                        "gender", r.num("sex", 0), "birthday", 0L, "district", r.str("address"), "job", "",
                        "zodiac", "", "seen", new JSONObject());
                u.put("code", "C" + u.getString("id"));
            }
            r.msg = "登录成功";
            return session(r, u);
        });
        s.on("/user/getPhoneBindStatus.do", r ->
                obj("status", r.me().getString("phone").isEmpty() ? "0" : "1"));
        s.on("/user/bindPhone.do", r -> setPhone(r, "phone", "绑定成功"));
        s.on("/user/updatephone.do", r -> setPhone(r, "new_phone", "手机号修改成功"));
        s.on("/usernew/forgetPasswordd.do", r -> {
            String phone = phone(r, "phone");
            checkCode(r, phone, r.str("idenCode"));
            JSONObject u = r.s.first("users", "phone", phone);
            if (u == null) {
                throw new Fail("该手机号尚未注册");
            }
            if (!r.str("firstPassword").equals(r.str("secondPassword"))) {
                throw new Fail("两次密码不一致");
            }
            checkPassword(r.str("firstPassword"));
            u.put("password", r.str("firstPassword"));
            r.msg = "密码已重置";
            return null;
        });
        s.on("/user/setUpEditPassword.do", r -> {
            JSONObject u = r.me();
            if (!r.str("password").equals(u.getString("password"))) {
                throw new Fail("原密码错误");
            }
            if (!r.str("newPassword").equals(r.str("rePassword"))) {
                throw new Fail("两次密码不一致");
            }
            checkPassword(r.str("newPassword"));
            u.put("password", r.str("newPassword"));
            r.msg = "密码修改成功";
            return null;
        });
        s.on("/user/exitLogin.do", r -> {
            r.me().remove("token");
            r.msg = "已退出登录";
            return null;
        });
        s.on("/user/persionalData.do", r -> {
            JSONObject o = view(r.me(), "id username pic_save_url gender birthday district job job_id zodiac zodiacIndex phone");
            o.put("serverTel", r.s.object("settings").getString("serverTel"));
            return o;
        });
        s.on("/usernew/update.do", r -> {
            JSONObject u = r.me();
            for (String k : new String[]{"job_id", "district", "username", "job", "zodiac"}) {
                if (r.p.containsKey(k)) {
                    u.put(k, r.str(k));
                }
            }
            if (r.p.containsKey("gender")) {
                u.put("gender", r.num("gender", 0));
            }
            if (r.p.containsKey("birthDay")) {
                u.put("birthday", Long.parseLong(r.str("birthDay")));
            }
            // The app sends the sign's place in its own list (摩羯座 first) plus 2, or 1 when no
            // birthday was picked; kept here counted from 白羊座 = 1.
            int sign = r.num("zodiacIndex", 1);
            if (sign > 1) {
                u.put("zodiacIndex", (sign + 7) % 12 + 1);
            }
            r.msg = "资料修改成功";
            return null;
        });
        s.on("/user/replaceHead.do", r -> {
            r.me().put("pic_save_url", r.str("picSaveUrl"));
            r.msg = "头像修改成功";
            return null;
        });
        s.on("/user/jobList.do", r -> list(r.s.table("jobs")));
        s.on("/district/register.do", r -> places(r, ""));
        s.on("/district/registerDetail.do", r -> places(r, r.str("districtId")));
        s.on("/user/suggestionList.do", r -> list(r.s.table("suggestGenres")));
        s.on("/user/suggestion.do", r -> {
            if (r.str("content").trim().isEmpty()) {
                throw new Fail("请填写反馈内容");
            }
            r.s.insert("suggestions", "user_id", r.uid(), "genre", r.num("genre", 0), "content", r.str("content"),
                    "phoneNum", r.str("phoneNum"), "time", now());
            r.msg = "提交成功，感谢您的反馈";
            return null;
        });
        s.on("/apk/version.do", r -> r.s.object("version"));
    }

    private static Object places(Req r, String parent) {
        return list(r.s.rows("districts", "parent", parent));
    }

    private static String phone(Req r, String key) {
        String phone = r.str(key).trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号无效");
        }
        return phone;
    }

    private static String newCode(Req r, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.s.remove("codes", "phone", phone);
        r.s.insert("codes", "phone", phone, "code", code, "time", now());
        r.msg = "验证码已发送";
        return code;
    }

    static void checkCode(Req r, String phone, String code) {
        if (code.isEmpty() || !Views.has(r.s, "codes", "phone", phone, "code", code.trim())) {
            throw new Fail("验证码错误");
        }
    }

    private static void checkPassword(String pw) {
        if (pw.length() < 6 || pw.length() > 18) {
            throw new Fail("密码在6到18位数之间");
        }
    }

    private static Object setPhone(Req r, String key, String done) {
        JSONObject u = r.me();
        String phone = phone(r, key);
        checkCode(r, phone, r.str("idenCode"));
        JSONObject owner = r.s.first("users", "phone", phone);
        if (owner != null && owner != u) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        u.put("phone", phone);
        r.msg = done;
        return null;
    }

    /** Starts a new session for the user: a fresh token and the User payload. */
    private static JSONObject session(Req r, JSONObject u) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        JSONObject inner = view(u, "id username user_type pic_save_url");
        String phone = u.getString("phone");
        inner.put("phone", phone.isEmpty() ? 0L : Long.parseLong(phone));
        JSONObject teacher = Views.row(r.s, "teachers", u.getString("teacher_id"));
        return obj("token", u.getString("token"), "teacherLevel", teacher.getString("level"), "user", inner,
                "agencyDetail", u.get("agencyDetail"));
    }
}
