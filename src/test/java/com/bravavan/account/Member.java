/*
 * Helpers the account tests share through a static import. fresh and loggedIn reset the shop
 * server and SystemInfo's login fields. The view helpers find views and assert they exist. tap and
 * returnTo run Ui.settle after acting. toast and toasted read Robolectric's latest toast. server
 * and serverLogin post forms straight to the shop server, the way the app does, to check what it
 * stored.
 */
package com.bravavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravavan.base.SystemInfo;
import com.bravavan.stub.ShopServer;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.DESUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Taps and reads on the member-centre screens; the stand-in server's state. */
final class Member {

    private Member() {
    }

    /** fresh seed data (member 1001: test / 123456, phone 13800000000), nobody logged in, nothing remembered */
    static ShopServer fresh() {
        // Resets the server and clears every login field, so no test inherits a member or a
        // remembered account from another.
        ShopServer s = Servers.shop();
        s.reset();
        SystemInfo si = SystemInfo.getInstance(Ui.context());
        si.setMemberid("");
        si.setAccount("");
        si.setPassword("");
        si.setPhone("");
        return s;
    }

    /** logged in as the seeded member, as the login screen leaves it */
    static void loggedIn() {
        // Starts from fresh(), so the server's data are reset too. The fields must name the seeded
        // member, because server() sends this member id as a header.
        fresh();
        SystemInfo si = SystemInfo.getInstance(Ui.context());
        si.setMemberid("1001");
        si.setAccount("test");
        si.setPassword("123456");
        si.setPhone("13800000000");
    }

    static <T extends View> T view(Activity a, int id) {
        // Fails the test right away when the id is not on this screen, rather than handing null to
        // a later cast or click.
        T v = a.findViewById(id);
        assertNotNull("view on screen", v);
        return v;
    }

    static void tap(View v) {
        v.performClick();
        Ui.settle();
    }

    static void tap(Activity a, int id) {
        tap(view(a, id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** waits for this toast (a server answer) */
    static void toasted(String text) {
        // Comparing with text.equals means a missing toast (null) does not throw. The wait ends
        // when the server answer's toast appears.
        Ui.waitFor(() -> text.equals(toast()));
    }

    /** child finished: its result goes back to the screen that opened it for a result */
    static void returnTo(Activity parent, Activity child, int code) {
        // Waits for the child to finish and checks its result code. Then it passes the child's
        // result intent to the parent with receiveResult, so the parent's result handling runs
        // before settle.
        Ui.waitFor(child::isFinishing);
        assertEquals(code, shadowOf(child).getResultCode());
        shadowOf(parent).receiveResult(child.getIntent(), code, shadowOf(child).getResultIntent());
        Ui.settle();
    }

    /** the fragment shown in that container */
    static Fragment shown(FragmentActivity a, int container) {
        // Returns the first fragment in that container that is added and not hidden. Returns null
        // when there is none, which the callers' instanceof assertions then fail.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getId() == container && f.isAdded() && !f.isHidden()) return f;
        return null;
    }

    static void assertLoggedIn(String memberId, String account) {
        SystemInfo si = SystemInfo.getInstance(Ui.context());
        assertEquals(memberId, si.getMemberid());
        assertEquals(account, si.getAccount());
    }

    /** one of the stand-in server's paths, as the app calls it (form POST, the logged-in member's header) */
    static Map<String, Object> server(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form alternates names and values, e.g. ("username", "a", "password", "b") gives
            // username=a&password=b. Only values are URL-encoded. An odd count throws out of
            // bounds and fails the test through the catch below.
            for (int i = 0; i < form.length; i += 2)
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(Servers.shop().base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The memberid header carries whichever member SystemInfo holds now, so the answers
            // depend on whether fresh or loggedIn ran last.
            c.setRequestProperty("memberid", SystemInfo.getInstance(Ui.context()).getMemberid());
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The JSON reply is parsed into a map. Gson turns JSON numbers into Double and
                // arrays into lists.
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
            }
        } catch (Exception e) {
            // Any network or parse failure becomes an AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /** whether the server takes this account and password */
    static boolean serverLogin(String account, String password) {
        try {
            // The password goes through DESUtil.encrypt, as the app sends it. The login counts as
            // accepted only when result is the string "1".
            return "1".equals(server("pcenter/login.html", "username", account, "password", DESUtil.encrypt(password)).get("result"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
