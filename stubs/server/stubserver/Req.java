// Part of the server stand-in (see StubServer): reading form and multipart requests, sessions, paging, uploads.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One POST as the handlers see it: the form or multipart fields, the uploaded files, the session
 * (token header, falling back to a token field) and the host for absolute URLs.
 */
final class Req {
    /** A refused request: code 401 makes the app log in again; any other code toasts msg. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(2, msg);
    }

    final Db db;
    final String host;
    final String token;
    private final Map<String, List<String>> form = new HashMap<>();
    private final Map<String, List<byte[]>> uploads = new HashMap<>();
    private final Map<String, List<String>> uploadNames = new HashMap<>();

    Req(Db db, HttpExchange ex, byte[] body) {
        this.db = db;
        String h = ex.getRequestHeaders().getFirst("Host");
        this.host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) parseMultipart(body, b.group(1));
        else parseForm(new String(body, StandardCharsets.UTF_8));
        String t = ex.getRequestHeaders().getFirst("token");
        this.token = t != null && !t.isEmpty() ? t : Db.str(s("token"));
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (n.find()) {
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                if (f.find()) {
                    uploads.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(data);
                    uploadNames.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(f.group(1));
                } else {
                    form.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- fields ----

    String s(String k) {
        List<String> v = form.get(k);
        return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
    }

    /** A required non-blank field; refused with msg when absent. */
    String need(String k, String msg) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) throw fail(msg);
        return v.trim();
    }

    int i(String k, int def) {
        try {
            return s(k) == null ? def : Integer.parseInt(s(k).trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误: " + k);
        }
    }

    double d(String k, String msg) {
        try {
            return Double.parseDouble(need(k, msg));
        } catch (NumberFormatException e) {
            throw fail(msg);
        }
    }

    /** The page of items this request asks for ("page" 0-based, "pagesize" or sizeKey). */
    <T> List<T> page(List<T> items, String sizeKey) {
        return Db.page(items, i("page", 0), i(sizeKey, Integer.MAX_VALUE));
    }

    <T> List<T> page(List<T> items) {
        return page(items, "pagesize");
    }

    /** Stores each uploaded part named k under a generated name; returns the relative paths. */
    List<String> store(String k) {
        List<String> paths = new ArrayList<>();
        List<byte[]> data = uploads.getOrDefault(k, List.of());
        for (int i = 0; i < data.size(); i++) {
            Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(uploadNames.get(k).get(i));
            String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + "." + (m.find() ? m.group(1).toLowerCase() : "png");
            db.files.put(path, data.get(i));
            paths.add(path);
        }
        return paths;
    }

    /** Relative server paths become absolute URLs on the host the app called. */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.contains("http")) return path;
        return "http://" + host + "/" + path;
    }

    // ---- session ----

    /** The logged-in user, or code 401. */
    JSONObject me() {
        JSONObject u = token.isEmpty() ? null : db.get("users", db.sessions.get(token));
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** The viewer for reads that also work without a session; a stale token still gets 401. */
    JSONObject viewer() {
        return token.isEmpty() ? null : me();
    }

    String viewerId() {
        JSONObject v = viewer();
        return v == null ? null : v.getString("id");
    }
}
