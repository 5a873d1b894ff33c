package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the OSS object store: PUT, GET and DELETE of {base}/oss/{bucket}/{key}, raw bytes
 * kept in memory. Every object the seed links to ({base}/oss/...) starts out as a small PNG.
 */
final class OssRoutes {

    private static final byte[] SEED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4HcoARwzEcQAyAhUBhKBUdQAAAABJRU5ErkJggg==");

    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    OssRoutes(Store store, String base) {
        Matcher m = Pattern.compile(Pattern.quote(base + "/oss/") + "([^\"\\s]+)").matcher(store.dump());
        while (m.find()) {
            objects.put(m.group(1), SEED_PNG);
            types.put(m.group(1), "image/png");
        }
    }

    void handle(HttpExchange ex, String key, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        // POST stores the raw body, unlike OSS, which reads a POST upload as a multipart form.
        if ("PUT".equals(method) || "POST".equals(method)) {
            objects.put(key, body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            types.put(key, type == null ? "application/octet-stream" : type);
            StandInServer.send(ex, 200, null, new byte[0]);
        } else if ("DELETE".equals(method)) {
            objects.remove(key);
            types.remove(key);
            StandInServer.send(ex, 204, null, new byte[0]);
        } else if (objects.containsKey(key)) {
            StandInServer.send(ex, 200, types.get(key), objects.get(key));
        } else {
            // OSS sends this error as XML; here it is plain text.
            StandInServer.send(ex, 404, "text/plain", ("NoSuchKey " + key).getBytes("UTF-8"));
        }
    }
}
