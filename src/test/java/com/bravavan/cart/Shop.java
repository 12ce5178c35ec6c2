/*
 * Shared static helpers for the cart tests: server seeding and queries, view lookups and taps that
 * fail loudly, list-row access and dialog handling. signedIn resets the server and sets the
 * member, and server then sends every request as that member, so signedIn must come first in each
 * test. Actions such as tap and press finish with Ui.settle, so the reads after them see a settled
 * screen. Row helpers lay out adapter views and map adapter positions to child views, and dialog
 * finds a showing dialog by class name or by its SweetAlert title.
 */
package com.bravavan.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan.base.SystemInfo;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Taps and reads on the cart, checkout and pay screens, and what the stand-in shop server holds. */
final class Shop {

    private Shop() {
    }

    /** fresh seed data, signed in as this member ("" = nobody) */
    static void signedIn(String memberId) {
        // The reset restores the seed data, so carts and orders left by earlier tests are gone.
        Servers.shop().reset();
        // The member id stored here is sent as the memberid header by every later server call.
        SystemInfo.getInstance(Ui.context()).setMemberid(memberId);
    }

    /** a POST to the stand-in server as the signed-in member; params as name, value, ... */
    static Map<String, Object> server(String path, String... params) {
        // Any failure, whether connection, status or parsing, becomes an AssertionError, so the
        // test fails right at the call.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Servers.shop().base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("memberid", SystemInfo.getInstance(Ui.context()).getMemberid());
            StringBuilder form = new StringBuilder();
            // Params go in name, value pairs; a trailing name without a value is dropped, and only
            // values are URL-encoded.
            for (int i = 0; i + 1 < params.length; i += 2)
                form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // Parsed as Map<String, Object>, JSON numbers come back as Double, which is why
                // callers read them through Number.
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void addToCart(String productId, String skuId, String shopId, int num) {
        // The server answers result "1" on success, and any other answer fails the test here.
        assertEquals("1", server("cart/addToCart.html", "productId", productId, "prtSkuId", skuId, "shopId", shopId, "num", "" + num).get("result"));
    }

    /** the server's cart lines of the signed-in member: "productId x num" */
    @SuppressWarnings("unchecked")
    static String cartOnServer() {
        Map<String, Object> r = server("cart/findCartList.html");
        StringBuilder b = new StringBuilder();
        // Any answer whose result is not "1" reads as an empty cart, the same "" that no lines
        // give.
        if (!"1".equals(r.get("result"))) return "";
        for (Map<String, Object> sum : (List<Map<String, Object>>) r.get("summaries"))
            for (Map<String, Object> it : (List<Map<String, Object>>) sum.get("items"))
                b.append(b.length() == 0 ? "" : ", ").append(it.get("productId")).append(" x ").append(((Number) it.get("num")).intValue());
        return b.toString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> order(String orderNum) {
        // Only the order's details object is returned; it is null when the answer has no details.
        return (Map<String, Object>) server("order/showB2COrderDetal.html", "orderNum", orderNum).get("orderDetails");
    }

    static <T extends View> T view(Activity a, int id) {
        T v = a.findViewById(id);
        assertNotNull("view on screen", v);
        return v;
    }

    static void tap(View v) {
        // Tapping a hidden view fails instead of clicking something a user could not reach.
        assertTrue("shown", v.isShown());
        v.performClick();
        Ui.settle();
    }

    static void tap(Activity a, int id) {
        tap(view(a, id));
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** the laid-out row of a cart line (group g, line c) */
    static View line(ExpandableListView lv, int g, int c) {
        // populateItems lays the adapter's rows out as child views; getChildAt only reaches rows
        // on screen, which the tall screen set in @Config makes room for.
        shadowOf(lv).populateItems();
        // Group g, child c becomes a flat position counting groups and expanded children, and
        // subtracting the first visible position gives the child index.
        int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        return lv.getChildAt(flat - lv.getFirstVisiblePosition());
    }

    static View shop(ExpandableListView lv, int g) {
        shadowOf(lv).populateItems();
        int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g));
        return lv.getChildAt(flat - lv.getFirstVisiblePosition());
    }

    static View row(ListView lv, int pos) {
        shadowOf(lv).populateItems();
        return lv.getChildAt(pos - lv.getFirstVisiblePosition());
    }

    /** the showing dialog whose title (SweetAlert) or class is this, or null */
    static Dialog dialog(String titleOrClass) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Robolectric's list keeps dialogs that have already closed, so only ones still
            // showing count.
            if (!d.isShowing()) continue;
            // The class name is checked first, then the SweetAlert title, so custom dialogs and
            // alert dialogs are found by the same call.
            if (d.getClass().getSimpleName().equals(titleOrClass)) return d;
            TextView t = d.findViewById(cn.pedant.SweetAlert.R.id.title_text);
            if (t != null && t.getText().toString().equals(titleOrClass)) return d;
        }
        return null;
    }

    static String content(Dialog d) {
        return ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    /** presses confirm (or cancel) of the showing SweetAlert dialog with this title, and lets it close */
    static void press(String title, boolean confirm) {
        Ui.waitFor(() -> dialog(title) != null);
        // It clicks the dialog found at that moment, so two showing dialogs with the same title
        // would resolve to the first in the list.
        dialog(title).findViewById(confirm ? cn.pedant.SweetAlert.R.id.confirm_button : cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // The 600 ms idle runs the delayed main-looper work the click posts, and Ui.settle then
        // drains whatever follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Ui.settle();
    }

    static String toast() {
        // Returns the text of the most recent toast, which may come from an earlier step if no new
        // toast appeared.
        return ShadowToast.getTextOfLatestToast();
    }

    static ExpandableListView cartList(Activity a, int shops) {
        ExpandableListView lv = view(a, R.id.cart_list);
        // The adapter is set once loading ends, so the wait holds until it exists, has exactly
        // this many shop groups and the list is shown.
        Ui.waitFor(() -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() == shops && lv.isShown());
        return lv;
    }
}
