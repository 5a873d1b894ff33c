package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.Fail;
import static standin.StandInServer.Req;
import static standin.StandInServer.list;
import static standin.StandInServer.now;
import static standin.StandInServer.obj;
import static standin.StandInServer.view;

/**
 * Stand-in server routes for agents: a user's certification code, an agent certifying customers,
 * the agent's customers and income, and giving coupons to customers. An agent takes a tenth of
 * what its customers pay.
 */
final class AgentRoutes {

    private AgentRoutes() {
    }

    static void register(StandInServer s) {
        s.on("/user/getCodeUser.do", r -> obj("code", r.me().getString("code")));
        s.on("/user/judgeUserAgency.do", r -> agentOf(r.me()).isEmpty() ? "0" : "1");
        s.on("/user/userAgencyInf.do", r -> {
            if (agentOf(r.me()).isEmpty()) {
                throw new Fail("您还没有通过认证");
            }
            return view(Views.userRow(r.s, agentOf(r.me())), "id username phone pic_save_url");
        });
        s.on("/user/getCodeAgent.do", r -> obj("code", agent(r).getString("agency_code")));
        s.on("/user/codeGetInf.do", r -> view(customer(r, r.str("code")), "id username pic_save_url"));
        s.on("/user/certificationMyCustomer.do", r -> {
            JSONObject me = agent(r);
            JSONObject u = customer(r, r.str("code_to_auth"));
            if (u.getIntValue("user_type") != 0) {
                throw new Fail("该用户无法认证");
            }
            if (!agentOf(u).isEmpty()) {
                throw new Fail("该用户已经认证过了");
            }
            u.putAll(obj("agent_id", me.getString("id"), "auth_time", now(), "agent_via", "scan"));
            Views.message(r.s, u.getString("id"), "认证成功", "你已通过代理商 " + me.getString("username") + " 的认证。", "push_user_auth");
            Views.message(r.s, me.getString("id"), "新顾客认证", u.getString("username") + " 已完成认证。", "push_user_auth");
            r.msg = "认证成功";
            return null;
        });
        s.on("/user/getlistApproveUser.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : Views.newest(customers(r), "auth_time")) {
                JSONObject o = view(u, "id username phone phoneNum=phone pic_save_url");
                List<JSONObject> given = r.s.rows("gives", "agent_id", r.uid(), "user_id", u.getString("id"));
                int num = 0;
                for (JSONObject g : given) {
                    num += g.getIntValue("num");
                }
                o.putAll(obj("giveNum", num, "giveMoney", MeRoutes.sum(given, 0, Long.MAX_VALUE),
                        "giveTime", given.isEmpty() ? "" : String.valueOf(Views.newest(given, "time").get(0).getLongValue("time"))));
                out.add(o);
            }
            return obj("result", r.page(out));
        });
        s.on("/user/getAgencyIncome.do", r -> {
            agent(r);
            List<JSONObject> paid = new ArrayList<>();
            int scan = 0;
            for (JSONObject u : customers(r)) {
                paid.addAll(r.s.rows("orders", "user_id", u.getString("id"), "status", 1));
                scan += "code".equals(u.getString("agent_via")) ? 0 : 1;
            }
            int stock = 0;
            double stockMoney = 0;
            for (JSONObject c : stock(r)) {
                stock++;
                stockMoney += c.getDoubleValue("denomination");
            }
            int given = 0;
            for (JSONObject g : r.s.rows("gives", "agent_id", r.uid())) {
                given += g.getIntValue("num");
            }
            long month = MeRoutes.monthStart(0);
            return obj("agencyCoupon", obj("countAgency", String.valueOf(stock), "sumMoney", String.valueOf(stockMoney)),
                    "agencySendCoupon", obj("countAgency", String.valueOf(given),
                            "sumMoney", String.valueOf(MeRoutes.sum(r.s.rows("gives", "agent_id", r.uid()), 0, Long.MAX_VALUE))),
                    "agencyPealeDetail", obj("countAgency", scan, "countOther", customers(r).size() - scan,
                            "countAll", customers(r).size()),
                    "incomeLast", income(paid, MeRoutes.monthStart(-1), month), "incomeNow", income(paid, month, Long.MAX_VALUE),
                    "incomAll", income(paid, 0, Long.MAX_VALUE));
        });
        s.on("/coupon/getAgencyCouponDetail.do", r -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            List<Double> money = new ArrayList<>();
            for (String m : r.str("money").split(",")) {
                if (!m.trim().isEmpty()) {
                    money.add(Double.parseDouble(m.trim()));
                }
            }
            for (JSONObject c : stock(r)) {
                if ((!money.isEmpty() && !money.contains(c.getDoubleValue("denomination")))
                        || (!r.str("time").isEmpty() && c.getLongValue("expire_time") < Long.parseLong(r.str("time")))) {
                    continue;
                }
                String key = c.getDoubleValue("denomination") + "/" + c.getLongValue("expire_time");
                JSONObject g = groups.get(key);
                if (g == null) {
                    groups.put(key, MeRoutes.coupon(c));
                } else {
                    g.put("count", g.getIntValue("count") + 1);
                }
            }
            List<JSONObject> out = new ArrayList<>(groups.values());
            String key = !r.str("denomination").isEmpty() ? "denomination" : !r.str("expire_time").isEmpty() ? "expire_time" : "";
            if (!key.isEmpty()) {
                Comparator<JSONObject> by = Comparator.comparingDouble(o -> o.getDoubleValue(key));
                out.sort("desc".equals(r.str("desc")) ? by.reversed() : by);
            }
            return list(out);
        });
        s.on("/coupon/tousercoupon.do", r -> {
            JSONObject me = agent(r);
            List<String> users = new ArrayList<>();
            Object to = r.p.get("to_user_id");
            for (Object id : to instanceof JSONArray ? (JSONArray) to : Arrays.asList(String.valueOf(to).split(","))) {
                JSONObject u = r.s.get("users", String.valueOf(id).trim());
                if (!me.getString("id").equals(u.getString("agent_id"))) {
                    throw new Fail("只能赠送给已认证的用户");
                }
                users.add(u.getString("id"));
            }
            JSONArray wanted = r.p.getJSONArray("coupons");
            if (users.isEmpty() || wanted == null || wanted.isEmpty()) {
                throw new Fail("请选择用户和优惠券");
            }
            List<List<JSONObject>> picks = new ArrayList<>();
            for (Object o : wanted) {
                JSONObject want = (JSONObject) o;
                JSONObject sample = r.s.get("coupons", want.getString("id"));
                List<JSONObject> same = new ArrayList<>();
                for (JSONObject c : stock(r)) {
                    if (c.getDoubleValue("denomination") == sample.getDoubleValue("denomination")
                            && c.getLongValue("expire_time") == sample.getLongValue("expire_time")) {
                        same.add(c);
                    }
                }
                int n = want.getIntValue("num") * users.size();
                if (n <= 0 || n > same.size()) {
                    throw new Fail("优惠券数量不足");
                }
                picks.add(same.subList(0, n));
            }
            for (int u = 0; u < users.size(); u++) {
                int num = 0;
                double money = 0;
                for (int i = 0; i < picks.size(); i++) {
                    int each = wanted.getJSONObject(i).getIntValue("num");
                    for (JSONObject c : picks.get(i).subList(u * each, (u + 1) * each)) {
                        c.putAll(obj("user_id", users.get(u), "from_id", me.getString("id"), "date", now(), "is_new", 1));
                        num++;
                        money += c.getDoubleValue("denomination");
                    }
                }
                r.s.insert("gives", "agent_id", me.getString("id"), "user_id", users.get(u), "num", num, "money", money, "time", now());
                Views.message(r.s, users.get(u), "收到优惠券", me.getString("username") + " 赠送给你 " + num + " 张优惠券。", "push_coupon_get");
            }
            r.msg = "赠送成功";
            return null;
        });
        s.on("/coupon/GivingCouponRecords.do", r -> {
            agent(r);
            Map<Long, JSONArray> months = new LinkedHashMap<>();
            for (JSONObject g : Views.newest(r.s.rows("gives", "agent_id", r.uid()), "time")) {
                JSONObject u = Views.userRow(r.s, g.getString("user_id"));
                JSONObject o = view(g, "time num money");
                o.putAll(view(u, "username pic_save_url phone"));
                months.computeIfAbsent(MeRoutes.monthStart(g.getLongValue("time"), 0), k -> new JSONArray()).add(o);
            }
            JSONArray a = new JSONArray();
            for (Map.Entry<Long, JSONArray> e : months.entrySet()) {
                a.add(obj("month", e.getKey(), "coupons", e.getValue()));
            }
            return obj("a", a);
        });
    }

    private static String agentOf(JSONObject user) {
        String a = user.getString("agent_id");
        return a == null ? "" : a;
    }

    private static JSONObject agent(Req r) {
        if (r.me().getIntValue("user_type") != 2) {
            throw new Fail("您还不是代理商");
        }
        return r.user;
    }

    private static JSONObject customer(Req r, String code) {
        JSONObject u = code.trim().isEmpty() ? null : r.s.first("users", "code", code.trim());
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private static List<JSONObject> customers(Req r) {
        return r.s.rows("users", "agent_id", agent(r).getString("id"));
    }

    /** The agent's coupons that can still be given. */
    private static List<JSONObject> stock(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.s.rows("coupons", "user_id", agent(r).getString("id"), "status", 0)) {
            if (!MeRoutes.expired(c)) {
                out.add(c);
            }
        }
        return out;
    }

    private static JSONObject income(List<JSONObject> paid, long from, long to) {
        double price = MeRoutes.sum(paid, from, to);
        return obj("sumPrice", String.valueOf(price), "sumIncome", String.valueOf(Math.round(price * 10) / 100.0));
    }
}
