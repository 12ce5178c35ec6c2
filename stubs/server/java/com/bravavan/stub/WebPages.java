// Stand-in for the shop's web side and outside services the app calls by URL: the H5 home page (mmbao:// links
// that _ui/home/Html5 handles) and its activity sub page, images (a small generated PNG
// for any path under www/ or avatar/), the app-upgrade file, OEM attachment zips, the shipment lookup page that
// LogisticsInfo parses, and WeChat sign-in (sns/oauth2/access_token, sns/userinfo) and pay (pay/unifiedorder,
// which hands out a prepay_id and never pays).
package com.bravavan.stub;

import com.bravavan.stub.ShopServer.Req;

import java.io.*;
import java.math.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.*;

import static com.bravavan.stub.Store.*;

final class WebPages {

    static void register(ShopServer s) {
        s.on("mmbao/home/index.html", WebPages::home);
        s.on("mmbao/sales/index.html", WebPages::sales);
        s.prefix("www/", q -> ShopServer.file("image/png", png(q.path)));
        s.prefix("avatar/", q -> ShopServer.file("image/png", png(q.path)));
        // The upgrade file is sent with the APK content type but is only a zip holding one
        // plain-text AndroidManifest.xml entry, so Android's package installer, which needs a
        // signed APK with a binary manifest and compiled code, would refuse it.
        s.prefix("app/", q -> ShopServer.file("application/vnd.android.package-archive",
                zip(List.of("AndroidManifest.xml", "版本 " + S(M(q.st.catalog, "app"), "appVersionNum")))));
        s.prefix("oem/files/", q -> {
            String name = q.path.replaceAll(".*/|\\.zip$", "");
            return ShopServer.file("application/zip", zip(List.of(name + "_1.png", png(name + "1"), name + "_2.png", png(name + "2"))));
        });
        s.on("kuaidi/wap_result.jsp", WebPages::tracking);
        // Any non-empty code is accepted, can be used again, and always maps to openid_ plus the
        // code, so one code always gives the same openid; WeChat accepts each code only once and
        // ties the openid to the user who signed in, not to the code.
        s.on("weixin/sns/oauth2/access_token", q -> {
            if (q.p("code").isEmpty()) return m("errcode", 40029, "errmsg", "invalid code", "msg", "invalid code");
            String token = UUID.randomUUID().toString().replace("-", ""), openid = "openid_" + q.p("code");
            q.st.wxTokens.put(token, openid);
            // The reported expires_in of 7200 is never enforced here: the token stays valid in
            // wxTokens until reset or restart, while a WeChat access token stops working after
            // that time.
            return m("access_token", token, "expires_in", 7200, "refresh_token", token + "r", "openid", openid, "scope", "snsapi_userinfo", "msg", "ok");
        });
        s.on("weixin/sns/userinfo", q -> {
            String openid = q.st.wxTokens.get(q.p("access_token"));
            if (openid == null || !openid.equals(q.p("openid"))) return m("errcode", 40001, "errmsg", "invalid credential", "msg", "invalid credential");
            return m("openid", openid, "nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)), "sex", 1, "province", "上海",
                    "city", "上海", "country", "CN", "headimgurl", base(q) + "avatar/" + openid + ".png", "privilege", List.of(), "unionid", "u" + openid, "msg", "ok");
        });
        // The request's sign, appid and mch_id are never checked, unlike WeChat Pay, which refuses
        // a request whose signature does not match; only out_trade_no and total_fee are read, and
        // this path only records a prepay_id without paying anything.
        s.on("weixin/pay/unifiedorder", q -> {
            String x = q.text(), no = CartApi.tag(x, "out_trade_no");
            String err = CartApi.tag(x, "total_fee").matches("\\d+") ? CartApi.payable(q.st, no, new BigDecimal(CartApi.tag(x, "total_fee")).movePointLeft(2))
                    : "total_fee 缺失";
            String nonce = UUID.randomUUID().toString().replace("-", ""), prepay = "wx" + System.currentTimeMillis() + q.st.id();
            if (err != null) return ShopServer.xml(CartApi.xml("return_code", "SUCCESS", "return_msg", "OK", "nonce_str", nonce, "result_code", "FAIL",
                    "err_code", err.contains("待付款") ? "ORDERPAID" : err.contains("不存在") ? "ORDERNOTEXIST" : "PARAM_ERROR", "err_code_des", err));
            for (String n : no.split(",")) find(q.st.orders, "orderNum", n.trim()).put("prepayId", prepay);
            // The reply carries no sign and always says trade_type APP whatever the request asked
            // for, whereas WeChat Pay signs its replies and echoes the requested trade type.
            return ShopServer.xml(CartApi.xml("return_code", "SUCCESS", "return_msg", "OK", "appid", CartApi.tag(x, "appid"), "mch_id",
                    CartApi.tag(x, "mch_id"), "nonce_str", nonce, "result_code", "SUCCESS", "trade_type", "APP", "prepay_id", prepay));
        });
    }

    private static String base(Req q) {
        return "http://" + q.header("Host") + "/";
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + title
                + "</title><style>a{color:#333;text-decoration:none}.g{display:inline-block;width:46%}.b{display:inline-block;padding:6px;margin:3px;"
                + "background:#eee}.p{color:#e4393c}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    private static String product(Store st, Map<String, Object> p) {
        return "<a class='g' href='mmbao://product?prtId=" + S(p, "id") + "&name=" + enc(S(p, "prtTitle")) + "'><img src='/www/" + pic(p, 1)
                + "' width='100%'><br>" + S(p, "prtTitle") + "<br><span class='p'>￥" + money(CatalogApi.low(st, p)) + "</span></a>";
    }

    /** The activity link: a reminder while it has not started, the product once it runs. */
    private static String act(Store st) {
        Map<String, Object> a = st.activity, p = st.prod(S(a, "prtId"));
        if (st.act(p) == null) return "";
        String title = S(a, "activityName") + "：" + S(p, "prtTitle");
        return st.actLive(p) ? "<a class='b' href='mmbao://product?prtId=" + S(p, "id") + "&name=" + enc(title) + "'>" + title + " 抢购中 ￥" + S(a, "price") + "</a>"
                : "<a class='b' href='mmbao://presell?prtId=" + S(p, "id") + "&actId=" + S(a, "id") + "&salesPrtTitle=" + enc(S(p, "prtTitle"))
                + "&price=" + S(a, "price") + "&yPrice=" + money(D(L(p, "skus").get(0), "price")) + "&name=" + enc(title) + "'>" + title
                + " " + S(a, "startDate") + " 开抢，设置提醒</a>";
    }

    private static Object home(Req q) {
        Store st = q.st;
        StringBuilder b = new StringBuilder("<div><a class='b' href='mmbao://search'>搜索商品</a><a class='b' href='mmbao://cart'>购物车</a>"
                + "<a class='b' href='mmbao://login'>登录</a><a class='b' href='mmbao://register'>注册</a></div><h3>活动</h3><div>" + act(st)
                + "<a class='b' href='mmbao://skipPage?name=" + enc("超优汇") + "&url=sales/index.html?actId=" + S(st.activity, "id") + "'>超优汇专场</a></div><h3>分类</h3><div>");
        for (Map<String, Object> c : L(st.catalog, "categories"))
            b.append("<a class='b' href='mmbao://productList?keywords=").append(enc(S(c, "name"))).append("&name=").append(enc(S(c, "name"))).append("'>")
                    .append(S(c, "name")).append("</a>");
        for (String[] c : st.cats.values())
            b.append("<a class='b' href='mmbao://productList?CN3=").append(enc(c[5])).append("&name=").append(enc(c[5])).append("'>").append(c[5]).append("</a>");
        b.append("</div><h3>热门搜索</h3><div>");
        for (String w : SL(st.catalog, "hotWords"))
            b.append("<a class='b' href='mmbao://productList?keywords=").append(enc(w)).append("&name=").append(enc(w)).append("'>").append(w).append("</a>");
        b.append("</div><h3>工厂店</h3><div>");
        for (Map<String, Object> sh : st.shops)
            b.append("<a class='b' href='mmbao://shop?shopId=").append(S(sh, "shopId")).append("&name=").append(enc(S(sh, "sShopName"))).append("'>")
                    .append(S(sh, "sShopName")).append("</a>");
        b.append("</div><h3>推荐商品</h3><div>");
        for (Map<String, Object> p : st.products) b.append(product(st, p));
        b.append("</div><h3>服务</h3><div><a class='b' href='mmbao://subOem'>快速询价</a><a class='b' href='mmbao://im'>在线客服</a>"
                + "<a class='b' href='mmbao://call400?tel=4000000000'>客服热线 400-000-0000</a></div>");
        return ShopServer.html(page("首页", b.toString()));
    }

    private static Object sales(Req q) {
        Store st = q.st;
        Map<String, Object> p = st.prod(S(st.activity, "prtId"));
        return ShopServer.html(page("超优汇", "<a class='b' href='mmbao://goBack'>返回</a><h3>" + S(st.activity, "activityName") + "</h3><p>"
                + S(st.activity, "startDate") + " 至 " + S(st.activity, "endDate") + "，活动价 ￥" + S(st.activity, "price") + "</p><div>" + act(st)
                + "</div><div>" + product(st, p) + "</div>"));
    }

    /** kuaidi/wap_result.jsp (form id = company code, postid = number): one "<p>·time text</p>" per event, newest first. */
    private static Object tracking(Req q) {
        List<List<String>> events = new java.util.ArrayList<>();
        String company = null;
        for (Map<String, Object> o : q.st.orders)
            if (q.p("postid").equals(S(o, "logisticsNum")) && q.p("id").equals(S(o, "logisticsId"))) {
                company = S(o, "logisticsCompanay");
                for (Object e : (List<?>) o.getOrDefault("track", List.of()))
                    events.add(0, List.of(String.valueOf(((List<?>) e).get(0)), String.valueOf(((List<?>) e).get(1))));
            }
        for (Map<String, Object> o : q.st.b2bOrders)
            for (Map<String, Object> it : L(o, "items"))
                for (Map<String, Object> l : L(it, "logstics_list"))
                    if (q.p("postid").equals(S(l, "logistics_no"))) {
                        company = S(l, "logistics_company");
                        if (S(o, "status").equals("6")) events.add(List.of(s(o, "receiveDate").isEmpty() ? S(l, "create_date") : S(o, "receiveDate"), "已签收，签收人：本人"));
                        events.add(List.of(S(l, "create_date"), "[" + company + "] 已发货 " + S(l, "current_num") + S(it, "unit")));
                    }
        StringBuilder b = new StringBuilder("<p>快递公司：" + (company == null ? q.p("id") : company) + " 运单号：" + q.p("postid") + "</p>");
        if (events.isEmpty()) b.append("<p>查询无结果，请确认单号后再查</p>");
        for (List<String> e : events) b.append("<p>·").append(e.get(0)).append(" ").append(e.get(1)).append("</p>");
        return ShopServer.html(page("快递查询", b.toString()));
    }

    /** A 96x96 solid PNG whose colour comes from the name. */
    static byte[] png(String name) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF), w = 96;
        byte[] raw = new byte[w * (w * 3 + 1)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** A zip of name/content pairs (content: String or byte[]). */
    private static byte[] zip(List<Object> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int i = 0; i + 1 < entries.size(); i += 2) {
                z.putNextEntry(new ZipEntry((String) entries.get(i)));
                Object c = entries.get(i + 1);
                z.write(c instanceof byte[] ? (byte[]) c : c.toString().getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
