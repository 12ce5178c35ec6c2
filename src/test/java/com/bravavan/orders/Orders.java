/*
 * Shared static helpers for the order and enquiry tests. They reset the test server and sign in,
 * open screens as the app would, tap views and let the main looper settle, and read lists, toasts
 * and dialogs. server() posts forms straight to the same server the app talks to, so tests can set
 * up state and check what the app wrote. Pictures is a MediaStore content provider that, with
 * phonePictures, puts real PNG files on the device for the photo picker.
 */
package com.bravavan.orders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.base.SystemInfo;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Taps and reads on the order screens, and what the stand-in server holds. */
final class Orders {

    private Orders() {
    }

    /** fresh seed data, signed in as the seeded member 1001 */
    static void signedIn() {
        // The reset comes first so every test starts from the same seed. Member id 1001 matches
        // the memberid header that server() sends.
        Servers.shop().reset();
        SystemInfo.getInstance(Ui.context()).setMemberid("1001");
    }

    /** the app from its start, on the member-centre tab, then the tile with this id tapped: the screen it opens */
    static <T extends Activity> T fromMemberCentre(int tileId, Class<T> screen) {
        signedIn();
        Sysmain main = Ui.startApp();
        ((LinearLayout) main.findViewById(R.id.sysmain_tab_bar)).getChildAt(3).performClick();
        Ui.settle();
        tap(main, tileId);
        return Ui.next(main, screen);
    }

    /** a screen opened with this intent, as the screen before it would */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(Ui.context(), screen);
        // Extras come in name and value pairs. An Integer value is put as an int extra and
        // anything else is cast to String, so other types throw ClassCastException and an
        // odd-length array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, and settle then runs the
        // work it queued.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.settle();
        return a;
    }

    static <T extends View> T view(Activity a, int id) {
        T v = a.findViewById(id);
        // Fails with a clear message when the id is not in the current layout.
        assertNotNull("view on screen", v);
        return v;
    }

    static void tap(Activity a, int id) {
        view(a, id).performClick();
        // Each tap settles, so clicks that post work or start screens are done before the test
        // reads anything.
        Ui.settle();
    }

    static void tap(View v) {
        v.performClick();
        Ui.settle();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** waits until the list has n items (header rows not counted), then lays them out */
    static ListView rows(Activity a, int listId, int n) {
        ListView lv = view(a, listId);
        // Counts data items only. With one header and a load-more footer, 10 orders give getCount
        // 12. populateItems then creates the child views that row() looks up.
        Ui.waitFor(() -> lv.getAdapter() != null && lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == n);
        shadowOf(lv).populateItems();
        return lv;
    }

    /** the item view at adapter position pos (header rows counted) */
    static View row(ListView lv, int pos) {
        // An exact 480 by 20000 layout puts every row on screen. getChildAt is indexed from the
        // first visible position, which stays 0 here.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 20000);
        return lv.getChildAt(pos - lv.getFirstVisiblePosition());
    }

    /** presses the confirm button of the open SweetAlert dialog */
    static void confirm() {
        // Takes the most recent dialog Robolectric saw, so it acts on whichever dialog was opened
        // last.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog", d);
        // The button id comes from the SweetAlert library's resources.
        d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Ui.settle();
    }

    static String toast() {
        // Returns the latest toast, so a check after an action that shows none would read an older
        // toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /** the JSON answer of a stand-in server path for the signed-in member (empty for a non-JSON answer) */
    static Map<String, Object> server(String path, String... params) {
        try {
            // Every form goes out as a POST with the memberid header, so the server acts for
            // member 1001.
            HttpURLConnection c = (HttpURLConnection) new URL(Servers.shop().base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("memberid", "1001");
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2)
                form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Only a body starting with '{' is parsed. Gson gives numbers as Double and nested
                // objects as maps.
                return body.startsWith("{") ? new Gson().<Map<String, Object>>fromJson(body,
                        new TypeToken<Map<String, Object>>() {}.getType()) : java.util.Collections.<String, Object>emptyMap();
            }
        } catch (Exception e) {
            // Any I/O failure becomes an AssertionError, so the test fails at the call.
            throw new AssertionError(e);
        }
    }

    /** a field of a B2C order as the server holds it now */
    @SuppressWarnings("unchecked")
    static Object b2c(String orderNum, String field) {
        // The order fields sit under orderDetails. For an unknown order, that key is missing and
        // this line throws NullPointerException.
        return ((Map<String, Object>) server("order/showB2COrderDetal.html", "orderNum", orderNum).get("orderDetails")).get(field);
    }

    /** a field of a B2B order as the server holds it now */
    @SuppressWarnings("unchecked")
    static Object b2b(String orderNum, String field) {
        return ((Map<String, Object>) server("inquiry/orderDetail.html", "orderid", orderNum).get("orderDetail")).get(field);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String path, String key, String... params) {
        // Casts the value stored under key. A missing key returns null.
        return (List<Map<String, Object>>) server(path, params).get(key);
    }

    /** n photos on the phone, 64x48 PNG files that MediaStore lists: their paths */
    static List<String> phonePictures(int n) {
        // Storage is reported as mounted, and the paths from an earlier call are cleared so they
        // are not listed again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Pictures.paths.clear();
        for (int i = 1; i <= n; i++) {
            File f = new File(Ui.context().getCacheDir(), "p" + i + ".png");
            Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // Each picture gets a different red value, 40*i, so no two files are identical. For
            // n=3 the reds are 40, 80 and 120.
            b.eraseColor(Color.rgb(40 * i, 90, 160));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            Pictures.paths.add(f.getPath());
        }
        // Registers Pictures under the MediaStore authority, so the app's MediaStore queries reach
        // it.
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
        // Returns the shared list itself, so a later call to phonePictures clears what the caller
        // holds.
        return Pictures.paths;
    }

    /** the phone's pictures, as MediaStore answers them */
    public static class Pictures extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates sees the paths that phonePictures
         * filled in.
         */
        static final List<String> paths = new ArrayList<String>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its uri, selection or sort, gets one DATA column holding all
            // paths in insert order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) c.addRow(new Object[]{path});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
