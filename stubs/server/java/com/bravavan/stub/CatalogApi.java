// Stand-in for the shop server's catalog service: categories, search with facets/sort/paging, hot words,
// product details with SKUs, stock and the sales activity, reviews, Q&A, follow, activity reminders and shop pages.
package com.bravavan.stub;

import com.bravavan.stub.ShopServer.Bad;
import com.bravavan.stub.ShopServer.Req;

import java.math.*;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static com.bravavan.stub.Store.*;

final class CatalogApi {

    static void register(ShopServer s) {
        s.on("category/findFirstGradeCategory.html", q -> {
            List<Map<String, Object>> items = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> c : L(q.st.catalog, "categories"))
                items.add(m("id", S(c, "id"), "pId", "0", "catgoryName", S(c, "name"), "catgoryLevel", 1, "catgorySequence", ++i, "isShow", "1"));
            return ok("items", items);
        });
        s.on("category/findSecThirdGradeCategory.html", q -> {
            Map<String, Object> c1 = find(L(q.st.catalog, "categories"), "id", q.p("lev1Id"));
            if (c1 == null) throw new Bad("分类不存在");
            List<Map<String, Object>> items = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> c2 : L(c1, "sub")) {
                List<Map<String, Object>> l3 = new ArrayList<>();
                for (Map<String, Object> c3 : L(c2, "sub")) l3.add(m("lev3_id", S(c3, "id"), "lev3_seq", l3.size() + 1, "lev3_name", S(c3, "name")));
                items.add(m("lev2_id", S(c2, "id"), "lev2_seq", ++i, "lev2_name", S(c2, "name"), "lev3Items", l3));
            }
            return ok("items", items);
        });
        s.on("search/search.html", CatalogApi::search);
        s.on("search/hotWords.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String w : SL(q.st.catalog, "hotWords")) l.add(m("hotWords", w));
            return ok("searchHotWordsList", l);
        });
        s.on("product/productDetailsWithActivity.html", CatalogApi::details);
        s.on("product/addAttention.html", q -> {
            Map<String, Object> p = prod(q);
            String key = S(q.need(), "memberId") + "|" + S(p, "id");
            boolean on = !q.st.follows.remove(key);
            if (on) q.st.follows.add(key);
            p.put("prtAttention", D(p, "prtAttention").add(BigDecimal.valueOf(on ? 1 : -1)));
            return ok("msg", on ? "已加关注" : "已取消关注", "isAttention", on ? "1" : "0");
        });
        s.on("product/activityWarn.html", q -> {
            Map<String, Object> p = prod(q), act = q.st.act(p), me = q.me();
            if (act == null || !S(act, "id").equals(q.p("actId"))) throw new Bad("活动不存在或已结束");
            if (q.st.actLive(p)) throw new Bad("活动已开始，请直接抢购");
            String who = !q.p("phone").isEmpty() ? q.p("phone") : me != null ? S(me, "phone") : "";
            if (who.isEmpty()) throw new Bad("请先登录");
            if (!q.st.warns.add(who + "|" + S(act, "id"))) throw new Bad("您已设置过提醒");
            return ok("msg", "已设置提醒");
        });
        s.on("product/changeSku.html", CatalogApi::changeSku);
        s.on("product/getInventory.html", CatalogApi::inventory);
        s.on("product/judgementList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : L(prod(q), "reviews")) {
                Map<String, Object> x = new LinkedHashMap<>(r);
                x.put("productId", q.p("prtId"));
                l.add(x);
            }
            l.sort(Comparator.comparing((Map<String, Object> r) -> s(r, "createDate")).reversed());
            return ok("total", l.size(), "productJudgements", page(l, q.p("pageIndex"), q.p("pageSize")));
        });
        s.on("product/qaList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>(L(prod(q), "qas"));
            l.sort(Comparator.comparing((Map<String, Object> r) -> s(r, "quesDate")).reversed());
            return ok("total", l.size(), "prtQas", page(l, q.p("pageIndex"), q.p("pageSize")));
        });
        s.on("shop/findShopProductList.html", CatalogApi::shopPage);
    }

    private static Map<String, Object> prod(Req q) {
        Map<String, Object> p = q.st.prod(q.p("prtId"));
        if (p == null) throw new Bad("商品不存在或已下架");
        return p;
    }

    /** The lowest price a buyer pays now. */
    static BigDecimal low(Store st, Map<String, Object> p) {
        BigDecimal low = null;
        for (Map<String, Object> k : L(p, "skus")) low = low == null || st.price(p, k).compareTo(low) < 0 ? st.price(p, k) : low;
        return low;
    }

    /** A product as a list row (PrtEntitySearchExtBean). */
    static Map<String, Object> brief(Store st, Map<String, Object> p) {
        String[] c = st.cat(p);
        return m("id", S(p, "id"), "prtTitle", S(p, "prtTitle"), "prtPrice", low(st, p), "prtAttention", D(p, "prtAttention"),
                "saleCount", D(p, "saleCount"), "bNAME", S(p, "brand"), "fpath1", pic(p, 1), "shopId", D(p, "shopId"),
                "isActivityPrice", st.actLive(p) ? "1" : "0", "fLev3CatName", c[5], "prtJugCount", String.valueOf(L(p, "reviews").size()));
    }

    /** Sorts by "prtPrice|saleCount asc|desc"; anything else keeps the given order. */
    private static void sort(Store st, List<Map<String, Object>> l, String order) {
        String[] o = order.trim().split("\\s+");
        Comparator<Map<String, Object>> c = o[0].equals("prtPrice") ? Comparator.comparing(p -> low(st, p))
                : o[0].equals("saleCount") ? Comparator.comparing(p -> D(p, "saleCount")) : null;
        if (c != null) l.sort(o.length > 1 && o[1].equalsIgnoreCase("desc") ? c.reversed() : c);
    }

    /** search.html: keywords, CN3 (level-3 name), facet keys with "v1||v2", order, rows, pageNum (see areas §1a). */
    private static Object search(Req q) {
        Store st = q.st;
        String kw = decoded(q.p("keywords")), cn3 = decoded(q.p("CN3"));
        List<String> terms = kw.isBlank() ? List.of() : Arrays.asList(kw.trim().toLowerCase().split("\\s+"));
        List<Map<String, Object>> base = new ArrayList<>(), hits = new ArrayList<>();
        for (Map<String, Object> p : st.products) {
            String[] c = st.cat(p);
            String text = (S(p, "prtTitle") + " " + S(p, "prtSubtitle") + " " + S(p, "brand") + " " + c[1] + " " + c[3] + " " + c[5] + " "
                    + M(p, "attrs").values() + " " + s(st.shop(S(p, "shopId")), "sShopName")).toLowerCase();
            if (terms.stream().allMatch(text::contains)) base.add(p);
        }
        for (Map<String, Object> p : base) if (cn3.isEmpty() || cn3.equals(st.cat(p)[5])) hits.add(p);
        List<Map<String, Object>> facets = new ArrayList<>();
        for (Map.Entry<String, Object> a : M(st.catalog, "attrs").entrySet()) {
            TreeSet<String> vals = new TreeSet<>();
            for (Map<String, Object> p : hits) if (S(M(p, "attrs"), a.getKey()) != null) vals.add(S(M(p, "attrs"), a.getKey()));
            if (!vals.isEmpty()) facets.add(m("facetCName", a.getValue(), "facetName", a.getKey(), "facetValue", vals.toArray(new String[0])));
        }
        for (String key : M(st.catalog, "attrs").keySet())
            if (!q.p(key).isEmpty()) {
                List<String> want = Arrays.asList(q.p(key).split("\\|\\|"));
                hits.removeIf(p -> !want.contains(S(M(p, "attrs"), key)));
            }
        sort(st, hits, q.p("order"));
        Map<String, Map<String, Integer>> tree = new LinkedHashMap<>();
        for (Map<String, Object> p : base) tree.computeIfAbsent(st.cat(p)[3], k -> new LinkedHashMap<>()).merge(st.cat(p)[5], 1, Integer::sum);
        List<Map<String, Object>> cats = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> e : tree.entrySet()) {
            List<Map<String, Object>> kids = new ArrayList<>();
            int n = 0;
            for (Map.Entry<String, Integer> k : e.getValue().entrySet()) {
                kids.add(m("value", k.getKey(), "count", String.valueOf(k.getValue())));
                n += k.getValue();
            }
            cats.add(m("value", e.getKey(), "count", String.valueOf(n), "catgorysBeans", kids));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : page(hits, q.p("pageNum"), q.p("rows"))) rows.add(brief(st, p));
        return ok("totalCount", hits.size(), "prtList", rows, "attributesList", facets, "catgoryList", cats);
    }

    /** A value that may arrive still URL-encoded (from an H5 link). */
    private static String decoded(String v) {
        return v.matches(".*%[0-9A-Fa-f]{2}.*") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v;
    }

    /** [low, high] as money strings, high "0" when all equal. */
    private static String[] range(List<BigDecimal> l) {
        BigDecimal lo = l.stream().min(BigDecimal::compareTo).orElse(BigDecimal.ZERO), hi = l.stream().max(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
        return new String[]{lo.signum() == 0 ? "0" : money(lo), hi.compareTo(lo) == 0 ? "0" : money(hi)};
    }

    private static Object details(Req q) {
        Store st = q.st;
        Map<String, Object> p = st.prod(q.p("prtId"));
        if (p == null) return fail("商品不存在或已下架");
        Map<String, Object> shop = st.shop(S(p, "shopId")), act = st.act(p), me = q.me();
        boolean live = st.actLive(p);
        List<String> attrs = SL(p, "skuAttrs");
        LinkedHashMap<String, LinkedHashMap<String, Long>> skuMap = new LinkedHashMap<>();
        List<BigDecimal> prices = new ArrayList<>(), olds = new ArrayList<>();
        long stock = 0;
        for (Map<String, Object> k : L(p, "skus")) {
            for (int i = 0; i < attrs.size(); i++)
                skuMap.computeIfAbsent(attrs.get(i), x -> new LinkedHashMap<>()).merge(SL(k, "vals").get(i), D(k, "stock").longValue(), Long::sum);
            prices.add(st.price(p, k));
            olds.add(live ? D(k, "price") : D(k, "old"));
            stock += D(k, "stock").longValue();
        }
        Map<String, Object> attrMap = new LinkedHashMap<>();
        for (Map.Entry<String, Object> a : M(p, "attrs").entrySet())
            attrMap.put(a.getKey(), m("attrName", M(st.catalog, "attrs").get(a.getKey()), "attrValValue", a.getValue()));
        List<Map<String, Object>> comments = new ArrayList<>(), rels = new ArrayList<>();
        for (Object c : (List<?>) p.getOrDefault("engineer", List.of())) {
            List<?> e = (List<?>) c;
            comments.add(m("engineerName", e.get(0), "engineerTitle", e.get(1), "commentContent", e.get(2)));
        }
        for (String r : SL(p, "rels")) {
            Map<String, Object> rp = st.prod(r);
            rels.add(m("id", r, "prtTitle", S(rp, "prtTitle"), "prtPrice", low(st, rp), "fpath1", pic(rp, 1)));
        }
        int shopCount = 0;
        for (Map<String, Object> x : st.products) if (S(x, "shopId").equals(S(p, "shopId"))) shopCount++;
        String who = !q.p("phone").isEmpty() ? q.p("phone") : me != null ? S(me, "phone") : "";
        String freight = S(p, "freightType").equals("2") ? "快递" + money(CartApi.boardFee(shop, "0", "", D(p, "weight"))) + "元起" : "";
        return ok("product", m("id", S(p, "id"), "prtTitle", S(p, "prtTitle"), "prtPrice", low(st, p), "isActivityPrice", live ? "1" : "0",
                        "freightType", S(p, "freightType"), "expressFreightPrice", D(p, "express"), "emsFreightPrice", D(p, "ems"),
                        "surfaceFreightPrice", D(p, "surface"), "salesVol", D(p, "salesVol"), "shopId", D(p, "shopId"), "phoneContent", S(p, "content")),
                "productName", S(p, "prtTitle"), "productUrl", "/product/" + S(p, "id") + ".html", "prtAttrValMap", attrMap,
                "shopBrand", m("id", S(shop, "shopId"), "shopId", D(shop, "shopId"), "brandNameCn", S(shop, "brandNameCn"), "logoPath", "shop/" + S(shop, "shopId") + ".png"),
                "plateList", List.of(m("plateName", "店铺公告", "plateContent", S(shop, "plate"))),
                "photos", List.of("图1", pic(p, 1), "1", "图2", pic(p, 2), "2"),
                "judgementCount", String.valueOf(L(p, "reviews").size()), "prtQaCount", String.valueOf(L(p, "qas").size()),
                "prtEngineerComments", comments, "shopPrtCount", String.valueOf(shopCount), "prtRels", rels,
                "actInfo", act == null ? null : m("id", S(act, "id"), "activityName", S(act, "activityName"), "startDate", S(act, "startDate"),
                        "endDate", S(act, "endDate"), "isLimit", S(act, "isLimit"), "limitNum", D(act, "limitNum"), "barginPrice", D(act, "price")),
                "isAct", act != null ? "1" : "0", "isWarn", act != null && st.warns.contains(who + "|" + S(act, "id")) ? "1" : "0",
                "showPrice", range(prices), "oldShowPrice", range(olds), "freight", freight, "sysDate", now(), "skuMap", skuMap,
                "prtAmount", m("id", S(p, "id"), "brandNameCn", S(shop, "brandNameCn"), "prtSubtitle", s(p, "prtSubtitle"), "prtAmount", stock),
                "unit", S(p, "unit"), "integscore", S(shop, "integscore"));
    }

    /** The values of the other attribute group still in stock together with attrVal of group index. */
    private static Object changeSku(Req q) {
        Map<String, Object> p = prod(q);
        int idx = Integer.parseInt(q.p("index"));
        List<String> attrs = SL(p, "skuAttrs");
        if (attrs.size() != 2 || idx < 0 || idx > 1) throw new Bad("属性不存在");
        LinkedHashMap<String, Long> left = new LinkedHashMap<>();
        for (Map<String, Object> k : L(p, "skus"))
            if (SL(k, "vals").get(idx).equals(q.p("attrVal")) && D(k, "stock").signum() > 0)
                left.merge(SL(k, "vals").get(1 - idx), D(k, "stock").longValue(), Long::sum);
        List<Map<String, Object>> items = new ArrayList<>();
        left.forEach((v, n) -> items.add(m("attrValue", v, "prtAmount", n)));
        return ok("currIndex", idx, "skus", List.of(m("attrName", attrs.get(1 - idx), "skuItems", items)));
    }

    /** The SKU named by str "name@value[,name@value]": stock and prices. */
    private static Object inventory(Req q) {
        Store st = q.st;
        Map<String, Object> p = prod(q);
        Map<String, String> want = new LinkedHashMap<>();
        for (String part : q.p("str").split(",")) if (part.contains("@")) want.put(part.substring(0, part.indexOf('@')), part.substring(part.indexOf('@') + 1));
        List<String> attrs = SL(p, "skuAttrs");
        for (Map<String, Object> k : L(p, "skus")) {
            boolean hit = true;
            for (int i = 0; i < attrs.size(); i++) hit &= SL(k, "vals").get(i).equals(want.get(attrs.get(i)));
            if (!hit) continue;
            boolean live = st.actLive(p);
            BigDecimal old = live ? D(k, "price") : D(k, "old");
            return ok("skuItem", m("id", S(k, "id"), "prtId", S(p, "id"), "prtAmount", D(k, "stock").longValue(), "showPrice", money(st.price(p, k)),
                    "showOldPrice", old.signum() == 0 ? "0" : money(old), "prtSalePrice", st.price(p, k), "oldPrice", old,
                    "attrName", String.join(",", attrs), "attrVal", skuText(k), "isActivityPrice", live ? "1" : "0", "prtImgPath1", pic(p, 1)));
        }
        return fail("该规格暂不可售");
    }

    private static Object shopPage(Req q) {
        Store st = q.st;
        Map<String, Object> shop = st.shop(q.p("shopId"));
        if (shop == null) throw new Bad("店铺不存在");
        String ci = q.p("CI");
        List<Map<String, Object>> cats = new ArrayList<>(), hits = new ArrayList<>();
        for (Map<String, Object> c1 : L(shop, "cats")) {
            cats.add(m("id", S(c1, "id"), "pId", "0", "catName", S(c1, "catName"), "catLevel", 1, "catSeq", cats.size() + 1, "supplierId", S(shop, "shopId")));
            for (Map<String, Object> c2 : L(c1, "sub")) {
                cats.add(m("id", S(c2, "id"), "pId", S(c1, "id"), "catName", S(c2, "catName"), "catLevel", 2, "catSeq", cats.size() + 1, "supplierId", S(shop, "shopId")));
            }
        }
        for (Map<String, Object> p : st.products) {
            if (!S(p, "shopId").equals(S(shop, "shopId"))) continue;
            boolean inParent = false;
            for (Map<String, Object> c1 : L(shop, "cats"))
                if (S(c1, "id").equals(ci) && find(L(c1, "sub"), "id", S(p, "shopCat")) != null) inParent = true;
            if (ci.isEmpty() || ci.equals(S(p, "shopCat")) || inParent) hits.add(p);
        }
        sort(st, hits, q.p("order"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : page(hits, q.p("pageindex"), q.p("pagesize"))) rows.add(brief(st, p));
        return ok("shopId", S(shop, "shopId"), "total", hits.size(), "prtList", rows, "category", cats,
                "shop", m("supplierId", D(shop, "shopId"), "sShopName", S(shop, "sShopName"), "sShopShortname", S(shop, "sShopShortname"),
                        "cCompanyName", S(shop, "sShopName")));
    }
}
