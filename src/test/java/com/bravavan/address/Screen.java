/*
 * Static helpers shared by the address and invoice tests. signedIn() resets the shop server and
 * sets the member id that later requests carry. memberAddresses() and buyNow() build the screens
 * tests start from, while open() and answer() hand control to a picker and carry its result back.
 * Each tap is followed by Ui.settle(), and row reads call populateItems() so that child views
 * exist. server(), stored() and addresses() read the server's current lists over HTTP with the
 * signed-in member id.
 */
package com.bravavan.address;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.bravavan.R;
import com.bravavan._ui.cart.ClearingDirectBuy;
import com.bravavan._ui.p_center.address.P_ReceiveAddress;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.p_center.CityItem;
import com.bravavan.stub.ShopServer;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Taps and reads on the address and invoice screens. */
final class Screen {

    private Screen() {
    }

    /** fresh seed data, signed in as the seeded member 1001 (two addresses, one invoice of each kind) */
    static ShopServer signedIn(String memberId) {
        // The reset must happen before the member id is set and before any screen is built, or
        // that screen could load data left by an earlier test.
        ShopServer s = Servers.shop();
        s.reset();
        SystemInfo.getInstance(Ui.context()).setMemberid(memberId);
        return s;
    }

    /** member centre (logged in) → 收货地址 */
    static P_ReceiveAddress memberAddresses() {
        signedIn("1001");
        Sysmain main = Ui.startApp();
        ((LinearLayout) view(main, R.id.sysmain_tab_bar)).getChildAt(3).performClick();
        Ui.waitFor(() -> main.findViewById(R.id.p_center_address) != null);
        tap(main, R.id.p_center_address);
        return Ui.next(main, P_ReceiveAddress.class);
    }

    /** 立即购买 of one product: the order confirmation whose address and invoice rows open the pickers */
    static ClearingDirectBuy buyNow(String memberId) {
        signedIn(memberId);
        // The order is one unit of one product, with its shop and SKU given as extras.
        Intent i = new Intent(Ui.context(), ClearingDirectBuy.class).putExtra("prtId", "P302").putExtra("shopId", "3")
                .putExtra("prtSkuId", "S3021").putExtra("productName", "P302").putExtra("num", "1");
        ClearingDirectBuy d = Robolectric.buildActivity(ClearingDirectBuy.class, i).setup().get();
        // A shown, non-empty total means the order has loaded, so its address and invoice rows can
        // be tapped.
        Ui.waitFor(() -> view(d, R.id.clearing_total).isShown() && text(d, R.id.clearing_total).length() > 0);
        return d;
    }

    /** taps a row of an opener and starts the picker it opens */
    static <T extends Activity> T open(Activity opener, int row, Class<T> picker) {
        tap(opener, row);
        return Ui.next(opener, picker);
    }

    /** hands the picker's result back to the screen that opened it */
    static void answer(Activity opener, Activity picker) {
        // The picker must have finished already, or its result code and intent might still change.
        assertTrue("the picker closed", picker.isFinishing());
        ShadowActivity s = shadowOf(picker);
        // Replays the result on the opener as if the system had returned it; settle() then lets
        // the opener update its views.
        shadowOf(opener).receiveResult(picker.getIntent(), s.getResultCode(), s.getResultIntent());
        Ui.settle();
    }

    static <T extends View> T view(Activity a, int id) {
        T v = a.findViewById(id);
        // A missing id fails here with a message, rather than as a NullPointerException further
        // on.
        assertNotNull("view on screen", v);
        return v;
    }

    static void tap(Activity a, int id) {
        view(a, id).performClick();
        Ui.settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    /** waits until the list shows n rows */
    static ListView rows(Activity a, int listId, int n) {
        ListView lv = view(a, listId);
        // The count must match exactly, so a list that has not reloaded after a save or delete
        // keeps the wait going; populateItems() then lays out the rows as child views.
        Ui.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n && lv.isShown());
        shadowOf(lv).populateItems();
        return lv;
    }

    static View row(ListView lv, int pos) {
        shadowOf(lv).populateItems();
        // Only visible rows have child views, so the adapter position is offset by the first
        // visible one: position 3 with first visible 1 is child 2.
        return lv.getChildAt(pos - lv.getFirstVisiblePosition());
    }

    static void tapIn(ListView lv, int pos, int id) {
        row(lv, pos).findViewById(id).performClick();
        Ui.settle();
    }

    static void tapRow(ListView lv, int pos) {
        // Passes the row position as both the position and the id argument.
        lv.performItemClick(row(lv, pos), pos, pos);
        Ui.settle();
    }

    /** presses the confirm button of the open SweetAlert dialog */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog", d);
        // The button id comes from the SweetAlert library's resources, not from the app's.
        d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Ui.settle();
    }

    /** taps the region picker row with this name, once its list shows it */
    static void pick(Activity a, String name) {
        // Polls because the next region level loads asynchronously. find() gives -1 while the list
        // is missing, hidden, without an adapter or without the name.
        Ui.waitFor(() -> find((ListView) a.findViewById(R.id.listView), name) >= 0);
        ListView lv = view(a, R.id.listView);
        tapRow(lv, find(lv, name));
    }

    private static int find(ListView lv, String name) {
        if (lv == null || !lv.isShown() || lv.getAdapter() == null) return -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (name.equals(((CityItem) lv.getAdapter().getItem(i)).getName())) return i;
        return -1;
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    static String text(View row, int id) {
        // Reads inside a row without a null check, so an id missing from the row throws a
        // NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** what the stand-in server holds now: the JSON answer of one of its list paths for the signed-in member */
    static Map<String, Object> server(String path) {
        try {
            // POSTs to the server's base address plus the path, with the member id in a memberid
            // header.
            HttpURLConnection c = (HttpURLConnection) new URL(Servers.shop().base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("memberid", SystemInfo.getInstance(Ui.context()).getMemberid());
            try (InputStream in = c.getInputStream()) {
                // Parses the UTF-8 body into a map; Gson turns nested arrays into lists of maps
                // and numbers into doubles.
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
            }
        } catch (Exception e) {
            // Any network or parse failure fails the test with its cause.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> stored(String path, String key) {
        Object l = server(path).get(key);
        // A missing key gives an empty list, so a member with nothing stored reads as size 0.
        return l == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) l;
    }

    static List<Map<String, Object>> addresses() {
        return stored("pcenter/memberAddressList.html", "memberAddressList");
    }

    static String toast() {
        // Returns the latest toast shown so far, which may be an older one if the last action
        // showed none.
        return ShadowToast.getTextOfLatestToast();
    }
}
