// Stand-in for the app's server (not available): a working HTTP server on 127.0.0.1 for the
// paths of network/ApiInterface.java. It routes each path to its handler, checks the auth-token
// header against the sessions issued at login, wraps answers as DataResponse JSON
// {"success","code","msg","data"} (code "Success" on success) and keeps all state in memory.
// Usage: AppServer s = AppServer.start(0); s.baseUrl(); s.lastCaptcha(phone); s.stop();
// or from a shell: java -cp <classes>:<gson.jar> standin.server.AppServer [port]
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.server.Json.ApiError;
import standin.server.Json.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {

    /** What a path does with a request; returns the DataResponse's data. */
    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    final Db db;
    private final Files files;
    private final Room room;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        db = new Db("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        files = new Files(db);
        room = new Room(db);
        new Accounts(db).routes(this);
        new Plans(db).routes(this);
        new Goods(db).routes(this);
        room.routes(this);
        new Activities(db).routes(this);
        new Records(db).routes(this);
        files.routes(this);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static AppServer start(int port) {
        try {
            AppServer s = new AppServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return db.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for a phone (what the user would read), or null. */
    public String lastCaptcha(String phone) {
        synchronized (db) {
            Db.Captcha c = db.captchas.get(phone);
            return c == null ? null : c.code;
        }
    }

    /**
     * Back-office entry of an anchor by phone alone (no WeChat bound yet), as an operator would
     * admit one; returns the new anchor id. Such an account logs in by phone and is asked to bind
     * WeChat (WechatNotBind).
     */
    public long createAnchor(String phone, String nickName) {
        synchronized (db) {
            if (phone == null || !phone.matches("1\\d{10}")) throw new IllegalArgumentException("phone must be 11 digits");
            if (db.anchorByPhone(phone) != null) throw new IllegalArgumentException("phone already registered");
            return db.createAnchor(phone, nickName, null, "", 1).id;
        }
    }

    /** Back-office stocking of an anchor's shop: count more goods in stock; returns their spu ids in shop order. */
    public List<Long> addShopGoods(long anchorId, int count) {
        synchronized (db) {
            Db.Anchor a = db.anchor(anchorId);
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Db.Goods g = new Db.Goods();
                g.spuId = a.id * 100000 + 1000 + db.goods.size();
                g.anchorId = a.id;
                g.storeId = a.storeId;
                g.storeName = a.storeName;
                g.title = "Goods " + (i + 1);
                g.price = 1000 + i;
                g.stock = 10;
                g.image = "";
                db.goods.put(g.spuId, g);
                ids.add(g.spuId);
            }
            return ids;
        }
    }

    // The audience side of a live room (reported by the IM/viewer side in the real system). Each
    // returns false when the plan is not live or the action is refused (e.g. a muted user).

    public boolean audienceEnter(long planId, String userId, String nickName, long viaQid) {
        synchronized (db) {
            return room.audience(planId, userId, nickName, viaQid, "enter", null);
        }
    }

    public boolean audienceComment(long planId, String userId, String nickName, String text) {
        synchronized (db) {
            return room.audience(planId, userId, nickName, 0, "comment", text);
        }
    }

    public boolean audienceLike(long planId, String userId) {
        synchronized (db) {
            return room.audience(planId, userId, null, 0, "like", null);
        }
    }

    public boolean audienceShare(long planId, String userId) {
        synchronized (db) {
            return room.audience(planId, userId, null, 0, "share", null);
        }
    }

    public boolean audienceFollow(long planId, String userId) {
        synchronized (db) {
            return room.audience(planId, userId, null, 0, "follow", null);
        }
    }

    /** Opens a group in the plan's group activity (leaderUserId null) or joins the one a leader opened. */
    public boolean audienceJoinGroup(long planId, String userId, String nickName, String leaderUserId) {
        synchronized (db) {
            return room.audience(planId, userId, nickName, 0, "group", leaderUserId);
        }
    }

    /** Registers a POST path (without leading slash). open = served without a login token. */
    void route(String path, boolean open, Handler h) {
        routes.put(strip(path), new Route(h, open));
    }

    private static String strip(String path) {
        int i = 0;
        while (i < path.length() && path.charAt(i) == '/') i++;
        return path.substring(i);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            // "//a/b" parses as authority "a"; keep it part of the path
            String path = strip((uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "") + uri.getPath());
            if (path.startsWith("cos/")) {
                synchronized (db) {
                    files.serve(ex, path.substring(4));
                }
                return;
            }
            Route rt = routes.get(path);
            if (rt == null) {
                send(ex, 404, "text/plain", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                send(ex, 405, "text/plain", "only POST".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject answer;
            synchronized (db) {
                answer = call(rt, ex.getRequestHeaders().getFirst("auth-token"), raw);
            }
            send(ex, 200, "application/json;charset=utf-8", Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(Route rt, String token, byte[] raw) {
        try {
            long caller = 0;
            if (!rt.open) {
                Db.Session s = token == null ? null : db.sessions.get(token.trim());
                if (s == null || !s.active || !db.anchors.containsKey(s.anchorId)) {
                    return fail("AUTH_FAIL", "login has expired, please log in again", null);
                }
                caller = s.anchorId;
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body;
            try {
                JsonElement e = text.isEmpty() ? new JsonObject() : Json.GSON.fromJson(text, JsonElement.class);
                if (e == null || !e.isJsonObject()) throw Json.param("request body must be a JSON object");
                body = e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw Json.param("request body is not valid JSON");
            }
            Object data = rt.handler.handle(new Req(body, caller, token));
            return Json.obj("success", true, "code", "Success", "msg", "", "data", data);
        } catch (ApiError e) {
            return fail(e.code, e.getMessage(), e.data);
        }
    }

    private static JsonObject fail(String code, String msg, Object data) {
        return Json.obj("success", false, "code", code, "msg", msg, "data", data);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        AppServer s = start(port);
        s.db.smsOut = System.out;
        System.out.println(s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
