/*
 * Stand-in for the app's backend, written from the app's call sites. It keeps all state in memory, seeded from
 * stubs/server/seed.json, for local runs and tests (the start also keeps it between runs, -Dstubserver.state):
 * every endpoint the app posts to, the {code,msg,data} envelope (0 success, 401 session needed, 2 refused with a
 * msg to toast), uploads served back by GET, and generated images for the seed's picture paths. SMS is not sent: codes
 * are printed to stdout. Payments stay unpaid (trade/addtrade) unless the pay platform notifies one as paid
 * (trade/notify, which the Alipay stand-in sends only when a test has set it to pay).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {
    /** One endpoint: returns the reply's data (null for none; a String is the success msg instead) or throws Req.Fail. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Db db;
    private final HttpServer server;
    private final ExecutorService pool;

    private StubServer(int port) throws Exception {
        db = Db.load();
        Accounts.register(routes, db);
        Catalog.register(routes, db);
        Community.register(routes, db);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a server with fresh seed state on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Writes the state to the file -Dstubserver.state names, if any, for the next run to go on from. */
    public void save() throws Exception {
        synchronized (db) {
            db.save();
        }
    }

    /** Sets one global setting (global/getoneglobal), as the operator would; returns the old value. For tests. */
    public Object setGlobal(String name, Object value) {
        synchronized (db) {
            return db.global.put(name, value);
        }
    }

    /** The latest SMS code sent to this phone (any channel), for tests; null when none. */
    public String lastSmsCode(String account) {
        synchronized (db) {
            String[] last = null;
            for (Map.Entry<String, String[]> e : db.codes.entrySet()) {
                if (e.getKey().startsWith(account + "#") && (last == null || e.getValue()[2].compareTo(last[2]) > 0)) last = e.getValue();
            }
            return last == null ? null : last[0];
        }
    }

    /** How many rows of a table hold this value in this field, for tests (e.g. "shares", "userid", id). */
    public int count(String table, String field, String value) {
        synchronized (db) {
            return db.countBy(table, field, value);
        }
    }

    /** The rows of one table, live, for tests that set up what no request adds (e.g. a platform's many products). */
    public java.util.List<JSONObject> table(String name) {
        synchronized (db) {
            return db.table(name);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.parseInt(System.getProperty("stubserver.port", "18080")));
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            int code = 0;
            String msg = "ok";
            Object data = null;
            Handler h = routes.get(path);
            if (h == null) {
                code = 404;
                msg = "接口不存在: " + path;
            } else {
                synchronized (db) {
                    try {
                        data = h.handle(new Req(db, ex, body));
                        if (data instanceof String) {   // a handler's own success message
                            msg = (String) data;
                            data = null;
                        }
                    } catch (Req.Fail f) {
                        code = f.code;
                        msg = f.getMessage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 500;
                        msg = "服务异常: " + e;
                    }
                }
            }
            JSONObject env = Db.o("code", code, "msg", msg, "data", data);
            System.out.println("POST " + path + " -> " + code + (code == 0 ? "" : " " + msg));
            send(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Uploaded files, generated images for seed paths (img/...), and small HTML pages for links. */
    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        synchronized (db) {
            bytes = db.files.get(path);
            type = path.endsWith(".png") ? "image/png" : path.matches(".*\\.(jpe?g)$") ? "image/jpeg" : "application/octet-stream";
            if (bytes == null && path.startsWith("img/")) {
                bytes = png(path);
                db.files.put(path, bytes);
                type = "image/png";
            } else if (bytes == null && path.startsWith("page/")) {
                String[] p = path.split("/");
                JSONObject row = p.length == 3 ? db.get(p[1], p[2]) : null;
                if (row != null) {
                    String title = Db.str(row.getString(row.containsKey("title") ? "title" : "name"));
                    String text = Db.str(row.getString(row.containsKey("brief") ? "brief" : "companybrief"));
                    bytes = ("<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
                            + "</h3><p>" + esc(text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=utf-8";
                }
            }
        }
        if (bytes == null) send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
