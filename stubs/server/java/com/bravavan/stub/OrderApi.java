// Stand-in for the shop server's B2C order service: order lists by state with paging, details, receipt
// confirmation, cancelling (unpaid) and cancel-after-pay requests, after-sale info with the order log, reviews.
// Order states: 1 待付款, 2 已付款(待发货), 3 已发货(待确认收货), 5 申请取消, 6 交易完成 (juderstatus 1 待评价,
// 2 已评价), 7 已取消.
package com.bravavan.stub;

import com.bravavan.stub.ShopServer.Bad;
import com.bravavan.stub.ShopServer.Req;

import java.math.*;
import java.util.*;

import static com.bravavan.stub.Store.*;

final class OrderApi {

    /** Internal keys, not sent. */
    private static final List<String> HIDDEN = List.of("track", "log", "af", "addressId", "invoiceId");

    static void register(ShopServer s) {
        s.on("order/getB2COrderList.html", q -> {
            String id = S(q.need(), "memberId"), want = q.p("status");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : q.st.orders)
                if (id.equals(S(o, "memberId")) && (want.isEmpty() || want.equals(S(o, "status"))
                        || want.equals("4") && S(o, "status").equals("6") && S(o, "juderstatus").equals("1"))) l.add(o);
            l.sort(Comparator.comparing((Map<String, Object> o) -> S(o, "createDate")).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> o : page(l, q.p("pageindex"), q.p("pagesize"))) items.add(out(o));
            return ok("total", l.size(), "items", items);
        });
        s.on("order/showB2COrderDetal.html", q -> ok("orderDetails", out(mine(q, q.p("orderNum")))));
        s.on("order/confrimOrder.html", q -> {
            Map<String, Object> o = mine(q, q.p("ordernum"));
            if (!S(o, "status").equals("3")) throw new Bad("订单不是待收货状态");
            o.putAll(m("status", "6", "juderstatus", "1", "receiveDate", now()));
            track(o, "已签收，签收人：本人");
            log(o, "买家确认收货");
            return ok("msg", "确认收货成功");
        });
        s.on("order/canncelOrder.html", q -> {
            Map<String, Object> o = mine(q, q.p("orderNum"));
            if (!S(o, "status").equals("1")) throw new Bad("只有待付款的订单可以直接取消");
            for (Map<String, Object> it : L(o, "items")) {
                Map<String, Object> k = q.st.sku(q.st.prod(S(it, "productId")), S(it, "prtSkuId"));
                k.put("stock", D(k, "stock").add(D(it, "productNum")));
            }
            o.putAll(m("status", "7", "canncelOrder", now(), "selRemark", q.p("reason")));
            log(o, "买家取消订单：" + q.p("reason"));
            return ok("msg", "订单已取消");
        });
        s.on("order/canncelOrderPay.html", q -> {
            Map<String, Object> o = mine(q, q.p("orderNum"));
            if (!S(o, "status").equals("2")) throw new Bad("只有已付款未发货的订单可以申请取消");
            o.putAll(m("status", "5", "afterStatus", "1", "af", m("afOrderNum", q.st.serial("AF"), "orderNum", S(o, "orderNum"),
                    "afType", "1", "status", "1", "reason", q.p("reason"), "refundTotal", D(o, "orderTotal"), "createDate", now())));
            log(o, "买家申请取消订单并退款：" + q.p("reason"));
            return ok("msg", "取消申请已提交，等待卖家处理");
        });
        s.on("order/getAfterSaleInfo.html", q -> {
            Map<String, Object> o = mine(q, q.p("orderNum")), af = M(o, "af");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> it : L(o, "items"))
                items.add(pick(it, "itemId", "productId", "productName", "productItemSku", "productNum", "price", "itemTotal"));
            return ok("afOrder", af, "afOrderList", af == null ? null : items, "afOrderLogList", L(o, "log"), "Order", out(o),
                    "sob", m("orderId", S(o, "orderId"), "orderNum", S(o, "orderNum"), "orderTotal", S(o, "orderTotal"), "status", S(o, "status"),
                            "logisticsNum", S(o, "logisticsNum"), "logisticsId", S(o, "logisticsId"), "logisticsCompNm", S(o, "logisticsCompanay")));
        });
        s.on("order/addJudgement.html", OrderApi::judge);
        // Test hook: the seller takes up an after-sale request on a delivered order (afterStatus 2 处理中, 3 已处理).
        s.on("test/afterSale", q -> {
            Map<String, Object> o = find(q.st.orders, "orderNum", q.p("orderNum"));
            if (o == null || !List.of("3", "6").contains(S(o, "status"))) throw new Bad("订单不可售后");
            o.putAll(m("afterStatus", q.p("afterStatus"), "af", m("afOrderNum", q.st.serial("AF"), "orderNum", S(o, "orderNum"), "afType", "2",
                    "status", q.p("afterStatus"), "reason", q.p("reason"), "refundTotal", D(o, "orderTotal"), "createDate", now())));
            log(o, "卖家受理售后：" + q.p("reason"));
            return ok();
        });
    }

    /** An order of the logged-in member. */
    private static Map<String, Object> mine(Req q, String orderNum) {
        Map<String, Object> o = find(q.st.orders, "orderNum", orderNum);
        if (o == null || !S(o, "memberId").equals(S(q.need(), "memberId"))) throw new Bad("订单不存在");
        return o;
    }

    /** The order as BuyOrderListJsonBean (and XmallOrder). */
    static Map<String, Object> out(Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>(o);
        r.keySet().removeAll(HIDDEN);
        for (String k : new String[]{"status", "juderstatus", "afterStatus"}) if (o.get(k) != null) r.put(k, Short.valueOf(S(o, k)));
        r.put("subDate", S(o, "createDate"));
        return r;
    }

    static void log(Map<String, Object> o, String what) {
        L(o, "log").add(m("operateUsername", S(o, "loginName"), "operateDate", now(), "remark", what));
    }

    @SuppressWarnings("unchecked")
    private static void track(Map<String, Object> o, String what) {
        ((List<Object>) o.computeIfAbsent("track", k -> new ArrayList<>())).add(List.of(now(), what));
    }

    /** Fills an order's derived fields from its items, member address and invoice (seed and new orders). */
    static void fill(Store st, Map<String, Object> o, Map<String, Object> me) {
        BigDecimal goods = BigDecimal.ZERO, count = BigDecimal.ZERO;
        List<String> names = new ArrayList<>();
        for (Map<String, Object> it : L(o, "items")) {
            Map<String, Object> p = st.prod(S(it, "productId")), k = st.sku(p, S(it, "prtSkuId"));
            BigDecimal price = it.get("price") != null ? D(it, "price") : D(k, "price"), num = D(it, "productNum");
            it.putAll(m("itemId", it.getOrDefault("itemId", st.id()), "productName", S(p, "prtTitle"), "productItmeTitle", S(p, "prtTitle"),
                    "productItemSku", skuText(k), "productItemPic", pic(p, 1), "price", price, "oldPrice", D(k, "price"),
                    "itemTotal", price.multiply(num), "isActivityPrice", st.actLive(p) ? "1" : "0"));
            goods = goods.add(price.multiply(num));
            count = count.add(num);
            names.add(S(p, "prtTitle"));
        }
        Map<String, Object> addr = find(L(me, "addresses"), "addressId", S(o, "addressId"));
        Map<String, Object> inv = find(L(me, "invoices"), "invoiceId", S(o, "invoiceId"));
        o.putAll(m("orderId", o.getOrDefault("orderId", st.id()), "shopName", S(st.shop(S(o, "shopId")), "sShopName"),
                "sellName", S(st.shop(S(o, "shopId")), "sShopName"), "loginName", S(me, "loginName"), "productNum", count,
                "productNameList", String.join(",", names), "orderTotal", money(goods.add(D(o, "logisticsPrice"))),
                "receiveId", S(addr, "addressId"), "receiveMember", S(addr, "receiver"), "receivePhone", S(addr, "mobile"), "receiveTel", S(addr, "tel"),
                "receiveAddr", s(addr, "province") + s(addr, "city") + s(addr, "area") + s(addr, "addressName") + s(addr, "fullAddress"),
                "invoiceType", inv == null ? "不需要发票" : S(inv, "invoiceTitle").equals("1") ? "个人发票" : "公司发票",
                "nvoiceTitle", inv == null ? null : S(inv, "name"), "nvoiceContent", inv == null ? null : "明细"));
        if (s(o, "remark").isEmpty()) o.remove("remark");
        if (!o.containsKey("log")) {
            String[][] steps = {{"createDate", "买家提交订单"}, {"payDate", "买家已付款"}, {"deliverDate", "卖家已发货"}, {"receiveDate", "买家确认收货"}};
            for (String[] st2 : steps)
                if (o.get(st2[0]) != null) L(o, "log").add(m("operateUsername", S(me, "loginName"), "operateDate", S(o, st2[0]), "remark", st2[1]));
        }
    }

    /** Test hook: the seller ships a paid order (2 → 3) with a new tracking number. */
    static boolean ship(Store st, String orderNum) {
        Map<String, Object> o = find(st.orders, "orderNum", orderNum);
        if (o == null || !S(o, "status").equals("2")) return false;
        o.putAll(m("status", "3", "deliverDate", now(), "logisticsCompanay", "顺丰速运", "logisticsId", "shunfeng", "logisticsNum", "SF" + st.id()));
        track(o, "[" + S(st.shop(S(o, "shopId")), "sShopName") + "] 卖家已发货，快件已揽收");
        log(o, "卖家已发货");
        return true;
    }

    /**
     * addJudgement.html: reviews the items of a received order (all, or the one productId); 待评价 ends when all are.
     * Sent as a form, or as multipart (text fields, and photos as "judgementImg" file parts, kept as paths under www/).
     */
    private static Object judge(Req q) {
        List<String> photos = multipart(q);
        if (!photos.isEmpty()) q.p.put("judgementImg", String.join(":", photos));
        Map<String, Object> o = mine(q, q.p("orderNum")), me = q.need();
        if (!S(o, "status").equals("6") || !S(o, "juderstatus").equals("1")) throw new Bad("该订单不能评价");
        boolean any = false, all = true;
        for (Map<String, Object> it : L(o, "items")) {
            if (it.get("judged") == null && (q.p("productId").isEmpty() || q.p("productId").equals(S(it, "productId")))) {
                Map<String, Object> p = q.st.prod(S(it, "productId"));
                L(p, "reviews").add(m("judgementId", q.st.id(), "orderNum", S(o, "orderNum"), "productId", S(p, "id"), "shopId", S(p, "shopId"),
                        "loginName", S(me, "loginName"), "isAnonymous", q.p("isAnonymous").equals("1") ? "1" : "0", "prtSkuName", S(it, "productItemSku"),
                        "prtSkuId", S(it, "prtSkuId"), "createDate", now(), "judgementContent", q.p("content").isEmpty() ? null : q.p("content"),
                        "judgementImg", q.p("judgementImg"), "productQuality", score(q, "productQuality"), "service", score(q, "service"),
                        "deliverySpeed", score(q, "deliverySpeed"), "descriptionAccord", score(q, "descriptionAccord"), "isShow", "1"));
                it.put("judged", "1");
                any = true;
            }
            all &= it.get("judged") != null;
        }
        if (!any) throw new Bad("没有可评价的商品");
        if (all) o.putAll(m("juderstatus", "2", "judgeDate", now()));
        log(o, "买家已评价");
        return ok("msg", "评价成功");
    }

    /** Puts a multipart body's text fields into q's params; returns a www/ path for each file part. */
    private static List<String> multipart(Req q) {
        List<String> files = new ArrayList<>();
        String type = q.header("Content-Type");
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) return files;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(q.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String value = part.substring(end + 4).replaceFirst("\r\n$", "");
            if (head.contains("filename=")) files.add("www/judge/" + q.st.id() + ".png");
            else q.p.put(name.group(1), new String(value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return files;
    }

    private static String score(Req q, String k) {
        return q.p(k).matches("[1-5]") ? q.p(k) : "5";
    }
}
