package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stand-in server's in-memory data: named tables of JSON rows, seeded from data.json.
 * Every id is a decimal string unique across all tables. In the seed, a key "x_ago" (days)
 * becomes "x" = now minus that many days, and "{base}" is replaced by the server's base URL.
 */
public final class Store {

    private final JSONObject db;
    private long lastId;

    Store(String base) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("data.json not on the class path", e);
        }
        db = JSON.parseObject(text.replace("{base}", base));
        long now = System.currentTimeMillis();
        for (String name : db.keySet()) {
            Object t = db.get(name);
            if (!(t instanceof JSONArray)) {
                continue;
            }
            for (Object o : (JSONArray) t) {
                if (!(o instanceof JSONObject)) {
                    continue;
                }
                JSONObject row = (JSONObject) o;
                for (String k : new ArrayList<>(row.keySet())) {
                    if (k.endsWith("_ago")) {
                        row.put(k.substring(0, k.length() - 4), now - (long) (row.getDoubleValue(k) * 86400000L));
                        row.remove(k);
                    }
                }
                String id = row.getString("id");
                if (id != null && id.matches("\\d{1,15}")) {
                    lastId = Math.max(lastId, Long.parseLong(id));
                }
            }
        }
    }

    /** A seed object that is not a table (settings, version). */
    public JSONObject object(String name) {
        return db.getJSONObject(name);
    }

    String dump() {
        return db.toJSONString();
    }

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    public JSONObject byId(String table, String id) {
        return first(table, "id", id);
    }

    /** The row with this id, or a failure reply. */
    public JSONObject get(String table, String id) {
        JSONObject row = byId(table, id);
        if (row == null) {
            throw new StandInServer.Fail("内容不存在或已删除");
        }
        return row;
    }

    /** Rows whose values equal the given ones (compared as strings), in table order. */
    public List<JSONObject> rows(String table, Object... kv) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            if (matches((JSONObject) o, kv)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    public JSONObject first(String table, Object... kv) {
        List<JSONObject> r = rows(table, kv);
        return r.isEmpty() ? null : r.get(0);
    }

    public int count(String table, Object... kv) {
        return rows(table, kv).size();
    }

    public JSONObject insert(String table, Object... kv) {
        JSONObject row = new JSONObject(true);
        row.put("id", newId());
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        table(table).add(row);
        return row;
    }

    public int remove(String table, Object... kv) {
        int n = 0;
        for (Iterator<Object> it = table(table).iterator(); it.hasNext(); ) {
            if (matches((JSONObject) it.next(), kv)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    private static boolean matches(JSONObject row, Object[] kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (!String.valueOf(kv[i + 1]).equals(String.valueOf(row.get((String) kv[i])))) {
                return false;
            }
        }
        return true;
    }
}
