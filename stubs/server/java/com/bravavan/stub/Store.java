// Stand-in for the shop server's database: the seed files of stubs/server/data read into plain maps and lists
// (keys are the app's bean field names), plus what the API changes (members, carts, orders, codes, ...).
// A new Store is a fresh shop.
package com.bravavan.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.*;
import java.math.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;

final class Store {
    final Map<String, Object> catalog;
    final List<Map<String, Object>> members, shops, products, orders, oems, inquiries, b2bOrders;
    final List<Map<String, Object>> platforms = new ArrayList<>(), feedback = new ArrayList<>();
    /** memberId → cart lines */
    final Map<String, List<Map<String, Object>>> carts = new HashMap<>();
    /** phone → {code, purpose} */
    final Map<String, String[]> codes = new HashMap<>();
    /** "memberId|prtId" follows, "phone-or-member|actId" reminders, the tokens handed out */
    final Set<String> follows = new HashSet<>(), warns = new HashSet<>(), tokens = new HashSet<>();
    /** access_token → openid (WeChat sign-in), push bindings */
    final Map<String, String> wxTokens = new HashMap<>(), pushes = new HashMap<>();
    /** level-3 category id → {l1 id, l1 name, l2 id, l2 name, l3 id, l3 name} */
    final Map<String, String[]> cats = new LinkedHashMap<>();
    final Map<String, Object> activity;
    final Random rnd = new Random();
    private int seq = 10000;

    @SuppressWarnings("unchecked")
    Store() {
        Path dir = dataDir();
        catalog = (Map<String, Object>) read(dir, "catalog.json");
        members = (List<Map<String, Object>>) read(dir, "members.json");
        shops = (List<Map<String, Object>>) read(dir, "shops.json");
        products = (List<Map<String, Object>>) read(dir, "products.json");
        orders = (List<Map<String, Object>>) read(dir, "orders.json");
        Map<String, Object> b2b = (Map<String, Object>) read(dir, "b2b.json");
        oems = L(b2b, "oems");
        inquiries = L(b2b, "inquiries");
        b2bOrders = L(b2b, "orders");
        activity = M(catalog, "activity");
        activityTimes(I(activity, "startMin"), I(activity, "endMin"));
        for (Map<String, Object> c1 : L(catalog, "categories"))
            for (Map<String, Object> c2 : L(c1, "sub"))
                for (Map<String, Object> c3 : L(c2, "sub"))
                    cats.put(S(c3, "id"), new String[]{S(c1, "id"), S(c1, "name"), S(c2, "id"), S(c2, "name"), S(c3, "id"), S(c3, "name")});
        for (Map<String, Object> o : orders) OrderApi.fill(this, o, find(members, "memberId", S(o, "memberId")));
    }

    // ---- seed files ----

    private static Object read(Path dir, String name) {
        try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return plain(new JsonParser().parse(r));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + dir.resolve(name), e);
        }
    }

    /** -Dshop.data, else the nearest stubs/server/data at or above the working folder. */
    private static Path dataDir() {
        if (System.getProperty("shop.data") != null) return Paths.get(System.getProperty("shop.data"));
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent())
            if (Files.isDirectory(d.resolve("stubs/server/data"))) return d.resolve("stubs/server/data");
        throw new IllegalStateException("stubs/server/data not found; set -Dshop.data=<folder>");
    }

    /** JSON to LinkedHashMap / ArrayList / String / BigDecimal / Boolean (numbers keep their written form). */
    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), plain(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isNumber() ? new BigDecimal(p.getAsString()) : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    // ---- map access ----

    static String S(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? null : v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
    }

    /** S(), but "" for absent */
    static String s(Map<String, Object> m, String k) {
        String v = S(m, k);
        return v == null ? "" : v;
    }

    static BigDecimal D(Map<String, Object> m, String k) {
        String v = S(m, k);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static int I(Map<String, Object> m, String k) {
        return D(m, k).intValue();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> L(Map<String, Object> m, String k) {
        return (List<Map<String, Object>>) m.computeIfAbsent(k, x -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<String> SL(Map<String, Object> m, String k) {
        return (List<String>) m.computeIfAbsent(k, x -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> M(Map<String, Object> m, String k) {
        return (Map<String, Object>) m.get(k);
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String k, String v) {
        if (v == null || v.isEmpty()) return null;
        for (Map<String, Object> x : l) if (v.equals(S(x, k))) return x;
        return null;
    }

    /** A map from key/value pairs; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> r = m("result", "1", "msg", "成功");
        r.putAll(m(kv));
        return r;
    }

    static Map<String, Object> fail(String msg, Object... kv) {
        Map<String, Object> r = m("result", "0", "msg", msg);
        r.putAll(m(kv));
        return r;
    }

    /** A copy of the given keys of src. */
    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) if (src.get(k) != null) r.put(k, src.get(k));
        return r;
    }

    /** Page pageIndex (1-based) of pageSize rows. */
    static <T> List<T> page(List<T> l, String pageIndex, String pageSize) {
        int size = pageSize.isEmpty() ? 10 : Math.max(1, Integer.parseInt(pageSize));
        int from = (Math.max(1, pageIndex.isEmpty() ? 1 : Integer.parseInt(pageIndex)) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean mobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    String id() {
        return String.valueOf(++seq);
    }

    /** e.g. B2C20240521 + a running number */
    String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq);
    }

    // ---- catalog ----

    Map<String, Object> prod(String id) {
        return find(products, "id", id);
    }

    Map<String, Object> sku(Map<String, Object> prod, String skuId) {
        return prod == null ? null : find(L(prod, "skus"), "id", skuId);
    }

    Map<String, Object> shop(String id) {
        return find(shops, "shopId", id);
    }

    String[] cat(Map<String, Object> prod) {
        return cats.get(S(prod, "cat3"));
    }

    static String pic(Map<String, Object> prod, int n) {
        return "prt/" + S(prod, "id") + "_" + n + ".png";
    }

    static String skuText(Map<String, Object> sku) {
        return String.join(" ", SL(sku, "vals"));
    }

    void activityTimes(int startMin, int endMin) {
        long t = System.currentTimeMillis();
        activity.put("startDate", fmt(t + startMin * 60000L));
        activity.put("endDate", fmt(t + endMin * 60000L));
    }

    /** The activity of this product that has not ended yet, or null. */
    Map<String, Object> act(Map<String, Object> prod) {
        return S(prod, "id").equals(S(activity, "prtId")) && now().compareTo(S(activity, "endDate")) <= 0 ? activity : null;
    }

    boolean actLive(Map<String, Object> prod) {
        return act(prod) != null && now().compareTo(S(activity, "startDate")) >= 0;
    }

    /** The price a buyer pays now: the activity price while the activity runs. */
    BigDecimal price(Map<String, Object> prod, Map<String, Object> sku) {
        return actLive(prod) ? D(activity, "price") : D(sku, "price");
    }

    // ---- verification codes ----

    String issue(String phone, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone, new String[]{code, purpose});
        return code;
    }

    /** Checks and uses up the code last sent to phone for this purpose. */
    void checkCode(String phone, String code, String purpose) {
        String[] c = codes.get(phone);
        if (c == null || !c[1].equals(purpose) || !c[0].equals(code)) throw new ShopServer.Bad("验证码错误");
        codes.remove(phone);
    }
}
