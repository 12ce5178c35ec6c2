// Stand-in for the shop server's B2B service: fast enquiries (OEM: list, detail, submit), enquiries with the
// seller's quotes (list, detail), and B2B orders (list with status/keyword search, detail, confirm with address and
// invoice, confirm receipt). OEM states 1 待审核 2 已审核 3 已关闭; enquiry 1 待审核 .. 6 部分完成; order 0 待确认,
// 2 待付款, 3 已付款, 4 待发货, 5 已发货, 6 已完成, 7 已关闭.
package com.bravavan.stub;

import com.bravavan.stub.ShopServer.Bad;
import com.bravavan.stub.ShopServer.Req;

import java.math.*;
import java.util.*;

import static com.bravavan.stub.Store.*;

final class B2bApi {

    static void register(ShopServer s) {
        s.on("inquiry/oemList.html", q -> {
            List<Map<String, Object>> l = mine(q, q.st.oems);
            return ok("total", l.size(), "items", page(l, q.p("pageindex"), q.p("pagesize")));
        });
        s.on("inquiry/oemDetail.html", q -> ok("oemDetails", one(q, q.st.oems, "oemId", q.p("oemid"))));
        s.on("inquiry/subOem.html", q -> {
            Map<String, Object> me = q.me();
            if (!mobile(q.p("phone"))) throw new Bad("请输入正确的手机号码");
            if (q.p("content").isEmpty() || q.p("content").length() > 500) throw new Bad("需求描述为1-500字");
            Map<String, Object> o = m("oemId", q.st.id(), "oemNo", q.st.serial("OEM"), "memberId", me == null ? null : S(me, "memberId"),
                    "phone", q.p("phone"), "linkman", q.p("linkman"), "qq", q.p("qq"), "content", q.p("content"), "source", "app",
                    "status", "1", "createDate", now());
            q.st.oems.add(o);
            return ok("msg", "提交成功，我们会尽快与您联系", "oemNo", S(o, "oemNo"), "oemId", S(o, "oemId"));
        });
        s.on("inquiry/inquiryList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> i : mine(q, q.st.inquiries))
                l.add(m("inquiryid", S(i, "inquiryId"), "inquiryserial", S(i, "inquirySerial"), "createdate", S(i, "createDate"),
                        "status", S(i, "status"), "inquirytotal", money(quoted(i)), "items", L(i, "items"), "ctems", L(i, "ctems"),
                        "recipint", S(i, "recipient"), "tel", S(i, "tel"), "telephone", S(i, "telephone"), "province", S(i, "province"),
                        "city", S(i, "city"), "district", S(i, "district"), "address", S(i, "address")));
            return ok("total", l.size(), "ctems", page(l, q.p("pageindex"), q.p("pagesize")));
        });
        s.on("inquiry/inquiryDetail.html", q -> {
            Map<String, Object> i = one(q, q.st.inquiries, "inquiryId", q.p("inquiryid"));
            Map<String, Object> head = pick(i, "inquiryId", "inquirySerial", "memberId", "status", "isBid", "createDate", "recipient", "tel",
                    "telephone", "province", "city", "district", "address");
            head.put("total", quoted(i));
            return ok("inquiryDetail", m("result", "1", "msg", "", "status", S(i, "status"), "isBid", s(i, "isBid"), "serial", S(i, "serial"),
                    "inquiry", head, "items", L(i, "items"), "ctems", L(i, "ctems")));
        });
        s.on("inquiry/orderList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String kw = q.p("keyword");
            for (Map<String, Object> o : mine(q, q.st.b2bOrders)) {
                String text = S(o, "ordernum") + L(o, "items").toString();
                if ((q.p("status").isEmpty() || q.p("status").equals(S(o, "status"))) && (kw.isEmpty() || text.contains(kw)))
                    l.add(m("orderid", S(o, "orderid"), "orderserial", S(o, "ordernum"), "ordertotal", money(total(o)), "createdate", S(o, "createDate"),
                            "status", S(o, "status"), "items", items(o), "receivename", S(o, "reciver"), "phone", S(o, "phone"), "tel", S(o, "tel"),
                            "receiveprovince", S(o, "province"), "receivecity", S(o, "city"), "receivedistrict", S(o, "district"), "receiveaddress", S(o, "address")));
            }
            return ok("total", l.size(), "items", page(l, q.p("pageindex"), q.p("pagesize")));
        });
        s.on("inquiry/orderDetail.html", q -> {
            Map<String, Object> o = order(q);
            List<Map<String, Object>> items = items(o);
            Map<String, Object> d = pick(o, "orderid", "ordernum", "status", "createDate", "reciver", "phone", "tel", "zip", "province", "city",
                    "district", "address", "invoice");
            d.putAll(m("ordertotal", money(total(o)), "items", items, "items_logistics", items));
            return ok("orderDetail", d);
        });
        s.on("inquiry/confirmOrder.html", q -> {
            Map<String, Object> o = order(q), me = q.need();
            if (!S(o, "status").equals("0")) throw new Bad("订单不是待确认状态");
            if (q.p("receiver").isEmpty() || q.p("phone").isEmpty() && q.p("tel").isEmpty()) throw new Bad("请填写收货人及联系电话");
            Map<String, Object> inv = null;
            if (q.p("usefp").equals("1")) {
                inv = find(L(me, "b2bInvoices"), "invoiceId", q.p("invoiceid"));
                if (inv == null) throw new Bad("请选择发票");
                inv = new java.util.LinkedHashMap<>(inv);
                inv.putAll(m("province", q.p("invoiceprovince"), "city", q.p("invoicecity"), "district", q.p("invoicedistrict"),
                        "address", q.p("invoiceaddress") + q.p("invoicefulladdress"), "recipient", q.p("invoicereceiver"), "receiveTel", q.p("invoicetel")));
            }
            o.putAll(m("reciver", q.p("receiver"), "phone", q.p("phone"), "tel", q.p("tel"), "province", q.p("receiveprovince"),
                    "city", q.p("receivecity"), "district", q.p("receivedistrict"), "address", q.p("receiveaddress") + q.p("receivefulladdress"),
                    "status", "2"));
            if (inv != null) o.put("invoice", inv);
            else o.remove("invoice");
            return ok("msg", "订单已确认");
        });
        s.on("inquiry/ConfirmReceive.html", q -> {
            Map<String, Object> o = order(q);
            if (!S(o, "status").equals("5")) throw new Bad("订单不是已发货状态");
            for (Map<String, Object> it : L(o, "items"))
                if (D(it, "shippedHasNum").compareTo(D(it, "num")) != 0) throw new Bad("订单尚未全部发货");
            o.putAll(m("status", "6", "receiveDate", now()));
            return ok("msg", "确认收货成功");
        });
    }

    /** The member's entries, newest first. */
    private static List<Map<String, Object>> mine(Req q, List<Map<String, Object>> all) {
        String id = S(q.need(), "memberId");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : all) if (id.equals(S(x, "memberId"))) l.add(x);
        l.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "createDate")).reversed());
        return l;
    }

    private static Map<String, Object> one(Req q, List<Map<String, Object>> all, String key, String id) {
        Map<String, Object> x = find(mine(q, all), key, id);
        if (x == null) throw new Bad("记录不存在");
        return x;
    }

    /** The member's B2B order named by "orderid" (its serial or its id). */
    private static Map<String, Object> order(Req q) {
        Map<String, Object> o = find(mine(q, q.st.b2bOrders), "ordernum", q.p("orderid"));
        return o != null ? o : one(q, q.st.b2bOrders, "orderid", q.p("orderid"));
    }

    private static BigDecimal quoted(Map<String, Object> i) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> c : L(i, "ctems")) t = t.add(D(c, "price").multiply(D(c, "num")));
        return t;
    }

    static BigDecimal total(Map<String, Object> o) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> it : L(o, "items")) t = t.add(D(it, "buyerPrice").multiply(D(it, "num")));
        return t;
    }

    /** Items with what is left to ship (shippedLastestNum) and line totals. */
    private static List<Map<String, Object>> items(Map<String, Object> o) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> it : L(o, "items")) {
            Map<String, Object> x = new java.util.LinkedHashMap<>(it);
            x.putAll(m("orderId", S(o, "orderid"), "shippedLastestNum", D(it, "num").subtract(D(it, "shippedHasNum")),
                    "buyerTotal", D(it, "buyerPrice").multiply(D(it, "num")), "logstics_list", L(it, "logstics_list")));
            l.add(x);
        }
        return l;
    }

    /** Test hook: the seller ships a B2B order in full (2/3/4 → 5). */
    static boolean ship(Store st, String orderNum) {
        Map<String, Object> o = find(st.b2bOrders, "ordernum", orderNum);
        if (o == null || !List.of("2", "3", "4").contains(S(o, "status"))) return false;
        for (Map<String, Object> it : L(o, "items")) {
            // Each shipment made here logs one fixed carrier name and a tracking number built from
            // "DB" and a new store id, not a number from any carrier.
            L(it, "logstics_list").add(m("current_num", D(it, "num").subtract(D(it, "shippedHasNum")), "logistics_company", "德邦物流",
                    "logistics_no", "DB" + st.id(), "create_date", now()));
            it.put("shippedHasNum", S(it, "num"));
        }
        o.put("status", "5");
        return true;
    }
}
