// Part of the server stand-in (see StubServer): the in-memory state, loaded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in server's in-memory state: tables of fastjson objects loaded from seed.json (or from the state file
 * of an earlier run, -Dstubserver.state), the sessions, pending SMS codes and uploaded files, plus the reply views
 * shared by the handlers.
 * Relations (follows, likes, collects) are edge tables of {userid, byid} rows: follow1 user to
 * user, follow2 user to merchant, follow6 prompt like, follow7 prompt collect, userlikes,
 * forumlikes, reviewlikes and collects (byid = product id).
 */
final class Db {
    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();       // token -> user id
    final Map<String, String[]> codes = new HashMap<>();        // account#channel -> {code, expiry ms}
    final Map<String, byte[]> files = new HashMap<>();          // relative path -> bytes
    JSONObject global = new JSONObject();
    JSONObject newUser = new JSONObject();
    private long seq = 1000;

    /**
     * Loads the state file of an earlier run when -Dstubserver.state names one that exists; else seed.json: system
     * property stubserver.seed, the class path, then stubs/server/seed.json.
     */
    static Db load() throws Exception {
        String state = System.getProperty("stubserver.state");
        if (state != null && Files.exists(Paths.get(state))) return restore(JSON.parseObject(Files.readString(Paths.get(state)), Feature.OrderedField));
        String text = null;
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) {
            text = Files.readString(Paths.get(prop));
        } else {
            try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
                if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Path p = Paths.get("stubs", "server", "seed.json");
            if (text == null && Files.exists(p)) text = Files.readString(p);
        }
        if (text == null) throw new IllegalStateException("seed.json not found (set -Dstubserver.seed=<file>)");
        Db db = new Db();
        JSONObject seed = JSON.parseObject(text);
        long now = System.currentTimeMillis();
        for (String key : seed.keySet()) {
            Object v = seed.get(key);
            if (!(v instanceof JSONArray)) continue;
            for (Object item : (JSONArray) v) {
                JSONObject row = (JSONObject) item;
                // "ago" (minutes) keeps seed times recent whenever the server starts.
                if (row.containsKey("ago")) {
                    row.put("createtime", now - row.getLongValue("ago") * 60000L);
                    if (key.equals("arts")) row.put("time", row.getLongValue("createtime"));
                }
                if (key.equals("users") && row.containsKey("password")) row.put("password", md5(row.getString("password")));
                db.table(key).add(row);
            }
        }
        db.global = seed.getJSONObject("global");
        db.newUser = seed.getJSONObject("newuser");
        return db;
    }

    private static Db restore(JSONObject s) {
        Db db = new Db();
        JSONObject tables = s.getJSONObject("tables");
        for (String name : tables.keySet()) for (Object row : tables.getJSONArray(name)) db.table(name).add((JSONObject) row);
        s.getJSONObject("sessions").forEach((k, v) -> db.sessions.put(k, (String) v));
        s.getJSONObject("codes").forEach((k, v) -> db.codes.put(k, ((JSONArray) v).toArray(new String[0])));
        s.getJSONObject("files").forEach((k, v) -> db.files.put(k, Base64.getDecoder().decode((String) v)));
        db.global = s.getJSONObject("global");
        db.newUser = s.getJSONObject("newuser");
        db.seq = s.getLongValue("seq");
        return db;
    }

    /** Writes the whole state to the file -Dstubserver.state names, if any, so that the next run goes on from it. */
    void save() throws Exception {
        String state = System.getProperty("stubserver.state");
        if (state == null) return;
        JSONObject encoded = new JSONObject();
        files.forEach((k, v) -> encoded.put(k, Base64.getEncoder().encodeToString(v)));
        Files.writeString(Paths.get(state), JSON.toJSONString(o("tables", tables, "sessions", sessions, "codes", codes,
                "files", encoded, "global", global, "newuser", newUser, "seq", seq), SerializerFeature.DisableCircularReferenceDetect));
    }

    List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String newId() {
        return String.valueOf(++seq);
    }

    JSONObject insert(String table, JSONObject row) {
        if (row.getString("id") == null) row.put("id", newId());
        if (!row.containsKey("createtime")) row.put("createtime", System.currentTimeMillis());
        table(table).add(row);
        return row;
    }

    JSONObject get(String table, String id) {
        if (id == null) return null;
        for (JSONObject row : table(table)) if (id.equals(row.getString("id"))) return row;
        return null;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    // ---- edges {userid, byid} ----

    boolean has(String table, String userid, String byid) {
        return userid != null && table(table).stream().anyMatch(e -> userid.equals(e.getString("userid")) && byid.equals(e.getString("byid")));
    }

    void link(String table, String userid, String byid) {
        if (!has(table, userid, byid)) insert(table, o("userid", userid, "byid", byid));
    }

    void unlink(String table, String userid, String byid) {
        table(table).removeIf(e -> userid.equals(e.getString("userid")) && byid.equals(e.getString("byid")));
    }

    int countBy(String table, String field, String value) {
        return (int) table(table).stream().filter(e -> value.equals(e.getString(field))).count();
    }

    /** Newest-first edges of one user: the ids they point at. */
    List<String> targets(String table, String userid) {
        return where(table, e -> userid.equals(e.getString("userid"))).stream()
                .sorted(NEWEST).map(e -> e.getString("byid")).collect(Collectors.toList());
    }

    // ---- views: exactly the JSON names the app's beans read ----

    /** UserInfoBean.DataDTO. Self adds the private fields and the session token. */
    JSONObject userView(JSONObject u, JSONObject viewer, String token) {
        String id = u.getString("id");
        JSONObject v = o("id", id, "name", u.getString("name"), "logo", u.getString("logo"), "brief", u.getString("brief"),
                "createtime", u.getLongValue("createtime"),
                "caretotal", String.valueOf(countBy("follow1", "userid", id)),
                "fanstotal", String.valueOf(countBy("follow1", "byid", id)),
                "likedtotal", String.valueOf(countBy("userlikes", "byid", id)),
                "mertotal", String.valueOf(countBy("follow2", "userid", id)),
                "iscare", viewer != null && has("follow1", viewer.getString("id"), id),
                "islikeduser", viewer != null && has("userlikes", viewer.getString("id"), id));
        String account = u.getString("account");
        if (token == null) {
            v.put("account", account.substring(0, 3) + "****" + account.substring(7));
            return v;
        }
        int used = withdrawalsToday(id);
        v.putAll(o("token", token, "account", account, "haspassword", u.getString("password") == null ? 0 : 1,
                "wallet", money(u.getDoubleValue("wallet")), "inmoney", round2(u.getDoubleValue("inmoney")),
                "carbon", String.valueOf(u.getLongValue("carbon")),
                "limitnum", u.getIntValue("limitnum"), "limitamount", u.getDoubleValue("limitamount"),
                "enablenum", String.valueOf(Math.max(0, u.getIntValue("limitnum") - used)),
                "limitprompt", u.getBooleanValue("limitprompt"), "limitforum", u.getBooleanValue("limitforum"),
                "realname", str(u.getString("realname")), "qq", str(u.getString("qq"))));
        return v;
    }

    int withdrawalsToday(String userid) {
        long start = startOfDay(LocalDate.now());
        return (int) table("withdraws").stream()
                .filter(w -> userid.equals(w.getString("userid")) && w.getLongValue("createtime") >= start).count();
    }

    /** HomeItemDataBean; picture as an absolute URL. */
    JSONObject productView(JSONObject p, JSONObject viewer, Req r) {
        JSONObject m = get("merchants", p.getString("merchantid"));
        double price = p.getDoubleValue("price"), day = p.getDoubleValue("dayprice");
        return o("id", p.getString("id"), "name", p.getString("name"), "picture", r.abs(p.getString("picture")),
                "price", price, "dayprice", day, "differprice", round2(price - day), "heat", p.getLongValue("heat"),
                "merchantid", p.getString("merchantid"), "merchantname", m == null ? "" : m.getString("name"),
                "iscollect", viewer != null && has("collects", viewer.getString("id"), p.getString("id")) ? 1 : 0,
                "amount", p.getDoubleValue("amount"), "publishprice", p.getDoubleValue("publishprice"),
                "ishide", p.getIntValue("ishide"));
    }

    /** PromptBean.DataDTO (list rows). */
    JSONObject promptRow(JSONObject p) {
        return o("id", p.getString("id"), "title", p.getString("title"), "platename", str(p.getString("platename")),
                "picture", str(p.getString("picture")), "price", p.getDoubleValue("price"), "carbon", p.getDoubleValue("carbon"),
                "type", 0, "classid", str(p.getString("classid")), "plateid", str(p.getString("plateid")),
                "userid", p.getString("userid"), "readtotal", p.getIntValue("readtotal"), "createtime", p.getLongValue("createtime"));
    }

    // ---- helpers ----

    static final Comparator<JSONObject> NEWEST = Comparator.comparingLong((JSONObject x) -> x.getLongValue("createtime")).reversed();
    static final Comparator<JSONObject> TOP_NEWEST = Comparator.comparing((JSONObject x) -> !x.getBooleanValue("istop")).thenComparing(NEWEST);

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** items[page*size : page*size+size] with 0-based page. */
    static <T> List<T> page(Collection<T> items, int page, int size) {
        return items.stream().skip((long) Math.max(page, 0) * Math.max(size, 0)).limit(Math.max(size, 0)).collect(Collectors.toList());
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static long startOfDay(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String md5(String s) throws Exception {
        byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, h));
    }
}
