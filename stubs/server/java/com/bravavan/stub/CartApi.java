// Stand-in for the shop server's cart and checkout service: carts per member, order confirmation from the cart or
// a direct buy, freight per shop from the freight board and the delivery chosen, order submission, the payment
// amount check, offline pay details, and the payment notify paths (the only way an order becomes paid).
package com.bravavan.stub;

import com.bravavan.stub.ShopServer.Bad;
import com.bravavan.stub.ShopServer.Req;
import com.google.gson.JsonParser;

import java.math.*;
import java.util.*;
import java.util.regex.*;

import static com.bravavan.stub.Store.*;

final class CartApi {

    static void register(ShopServer s) {
        s.on("cart/addToCart.html", q -> {
            List<Map<String, Object>> cart = cart(q);
            Map<String, Object> p = q.st.prod(q.p("productId")), k = q.st.sku(p, q.p("prtSkuId"));
            if (k == null) throw new Bad("商品不存在或已下架");
            if (!S(p, "shopId").equals(q.p("shopId"))) throw new Bad("店铺与商品不符");
            Map<String, Object> line = find(cart, "prtSkuId", S(k, "id"));
            int num = Integer.parseInt(q.p("num")) + (line == null ? 0 : I(line, "num"));
            check(q.st, p, k, num);
            if (line == null) cart.add(line = m("itemId", q.st.id(), "productId", S(p, "id"), "prtSkuId", S(k, "id"), "createDate", now()));
            line.put("num", String.valueOf(num));
            return ok("msg", "商品已加入购物车", "cartCount", cart.size());
        });
        s.on("cart/cartCount.html", q -> ok("cartCount", q.me() == null ? 0 : cart(q).size()));
        s.on("cart/findCartList.html", q -> {
            List<Map<String, Object>> cart = cart(q);
            return cart.isEmpty() ? fail("购物车是空的") : ok("summaries", byShop(q.st, lines(q.st, cart)));
        });
        s.on("cart/updateCartNum.html", q -> {
            Map<String, Object> line = find(cart(q), "itemId", q.p("cartId"));
            if (line == null) throw new Bad("购物车中没有该商品");
            int num = Integer.parseInt(q.p("num"));
            Map<String, Object> p = q.st.prod(S(line, "productId"));
            check(q.st, p, q.st.sku(p, S(line, "prtSkuId")), num);
            line.put("num", String.valueOf(num));
            return ok();
        });
        s.on("cart/delCart.html", q -> {
            List<String> ids = Arrays.asList(q.p("cartIds").split(","));
            return cart(q).removeIf(l -> ids.contains(S(l, "itemId"))) ? ok("msg", "已删除") : fail("未找到要删除的商品");
        });
        s.on("order/cartConfirm.html", q -> {
            Map<String, Object> me = q.need();
            List<Map<String, Object>> lines = picked(q, q.p("cartIds"));
            return ok("summaries", withLogostocs(q.st, byShop(q.st, lines)), "addressList", L(me, "addresses"), "invoices", L(me, "invoices"),
                    "memberId", S(me, "memberId"), "cartItems", q.p("cartIds").split(","));
        });
        s.on("order/directbuy.html", q -> {
            Map<String, Object> me = q.need(), p = q.st.prod(q.p("prtId")), k = q.st.sku(p, q.p("prtSkuId"));
            if (k == null || !S(p, "shopId").equals(q.p("shopId"))) throw new Bad("商品不存在或已下架");
            check(q.st, p, k, Integer.parseInt(q.p("num")));
            return ok("summaries", withLogostocs(q.st, byShop(q.st, List.of(line(q.st, p, k, q.p("num"), null)))), "addressList", L(me, "addresses"),
                    "invoices", L(me, "invoices"), "memberId", S(me, "memberId"), "productId", S(p, "id"), "prtSkuId", S(k, "id"), "num", q.p("num"));
        });
        s.on("order/reCalcDelivery.html", q -> {
            Map<String, Object> addr = find(L(q.need(), "addresses"), "addressId", q.p("addressId"));
            if (addr == null) throw new Bad("收货地址不存在");
            List<Map<String, Object>> lines;
            if (!q.p("colorItems").isEmpty()) lines = picked(q, q.p("colorItems"));
            else {
                Map<String, Object> p = q.st.prod(q.p("productId")), k = q.st.sku(p, q.p("productItemId"));
                if (k == null) throw new Bad("商品不存在或已下架");
                lines = List.of(line(q.st, p, k, q.p("productNum"), null));
            }
            List<Map<String, Object>> dben = new ArrayList<>();
            for (Map<String, Object> sum : byShop(q.st, lines))
                dben.add(m("shopId", S(sum, "shopId"), "children", options(q.st, S(sum, "shopId"), L(sum, "items"), S(addr, "province"))));
            return ok("dbenList", dben);
        });
        s.on("order/payconfirm.html", CartApi::submit);
        s.on("order/orderconfirm.html", q -> {
            Map<String, Object> me = q.need();
            BigDecimal total = BigDecimal.ZERO;
            String bad = null;
            for (String n : q.p("orderNum").replace("'", "").split(",")) {
                Map<String, Object> o = find(q.st.orders, "orderNum", n.trim());
                if (o == null || !S(o, "memberId").equals(S(me, "memberId"))) throw new Bad("订单不存在");
                if (!S(o, "status").equals("1")) bad = "订单" + n + "不是待付款状态";
                total = total.add(D(o, "orderTotal"));
            }
            Map<String, Object> order = m("orderNum", q.p("orderNum"), "orderTotal", total);
            if (bad == null && total.compareTo(new BigDecimal(q.p("orderTotal"))) != 0) bad = "订单金额已变更";
            return bad == null ? ok("order", order) : fail(bad, "order", order);
        });
        s.on("order/offlinePay.html", q -> {
            Map<String, Object> me = q.need(), o = find(q.st.b2bOrders, "ordernum", q.p("orderNum"));
            BigDecimal total = BigDecimal.ZERO;
            if (o != null && S(o, "memberId").equals(S(me, "memberId")) && S(o, "status").equals("2")) total = B2bApi.total(o);
            else for (String n : q.p("orderNum").replace("'", "").split(",")) {
                o = find(q.st.orders, "orderNum", n.trim());
                if (o == null || !S(o, "memberId").equals(S(me, "memberId")) || !S(o, "status").equals("1")) throw new Bad("订单不是待付款状态");
                total = total.add(D(o, "orderTotal"));
            }
            Map<String, Object> r = ok("orderNum", q.p("orderNum"), "orderTotal", money(total));
            r.putAll(M(q.st.catalog, "bank"));
            return r;
        });
        s.on("ifs/payment/wxpay/wxpay_notify_url.html", q -> {
            // Only result_code and a digits-only total_fee decide success here; the other fields a
            // WeChat Pay notice carries, such as return_code and its sign, are not read.
            String x = q.text(), err = !"SUCCESS".equals(tag(x, "result_code")) || !tag(x, "total_fee").matches("\\d+") ? "支付未成功"
                    : paid(q.st, tag(x, "out_trade_no"), new BigDecimal(tag(x, "total_fee")).movePointLeft(2), "wxpay", tag(x, "transaction_id"));
            return ShopServer.xml(xml("return_code", err == null ? "SUCCESS" : "FAIL", "return_msg", err == null ? "OK" : err));
        });
        s.on("ifs/payment/alipay/alipay_notify_url.html", q -> {
            // Alipay notices also carry a sign and sign_type; here only trade_status,
            // out_trade_no, total_fee and trade_no are read, and no sign is checked.
            boolean done = q.p("trade_status").equals("TRADE_SUCCESS") || q.p("trade_status").equals("TRADE_FINISHED");
            String err = !done ? "未支付" : paid(q.st, q.p("out_trade_no"), new BigDecimal(q.p("total_fee")), "alipay", q.p("trade_no"));
            return ShopServer.file("text/plain;charset=UTF-8", (err == null ? "success" : "fail").getBytes());
        });
    }

    private static List<Map<String, Object>> cart(Req q) {
        return q.st.carts.computeIfAbsent(S(q.need(), "memberId"), k -> new ArrayList<>());
    }

    /** Quantity rules: at least the minimum sale volume, at most the stock and the activity limit. */
    static void check(Store st, Map<String, Object> p, Map<String, Object> k, int num) {
        int min = Math.max(1, I(p, "salesVol"));
        if (num < min) throw new Bad("起售量为" + min + s(p, "unit"));
        if (num > I(k, "stock")) throw new Bad("库存不足，仅剩" + I(k, "stock") + s(p, "unit"));
        if (st.actLive(p) && s(st.activity, "isLimit").equals("0") && I(st.activity, "limitNum") > 0 && num > I(st.activity, "limitNum"))
            throw new Bad("活动商品限购" + I(st.activity, "limitNum") + s(p, "unit"));
    }

    /** A line as ShoppingCartSummary. */
    static Map<String, Object> line(Store st, Map<String, Object> p, Map<String, Object> k, String num, String itemId) {
        return m("itemId", itemId, "productId", S(p, "id"), "prtSkuId", S(k, "id"), "productItmeTitle", S(p, "prtTitle"),
                "productItemSku", skuText(k), "productItemPic", pic(p, 1), "price", st.price(p, k), "num", new BigDecimal(num),
                "prtAmount", D(k, "stock").longValue(), "salesVol", D(p, "salesVol"), "shopId", S(p, "shopId"));
    }

    private static List<Map<String, Object>> lines(Store st, List<Map<String, Object>> cart) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : cart) {
            Map<String, Object> p = st.prod(S(c, "productId"));
            l.add(line(st, p, st.sku(p, S(c, "prtSkuId")), S(c, "num"), S(c, "itemId")));
        }
        return l;
    }

    /** The member's cart lines named by a comma list of item ids, each still within stock. */
    private static List<Map<String, Object>> picked(Req q, String ids) {
        List<Map<String, Object>> cart = cart(q), l = new ArrayList<>();
        List<String> want = Arrays.asList(ids.split(","));
        for (Map<String, Object> c : cart) if (want.contains(S(c, "itemId"))) l.add(c);
        if (l.isEmpty() || l.size() != want.size()) throw new Bad("购物车商品已变化，请刷新购物车");
        for (Map<String, Object> c : l) {
            Map<String, Object> p = q.st.prod(S(c, "productId"));
            check(q.st, p, q.st.sku(p, S(c, "prtSkuId")), I(c, "num"));
        }
        return lines(q.st, l);
    }

    /** Lines grouped per shop (order of first appearance) as CartSummaryBean. */
    static List<Map<String, Object>> byShop(Store st, List<Map<String, Object>> lines) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Map<String, Object> l : lines)
            L(shops.computeIfAbsent(S(l, "shopId"), id -> m("shopId", id, "shopName", S(st.shop(id), "sShopName"))), "items").add(l);
        return new ArrayList<>(shops.values());
    }

    /**
     * Each shop's freight facts per line (ShopLogostoc), from which the app works out its first delivery choices: the
     * product's freight type and own prices, the line's weight (unit weight × quantity) and the shop's default board
     * rows (the province-specific rows apply only in reCalcDelivery, once an address is known).
     */
    static List<Map<String, Object>> withLogostocs(Store st, List<Map<String, Object>> sums) {
        for (Map<String, Object> sum : sums) {
            List<Map<String, Object>> board = new ArrayList<>();
            for (Map<String, Object> b : L(st.shop(S(sum, "shopId")), "board"))
                if (s(b, "targetArea").isEmpty()) board.add(b);
            for (Map<String, Object> it : L(sum, "items")) {
                Map<String, Object> p = st.prod(S(it, "productId"));
                L(sum, "logostocs").add(m("logostocType", S(p, "freightType"), "expressprice", S(p, "express"), "emsprice", S(p, "ems"),
                        "surfacePrice", S(p, "surface"), "prtWeight", D(p, "weight").multiply(D(it, "num")),
                        "isUseBoard", S(p, "freightType").equals("2") ? "1" : "0", "freightBoardItems", S(p, "freightType").equals("2") ? board : null));
            }
        }
        return sums;
    }

    /** Board fee of one delivery type ("0" express, "1" EMS, "2" surface) for a province, or null. */
    static BigDecimal boardFee(Map<String, Object> shop, String type, String province, BigDecimal weight) {
        Map<String, Object> use = null;
        for (Map<String, Object> b : L(shop, "board")) {
            if (!S(b, "freightType").equals(type)) continue;
            if (s(b, "targetArea").isEmpty() && use == null) use = b;
            for (String area : s(b, "targetArea").split(",")) if (!area.isEmpty() && province.startsWith(area)) use = b;
        }
        if (use == null) return null;
        BigDecimal over = weight.subtract(D(use, "defaultHeight"));
        return over.signum() <= 0 ? D(use, "firstPrice")
                : D(use, "firstPrice").add(over.divide(D(use, "addHeight"), 0, RoundingMode.CEILING).multiply(D(use, "addPrice")));
    }

    /**
     * Delivery choices of one shop (DeliveryTypeBean: name, value, selected=cheapest). Free products cost nothing;
     * normal products cost the highest price of that delivery type (one parcel; a type some product lacks is not
     * offered); board products cost the board fee of their total weight for the province.
     */
    static List<Map<String, Object>> options(Store st, String shopId, List<Map<String, Object>> items, String province) {
        String[][] kinds = {{"0", "express", "快递"}, {"1", "ems", "EMS"}, {"2", "surface", "物流"}};
        List<Map<String, Object>> out = new ArrayList<>();
        boolean free = true;
        for (String[] kind : kinds) {
            BigDecimal fee = BigDecimal.ZERO, weight = BigDecimal.ZERO;
            boolean offered = true, board = false;
            for (Map<String, Object> it : items) {
                Map<String, Object> p = st.prod(S(it, "productId"));
                if (S(p, "freightType").equals("0")) {
                    offered &= D(p, kind[1]).signum() > 0;
                    fee = fee.max(D(p, kind[1]));
                } else if (S(p, "freightType").equals("2")) {
                    board = true;
                    weight = weight.add(D(p, "weight").multiply(D(it, "num")));
                } else continue;
                free = false;
            }
            BigDecimal bf = board ? boardFee(st.shop(shopId), kind[0], province == null ? "" : province, weight) : BigDecimal.ZERO;
            if (offered && bf != null) out.add(m("name", kind[2] + " " + money(fee.add(bf)) + "元", "value", money(fee.add(bf)), "selected", false));
        }
        if (free) return new ArrayList<>(List.of(m("name", "卖家承担运费", "value", "0.00", "selected", true)));
        out.stream().min((a, b) -> D(a, "value").compareTo(D(b, "value"))).ifPresent(c -> c.put("selected", true));
        return out;
    }

    /** payconfirm.html: checks every shop's lines, prices and chosen freight, then makes one order per shop. */
    private static Object submit(Req q) {
        Store st = q.st;
        Map<String, Object> me = q.need(), addr = find(L(me, "addresses"), "addressId", q.p("defaultAddress"));
        if (addr == null) throw new Bad("请选择收货地址");
        if (!q.p("defaultInvoice").isEmpty() && find(L(me, "invoices"), "invoiceId", q.p("defaultInvoice")) == null) throw new Bad("发票不存在");
        @SuppressWarnings("unchecked")
        Map<String, Object> json = (Map<String, Object>) Store.plain(new JsonParser().parse(q.p("prtJson")));
        List<Map<String, Object>> sums = L(json, "summaries"), made = new ArrayList<>();
        if (sums.isEmpty()) throw new Bad("没有要提交的商品");
        for (Map<String, Object> sum : sums) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> it : L(sum, "items")) {
                Map<String, Object> p = st.prod(S(it, "productId")), k = st.sku(p, S(it, "PrtSkuId"));
                if (k == null || !S(p, "shopId").equals(S(sum, "shopId"))) throw new Bad("商品不存在或已下架");
                check(st, p, k, I(it, "num"));
                items.add(line(st, p, k, S(it, "num"), S(it, "itemId")));
            }
            boolean known = false;
            for (Map<String, Object> o : options(st, S(sum, "shopId"), items, S(addr, "province")))
                known |= D(o, "value").compareTo(D(sum, "logostocsPrice")) == 0;
            if (!known || items.isEmpty()) throw new Bad("运费已变更，请重新确认订单");
            made.add(m("shopId", S(sum, "shopId"), "items", items, "freight", D(sum, "logostocsPrice"), "remark", s(sum, "remark")));
        }
        List<String> nums = new ArrayList<>(), names = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> plan : made) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> l : L(plan, "items")) {
                Map<String, Object> k = st.sku(st.prod(S(l, "productId")), S(l, "prtSkuId"));
                k.put("stock", D(k, "stock").subtract(D(l, "num")));
                items.add(m("productId", S(l, "productId"), "prtSkuId", S(l, "prtSkuId"), "productNum", S(l, "num"), "price", D(l, "price")));
                names.add(S(l, "productItmeTitle"));
                if (S(l, "itemId") != null) st.carts.getOrDefault(S(me, "memberId"), new ArrayList<>()).removeIf(c -> S(c, "itemId").equals(S(l, "itemId")));
            }
            Map<String, Object> o = m("orderNum", st.serial("B2C"), "memberId", S(me, "memberId"), "shopId", S(plan, "shopId"), "status", "1",
                    "juderstatus", "0", "createDate", now(), "addressId", S(addr, "addressId"), "invoiceId", q.p("defaultInvoice"),
                    "remark", S(plan, "remark"), "logisticsPrice", money(D(plan, "freight")), "items", items, "paySource", null);
            OrderApi.fill(st, o, me);
            st.orders.add(o);
            nums.add(S(o, "orderNum"));
            total = total.add(D(o, "orderTotal"));
        }
        return ok("msg", "订单已提交", "orderNum", nums.size() == 1 ? nums.get(0) : "'" + String.join("','", nums) + "'",
                "orderTotal", total, "productNameList", String.join(",", names));
    }

    /** Orders named by a comma list, all unpaid and of this total; null when fine, else why not. */
    static String payable(Store st, String orderNums, BigDecimal amount) {
        BigDecimal total = BigDecimal.ZERO;
        for (String n : orderNums.replace("'", "").split(",")) {
            Map<String, Object> o = find(st.orders, "orderNum", n.trim());
            if (o == null) return "订单不存在";
            if (!S(o, "status").equals("1")) return "订单" + n + "不是待付款状态";
            total = total.add(D(o, "orderTotal"));
        }
        return total.compareTo(amount) == 0 ? null : "支付金额与订单金额不符";
    }

    /** A payment notice: marks the orders paid (status 2) when they are unpaid and the amount matches. */
    private static String paid(Store st, String orderNums, BigDecimal amount, String source, String tradeNo) {
        String err = payable(st, orderNums, amount);
        if (err != null) return err;
        for (String n : orderNums.replace("'", "").split(",")) {
            Map<String, Object> o = find(st.orders, "orderNum", n.trim());
            o.putAll(m("status", "2", "payDate", now(), "paySource", source, "financeTradeNum", tradeNo));
            OrderApi.log(o, "买家已付款(" + source + ")");
            for (Map<String, Object> it : L(o, "items")) {
                Map<String, Object> p = st.prod(S(it, "productId"));
                p.put("saleCount", D(p, "saleCount").add(D(it, "productNum")));
            }
        }
        return null;
    }

    /** <xml> with CDATA elements from name/value pairs */
    static String xml(String... kv) {
        StringBuilder b = new StringBuilder("<xml>");
        for (int i = 0; i + 1 < kv.length; i += 2) b.append('<').append(kv[i]).append("><![CDATA[").append(kv[i + 1]).append("]]></").append(kv[i]).append('>');
        return b.append("</xml>").toString();
    }

    /** The text of an XML element (CDATA or plain), or "". */
    static String tag(String xml, String name) {
        Matcher mt = Pattern.compile("<" + name + ">\\s*(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))\\s*</" + name + ">", Pattern.DOTALL).matcher(xml);
        return !mt.find() ? "" : mt.group(1) != null ? mt.group(1) : mt.group(2).trim();
    }
}
