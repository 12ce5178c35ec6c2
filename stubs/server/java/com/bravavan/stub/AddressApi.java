// Stand-in for the shop server's address book and invoice service: receive addresses (list, add, update, delete,
// set default), B2C invoices (list, add, update, delete) and B2B invoices (list, add, edit, delete) per member.
package com.bravavan.stub;

import com.bravavan.stub.ShopServer.Bad;
import com.bravavan.stub.ShopServer.Req;

import java.util.*;

import static com.bravavan.stub.Store.*;

final class AddressApi {

    static void register(ShopServer s) {
        s.on("pcenter/memberAddressList.html", q -> {
            List<Map<String, Object>> l = L(q.need(), "addresses");
            return l.isEmpty() ? fail("暂无收货地址") : ok("memberAddressList", l);
        });
        s.on("pcenter/addMemberAddress.html", q -> {
            Map<String, Object> me = q.need(), a = m("addressId", q.st.id(), "memberId", S(me, "memberId"));
            List<Map<String, Object>> l = L(me, "addresses");
            fill(q, a, l.isEmpty() ? "1" : q.p("isDefault"));
            l.add(a);
            return ok("msg", "收货地址已保存", "memberAddress", a);
        });
        s.on("pcenter/updateMemberAddress.html", q -> {
            fill(q, address(q), q.p("isDefault"));
            return ok("msg", "收货地址已修改");
        });
        s.on("pcenter/deleteMemberAddress.html", q -> {
            Map<String, Object> a = address(q);
            List<Map<String, Object>> l = L(q.need(), "addresses");
            l.remove(a);
            if ("1".equals(S(a, "isDefault")) && !l.isEmpty()) l.get(0).put("isDefault", "1");
            return ok("msg", "收货地址删除成功");
        });
        s.on("pcenter/setDefaultMemberAddress.html", q -> {
            Map<String, Object> a = address(q);
            for (Map<String, Object> x : L(q.need(), "addresses")) x.put("isDefault", x == a ? "1" : "0");
            return ok("msg", "已设为默认地址");
        });

        s.on("pcenter/memberB2CInvoiceList.html", q -> ok("memberB2CInvoiceList", L(q.need(), "invoices")));
        s.on("pcenter/addB2CInvoiceAddress.html", q -> {
            Map<String, Object> me = q.need(), i = m("invoiceId", q.st.id(), "memberId", S(me, "memberId"));
            b2c(q, i);
            L(me, "invoices").add(i);
            return ok("msg", "发票已保存", "invoice", i);
        });
        s.on("pcenter/updateB2CInvoiceAddress.html", q -> {
            b2c(q, invoice(q, "invoices", q.p("addressId")));
            return ok("msg", "发票已修改");
        });
        s.on("pcenter/deleteB2CInvoiceAddress.html", q -> {
            L(q.need(), "invoices").remove(invoice(q, "invoices", q.p("invoiceId")));
            return ok("msg", "发票已删除");
        });

        s.on("inquiry/invoiceList_b2b.html", q -> ok("invoiceList", L(q.need(), "b2bInvoices")));
        s.on("inquiry/addInvoice_b2b.html", q -> {
            Map<String, Object> me = q.need(), i = m("invoiceId", q.st.id(), "memberId", S(me, "memberId"), "status", "1", "createDate", now());
            b2b(q, i);
            L(me, "b2bInvoices").add(i);
            return ok("msg", "发票已保存", "invoice", i);
        });
        s.on("inquiry/editInvoice_b2b.html", q -> {
            b2b(q, invoice(q, "b2bInvoices", q.p("invoiceid")));
            return ok("msg", "发票已修改");
        });
        s.on("inquiry/delInvoice_b2b.html", q -> {
            L(q.need(), "b2bInvoices").remove(invoice(q, "b2bInvoices", q.p("invoiceid")));
            return ok("msg", "发票已删除");
        });
    }

    private static Map<String, Object> address(Req q) {
        Map<String, Object> a = find(L(q.need(), "addresses"), "addressId", q.p("addressId"));
        if (a == null) throw new Bad("收货地址不存在");
        return a;
    }

    /** Checks and stores the address form: receiver, region, street, detail, zip, mobile and/or tel, isDefault. */
    private static void fill(Req q, Map<String, Object> a, String isDefault) {
        if (q.p("receiver").isEmpty()) throw new Bad("请填写收货人");
        if (q.p("province").isEmpty() || q.p("city").isEmpty()) throw new Bad("请选择所在地区");
        if (q.p("detailsAddress").isEmpty()) throw new Bad("请填写详细地址");
        if (q.p("mobile").isEmpty() && q.p("tel").isEmpty()) throw new Bad("手机和电话至少填写一项");
        if (!q.p("mobile").isEmpty() && !mobile(q.p("mobile"))) throw new Bad("手机号码格式不正确");
        a.putAll(m("receiver", q.p("receiver"), "province", q.p("province"), "city", q.p("city"), "area", q.p("area"),
                "addressName", q.p("street"), "fullAddress", q.p("detailsAddress"), "zip", q.p("zip"), "mobile", q.p("mobile"), "tel", q.p("tel"),
                "isDefault", "1".equals(isDefault) ? "1" : "0"));
        if ("1".equals(isDefault))
            for (Map<String, Object> x : L(q.need(), "addresses")) if (x != a) x.put("isDefault", "0");
    }

    private static Map<String, Object> invoice(Req q, String list, String id) {
        Map<String, Object> i = find(L(q.need(), list), "invoiceId", id);
        if (i == null) throw new Bad("发票不存在");
        return i;
    }

    /** B2C invoice: invoiceTitle "1" personal / "2" company, name. */
    private static void b2c(Req q, Map<String, Object> i) {
        if (q.p("name").isEmpty()) throw new Bad("发票抬头必填");
        i.putAll(m("invoiceTitle", q.p("invoicetype").equals("1") ? "1" : "2", "name", q.p("name")));
    }

    /** B2B invoice: type "1" general (name) / "2" VAT (name plus company, tax code, address, tel, bank, account). */
    private static void b2b(Req q, Map<String, Object> i) {
        boolean vat = q.p("type").equals("2");
        if (q.p("name").isEmpty()) throw new Bad("发票抬头必填");
        if (vat) for (String k : new String[]{"company", "taxcode", "regaddress", "tel", "bank", "bankaccount"})
            if (q.p(k).isEmpty()) throw new Bad("增值税发票信息不完整");
        i.putAll(m("type", vat ? "2" : "1", "name", q.p("name")));
        if (vat) i.putAll(m("company", q.p("company"), "taxCode", q.p("taxcode"), "regAddr", q.p("regaddress"), "tel", q.p("tel"),
                "bank", q.p("bank"), "bankAccount", q.p("bankaccount")));
        else i.keySet().removeAll(List.of("company", "taxCode", "regAddr", "tel", "bank", "bankAccount"));
    }
}
