// Stand-in for the shop's backend server: one com.sun.net.httpserver server on 127.0.0.1 that answers every
// network/InterfaceURL path (form POST in, JSON out), the web pages the app loads, the payment notify paths and
// the WeChat sign-in/pay endpoints, from the seed files in stubs/server/data and in-memory state.
package com.bravavan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.bravavan.stub.Store.*;

public class ShopServer {

    /** One path's work: returns a Map (sent as JSON) or a Resp (page, image, file, XML). */
    interface Route {
        Object run(Req q) throws Exception;
    }

    /** A refusal with a message; sent as {"result":"0","msg":...}. */
    static final class Bad extends RuntimeException {
        Bad(String msg) {
            super(msg);
        }
    }

    record Resp(int code, String type, byte[] body) {
    }

    /** One request: path without the leading "/", form and query params, headers, raw body. */
    static final class Req {
        Store st;
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] body;

        Req(HttpExchange ex, String path, byte[] body) {
            this.ex = ex;
            this.path = path;
            this.body = body;
            form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                try {
                    p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException notForm) {
                    // a body that is not a form (XML sent without its content type)
                }
            }
        }

        /** A param, trimmed; "" when absent. */
        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v.trim();
        }

        /** The member named by the "memberid" header, or null. */
        Map<String, Object> me() {
            return find(st.members, "memberId", header("memberid"));
        }

        /** The member, or a refusal when nobody is logged in. */
        Map<String, Object> need() {
            Map<String, Object> m = me();
            if (m == null) throw new Bad("请先登录");
            return m;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final boolean LOG = Boolean.getBoolean("shop.log");

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    Store st;

    /** Starts a server with fresh seed state on 127.0.0.1:port (0 = any free port). */
    public static synchronized ShopServer start(int port) {
        ShopServer s = new ShopServer();
        s.st = new Store();
        MemberApi.register(s);
        CatalogApi.register(s);
        CartApi.register(s);
        AddressApi.register(s);
        OrderApi.register(s);
        B2bApi.register(s);
        WebPages.register(s);
        s.testHooks();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("shop server cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seed state. */
    public synchronized void reset() {
        st = new Store();
    }

    /** For the chat stand-in's sign-in: a member of the current state with this login name and password (plain, as
     *  the shop keeps it once the app's DES text is decrypted). */
    public synchronized boolean checkMember(String name, String password) {
        Map<String, Object> m = find(st.members, "loginName", name);
        return m != null && s(m, "password").equals(password);
    }

    // ---- test-only hooks (also reachable as /test/... paths, see README-snippet.md) ----

    /** The last verification code sent to this phone, or null. */
    public synchronized String code(String phone) {
        String[] c = st.codes.get(phone);
        return c == null ? null : c[0];
    }

    /** The seller ships a paid order: B2C order status 2 → 3 with a tracking number; B2B order 2/3/4 → 5. */
    public synchronized boolean ship(String orderNum) {
        return OrderApi.ship(st, orderNum) || B2bApi.ship(st, orderNum);
    }

    /** Moves the sales activity to start/end this many minutes from now (negative start = running). */
    public synchronized void activity(int startMin, int endMin) {
        st.activityTimes(startMin, endMin);
    }

    private void testHooks() {
        on("test/reset", q -> { reset(); return ok(); });
        on("test/code", q -> ok("code", code(q.p("phone"))));
        on("test/ship", q -> ship(q.p("orderNum")) ? ok() : fail("订单不可发货"));
        on("test/activity", q -> {
            activity(Integer.parseInt(q.p("startMin")), Integer.parseInt(q.p("endMin")));
            return ok();
        });
    }

    // ---- routing ----

    void on(String path, Route r) {
        routes.put(path, r);
    }

    void prefix(String path, Route r) {
        prefixes.put(path, r);
    }

    /** "noToken" for a token this server did not hand out, "500" for a memberid of no member (both from before a
     *  restart), else null; the token path and the test hooks are always answered. */
    private String session(Req q) {
        if (q.path.equals("token/getToken.html") || q.path.startsWith("test/")) return null;
        if (!q.header("token").isEmpty() && !st.tokens.contains(q.header("token"))) return "noToken";
        return !q.header("memberid").isEmpty() && q.me() == null ? "500" : null;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try (InputStream in = ex.getRequestBody()) {
            Req q = new Req(ex, path, in.readAllBytes());
            synchronized (this) {
                q.st = st;
                String session = session(q);
                Route r = routes.get(path);
                for (Map.Entry<String, Route> e : prefixes.entrySet())
                    if (r == null && path.startsWith(e.getKey())) r = e.getValue();
                if (session != null) out = m("result", session, "msg", session.equals("500") ? "登录已过期，请重新登录" : "token无效");
                else if (r == null) {
                    code = 404;
                    out = fail("no such path: " + path);
                } else {
                    try {
                        out = r.run(q);
                    } catch (Bad b) {
                        out = fail(b.getMessage());
                    } catch (NumberFormatException n) {
                        out = fail("参数格式错误");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail("server error: " + e);
        }
        Resp r = out instanceof Resp ? (Resp) out
                : new Resp(code, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        if (LOG) System.err.println("[shop] " + path + " -> " + (out instanceof Resp ? r.type() : GSON.toJson(out)));
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body());
        }
    }

    static Resp html(String body) {
        return new Resp(200, "text/html;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Resp xml(String body) {
        return new Resp(200, "text/xml;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Resp file(String type, byte[] body) {
        return new Resp(200, type, body);
    }

    /** Runs the server alone: port from args[0] (default 18090); prints the base URL and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println(s.base());
        Thread.currentThread().join();
    }
}
