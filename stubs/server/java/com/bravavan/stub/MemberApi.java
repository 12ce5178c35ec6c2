// Stand-in for the shop server's member service: token, login (account or phone, DES password), third-party
// sign-in and binding, registration with verification codes (and phone binding), passwords, member info, order counts, feedback,
// app version, the agreement page and the push binding.
package com.bravavan.stub;

import com.bravavan.stub.ShopServer.Bad;
import com.bravavan.stub.ShopServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.crypto.*;
import javax.crypto.spec.DESKeySpec;

import static com.bravavan.stub.Store.*;

final class MemberApi {

    static void register(ShopServer s) {
        s.on("token/getToken.html", q -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            q.st.tokens.add(token);
            return ok("token", token);
        });
        s.on("pcenter/login.html", MemberApi::login);
        s.on("pcenter/thirdPlatformLogin.html", MemberApi::thirdLogin);
        s.on("pcenter/bindOldAccount.html", MemberApi::bindOld);
        s.on("pcenter/register.html", q -> {
            String name = q.p("username"), pwd = password(q.p("password"));
            if (!name.matches("[A-Za-z][A-Za-z0-9_]{3,19}")) throw new Bad("用户名为4-20位字母、数字或下划线，以字母开头");
            if (find(q.st.members, "loginName", name) != null) throw new Bad("用户名已存在");
            return created(q, name, pwd, "", q.p("email"));
        });
        s.on("pcenter/phoneRegister.html", q -> {
            if (q.me() != null && q.p("password").isEmpty()) return bindPhone(q);
            String phone = q.p("phone"), pwd = password(q.p("password"));
            if (!mobile(phone)) throw new Bad("手机号码格式不正确");
            if (find(q.st.members, "phone", phone) != null) throw new Bad("该手机号已注册");
            q.st.checkCode(phone, q.p("code"), "register");
            return created(q, "mmb_" + phone, pwd, phone, "");
        });
        s.on("pcenter/sendVerificationCode.html", q -> {
            String phone = q.p("phone");
            if (!mobile(phone)) throw new Bad("手机号码格式不正确");
            boolean bind = q.p("type").equals("2");
            if (!bind && find(q.st.members, "phone", phone) != null) throw new Bad("该手机号已注册");
            q.st.issue(phone, bind ? "bind" : "register");
            return ok("msg", "验证码已发送");
        });
        s.on("pcenter/findPassword_sendvCode.html", q -> {
            Map<String, Object> m = byAccount(q.st, q.p("phone").isEmpty() ? q.p("username") : q.p("phone"));
            if (m == null || s(m, "phone").isEmpty()) throw new Bad("该账号不存在或未绑定手机");
            q.st.issue(S(m, "phone"), "reset");
            return ok("msg", "验证码已发送至" + S(m, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), "phone", S(m, "phone"));
        });
        s.on("pcenter/resetPassword.html", q -> {
            Map<String, Object> m = find(q.st.members, "phone", q.p("phone"));
            String pwd = password(q.p("password"));
            if (m == null) throw new Bad("该手机号未注册");
            q.st.checkCode(q.p("phone"), q.p("code"), "reset");
            m.put("password", pwd);
            return ok("msg", "密码已重置");
        });
        s.on("pcenter/changePassword.html", q -> {
            Map<String, Object> m = q.need();
            if (!s(m, "password").equals(des(q.p("oldPassword")))) throw new Bad("原密码错误");
            m.put("password", password(q.p("newPassword")));
            return ok("msg", "密码修改成功");
        });
        s.on("pcenter/findMemberInfo.html", q -> ok("member", out(q.need())));
        s.on("pcenter/pCenterOrderNum.html", MemberApi::orderNum);
        s.on("pcenter/feedBack.html", q -> {
            String content = q.p("content");
            if (!mobile(q.p("phone"))) throw new Bad("请输入正确的手机号码");
            if (content.isEmpty() || content.length() > 1000) throw new Bad("反馈内容为1-1000字");
            Map<String, Object> me = q.me();
            q.st.feedback.add(m("memberId", me == null ? null : S(me, "memberId"), "phone", q.p("phone"), "content", content,
                    "source", q.p("source"), "createDate", now()));
            return ok("msg", "您的意见已提交");
        });
        s.on("pcenter/appVersion.html", q -> {
            Map<String, Object> app = M(q.st.catalog, "app");
            boolean latest = !q.p("versionNum").isEmpty() && q.p("versionNum").compareTo(S(app, "appVersionNum")) >= 0;
            return ok("msg", latest ? "已是最新版本" : "发现新版本 " + S(app, "appVersionNum"), "appVersion", app);
        });
        s.on("pcenter/bindBaiduPush.html", q -> {
            Map<String, Object> me = q.me();
            q.st.pushes.put(me == null ? "imei:" + q.header("imei") : S(me, "memberId"), q.p("userId") + "/" + q.p("channelId") + "/" + q.p("deviceType"));
            return ok("msg", "绑定成功");
        });
        s.on("agreement.html", q -> ShopServer.html("<html><head><meta charset='utf-8'><title>用户协议</title></head><body>"
                + "<h3>商城用户服务协议</h3><p>一、用户注册后应妥善保管帐号和密码。</p><p>二、订单以实际支付为准，商品价格以下单时为准。</p>"
                + "<p>三、本站保护用户隐私，不向第三方提供用户资料。</p></body></html>"));
    }

    /** The DES text the app sends (DESUtil: DES/ECB/PKCS5Padding, key = first 8 bytes of the key string, Base64). */
    static String des(String base64) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("YOUR_DES_KEY".getBytes())));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Bad("密码格式错误");
        }
    }

    /** A new password sent DES-encrypted, checked for length. */
    private static String password(String base64) {
        String pwd = des(base64);
        if (pwd.length() < 6 || pwd.length() > 20) throw new Bad("密码为6-20位");
        return pwd;
    }

    /** A logged-in member's call with phone and code but no password binds that phone (account security). */
    private static Object bindPhone(Req q) {
        Map<String, Object> m = q.me(), other = find(q.st.members, "phone", q.p("phone"));
        if (!mobile(q.p("phone"))) throw new Bad("手机号码格式不正确");
        if (other != null && other != m) throw new Bad("该手机号已绑定其他账号");
        q.st.checkCode(q.p("phone"), q.p("code"), "bind");
        m.put("phone", q.p("phone"));
        return ok("msg", "手机绑定成功");
    }

    private static Map<String, Object> byAccount(Store st, String account) {
        Map<String, Object> m = find(st.members, "loginName", account);
        return m != null ? m : find(st.members, "phone", account);
    }

    /** The member as SsoMember (no password, addresses or invoices). */
    static Map<String, Object> out(Map<String, Object> m) {
        Map<String, Object> r = pick(m, "memberId", "loginName", "userName", "phone", "email", "sex", "createDate");
        r.put("memberId", D(m, "memberId"));
        r.put("isUse", "1");
        return r;
    }

    /** Sso3PlatForm; the member's password travels Base64-encoded once the identity is bound. */
    private static Map<String, Object> platform(Map<String, Object> p, Map<String, Object> member) {
        Map<String, Object> r = pick(p, "id", "openId", "nickName", "sex", "province", "city", "headImgUrl", "createDate");
        if (member != null) {
            r.put("memberId", D(member, "memberId"));
            r.put("password", Base64.getEncoder().encodeToString(s(member, "password").getBytes(StandardCharsets.UTF_8)));
        }
        return r;
    }

    private static Object login(Req q) {
        Map<String, Object> m = byAccount(q.st, q.p("username"));
        if (q.p("username").isEmpty() || m == null || !s(m, "password").equals(des(q.p("password"))))
            return fail("您输入的密码和账户名不匹配，请重新输入");
        return ok("msg", "登录成功", "member", out(m));
    }

    private static Object thirdLogin(Req q) {
        String openId = q.p("openId");
        if (openId.isEmpty()) throw new Bad("缺少第三方账号标识");
        Map<String, Object> p = find(q.st.platforms, "openId", openId);
        if (p == null) q.st.platforms.add(p = m("id", q.st.id(), "openId", openId, "createDate", now()));
        String[][] keys = {{"nickName", "nickName"}, {"province", "province"}, {"city", "city"}, {"headImg", "headImgUrl"}, {"", "sex"}};
        for (String[] k : keys) if (q.p.containsKey(k[0])) p.put(k[1], q.p(k[0]));
        Map<String, Object> member = find(q.st.members, "memberId", S(p, "memberId"));
        return ok("msg", member == null ? "请绑定账号" : "登录成功", "ssoMember", member == null ? null : out(member),
                "platFormInfo", platform(p, member));
    }

    private static Object bindOld(Req q) {
        Map<String, Object> p = find(q.st.platforms, "id", q.p("platformid"));
        Map<String, Object> m = find(q.st.members, "memberId", q.p("memberid"));
        if (p == null) throw new Bad("第三方账号不存在");
        if (p.get("memberId") != null) throw new Bad("该第三方账号已绑定");
        if (m == null || !s(m, "password").equals(q.p("password"))) throw new Bad("帐号或密码错误");
        p.put("memberId", S(m, "memberId"));
        return ok("msg", "绑定成功", "member", out(m), "platForm", platform(p, m));
    }

    /** Adds a member (bound to platFormId when given) and answers as a login does. */
    private static Object created(Req q, String name, String pwd, String phone, String email) {
        Map<String, Object> p = find(q.st.platforms, "id", q.p("platFormId"));
        if (!q.p("platFormId").isEmpty() && (p == null || p.get("memberId") != null)) throw new Bad("第三方账号不存在或已绑定");
        Map<String, Object> m = m("memberId", q.st.id(), "loginName", name, "password", pwd, "phone", phone, "email", email,
                "userName", name, "createDate", now());
        q.st.members.add(m);
        if (p != null) p.put("memberId", S(m, "memberId"));
        return ok("msg", "注册成功", "member", out(m), "platForm", p == null ? null : platform(p, m));
    }

    /** [待付款, 待发货, 待收货, 待评价, OEM 待审核, 询价 待接受, B2B 待确认] */
    private static Object orderNum(Req q) {
        String id = S(q.need(), "memberId");
        int[] n = new int[7];
        for (Map<String, Object> o : q.st.orders) {
            if (!id.equals(S(o, "memberId"))) continue;
            String st = S(o, "status");
            if (st.equals("1")) n[0]++;
            if (st.equals("2")) n[1]++;
            if (st.equals("3")) n[2]++;
            if (st.equals("6") && S(o, "juderstatus").equals("1")) n[3]++;
        }
        n[4] = count(q.st.oems, id, "1");
        n[5] = count(q.st.inquiries, id, "3");
        n[6] = count(q.st.b2bOrders, id, "0");
        String[] r = new String[7];
        for (int i = 0; i < 7; i++) r[i] = String.valueOf(n[i]);
        return ok("orderNum", r);
    }

    private static int count(List<Map<String, Object>> l, String memberId, String status) {
        int n = 0;
        for (Map<String, Object> x : l) if (memberId.equals(S(x, "memberId")) && status.equals(S(x, "status"))) n++;
        return n;
    }
}
