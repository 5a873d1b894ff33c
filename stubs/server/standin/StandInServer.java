package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (the service under /salon-art-circle that NetUtils calls), plus
 * the OSS object store. A JDK HttpServer on a free loopback port; data lives in memory, seeded
 * from data.json. Requests are POSTs with a JSON body (form bodies and query strings also work);
 * replies are {"code":0,"msg":"…","data":…}, a failure has a non-zero code and the text in msg,
 * and code 1001 means the caller's token is no longer its current one.
 *
 * Seeded accounts (phone / password):
 *   13800000001 / 123456  user 1, ordinary user (user_type 0), not certified; has collects,
 *                          comments, works, orders, coupons, messages
 *   13800000002 / 123456  user 2, teacher (user_type 1), teacher 201
 *   13800000003 / 123456  user 3, agent (user_type 2), agency code A30001, holds coupons to give
 *   13800000004 / 123456  user 4, ordinary user certified by agent 3
 *   13800000005 / 123456  user 5, ordinary user certified by agent 3
 * The WeChat sign-in (ssoId "wx-openid-0001") belongs to user 1, and user 1 starts with the token
 * "seed-token-1" (any log-in replaces it). Other data: teachers 201 and 202, courses 101-106
 * (104 and 105 not yet shown), videos 701-707, topics 801-802, activities 301-303, games 401 (open)
 * and 402 (over), works 501-504, course requests 601-605 (603 under review).
 */
public class StandInServer {

    public static final String ROOT = "/salon-art-circle";

    /** A failure reply: code (1 unless given) and the message shown to the user. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(String msg) {
            this(1, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Route {
        Object handle(Req r);
    }

    /** One call: its parameters, the store, the caller (null when not logged in), the reply text. */
    public static final class Req {
        public final JSONObject p;
        public final Store s;
        public final JSONObject user;
        public String msg = "请求成功";

        Req(JSONObject p, Store s, JSONObject user) {
            this.p = p;
            this.s = s;
            this.user = user;
        }

        public String str(String k) {
            Object v = p.get(k);
            return v == null ? "" : String.valueOf(v);
        }

        public int num(String k, int def) {
            try {
                return Integer.parseInt(str(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller, or a session-ended reply when nobody is logged in. */
        public JSONObject me() {
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user;
        }

        public String uid() {
            return user == null ? "" : user.getString("id");
        }

        /** The page the caller asked for (page/pageNo from 1, page_size/pagesize/pageSize/size). */
        public JSONArray page(List<?> all) {
            int page = Math.max(1, num(p.containsKey("pageNo") ? "pageNo" : "page", 1));
            int size = 10;
            for (String k : new String[]{"page_size", "pagesize", "pageSize", "size"}) {
                size = num(k, size);
            }
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
                out.add(all.get(i));
            }
            return out;
        }
    }

    public final Store store;
    public final String baseUrl;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final OssRoutes oss;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
        store = new Store(baseUrl);
        oss = new OssRoutes(store, baseUrl);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        FindRoutes.register(this);
        GameRoutes.register(this);
        MeRoutes.register(this);
        AgentRoutes.register(this);
        PayRoutes.register(this);
        http.createContext(ROOT, this::serve);
    }

    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.http.start();
            System.setProperty("brasatia.base_url", s.baseUrl);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/oss/")) {
                oss.handle(ex, path.substring(5), body);
                return;
            }
            JSONObject reply = new JSONObject(true);
            try {
                Route route = routes.get(path);
                if (route == null) {
                    throw new Fail(404, "接口不存在: " + path);
                }
                JSONObject p = params(ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8));
                Req r = new Req(p, store, caller(p));
                Object data = route.handle(r);
                reply.put("code", 0);
                reply.put("msg", r.msg);
                reply.put("data", data);
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.put("code", 500);
                reply.put("msg", "服务器错误: " + e);
            }
            send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject caller(JSONObject p) {
        String id = p.getString("userid");
        String token = p.getString("token");
        if (id == null || id.isEmpty() || token == null) {
            return null;
        }
        JSONObject u = store.byId("users", id);
        if (u == null || !token.equals(u.getString("token"))) {
            throw new Fail(1001, "登录已失效，请重新登录");
        }
        return u;
    }

    private static JSONObject params(String query, String body) throws IOException {
        JSONObject p = new JSONObject(true);
        form(query, p);
        String b = body.trim();
        if (b.startsWith("{")) {
            p.putAll(JSON.parseObject(b));
        } else {
            form(b, p);
        }
        return p;
    }

    private static void form(String s, JSONObject into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** A copy of some of src's members; "out=in" renames, a plain name copies as is. */
    static JSONObject view(JSONObject src, String spec) {
        JSONObject out = new JSONObject(true);
        for (String f : spec.trim().split("\\s+")) {
            int eq = f.indexOf('=');
            out.put(eq < 0 ? f : f.substring(0, eq), src.get(eq < 0 ? f : f.substring(eq + 1)));
        }
        return out;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONArray list(Collection<?> items) {
        return new JSONArray(new java.util.ArrayList<Object>(items));
    }

    static long now() {
        return System.currentTimeMillis();
    }
}
