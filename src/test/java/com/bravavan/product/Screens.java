/*
 * Static helpers shared by the product tests: typing and submitting a search, reading a list
 * through its unwrapped adapter so positions count data items only, collecting one text per row,
 * and reading the "paramsMap" of the ProductListContent launch an activity made last.
 */
package com.bravavan.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.product.ProductListContent;
import com.bravavan.support.Ui;
import com.bravavan.utils.SerializableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the product-area tests share: typing a search, reading list rows, the product-list launch. */
final class Screens {

    private Screens() {
    }

    /** types {@code words} into the search box of the search page shown in {@code root} and taps 搜索 */
    static void search(View root, String words) {
        ((EditText) root.findViewById(R.id.search_inputText)).setText(words);
        root.findViewById(R.id.search_btn).performClick();
        // Settles after the click so the search, and whatever activity it starts, have run before
        // the caller checks.
        Ui.settle();
    }

    /** the adapter behind a list (unwrapping header/footer rows) */
    static Adapter adapter(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        // A list with header or footer rows wraps its adapter in a HeaderViewListAdapter;
        // unwrapping it makes index 0 the first data item and lets getItem return the bean.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** row {@code i} of a list as the adapter draws it */
    static View row(AdapterView<?> list, int i) {
        // A null convertView makes the adapter build a fresh row view each time, independent of
        // what is on screen.
        return adapter(list).getView(i, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the texts of one view id in every row of a list */
    static List<String> column(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < adapter(list).getCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    /** the product-list launch the activity made last: its "paramsMap" */
    static Map<String, String> productListParams(Activity from) {
        // Peek leaves the intent queued; SearchTest's comeBack clears the queue before the next
        // launch is checked.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("an activity was started", next);
        assertEquals(ProductListContent.class.getName(), next.getComponent().getClassName());
        // The launch carries its parameters as a SerializableMap under "paramsMap"; the caller
        // reads keys such as "keywords" from it.
        return ((SerializableMap) next.getExtras().get("paramsMap")).getMap();
    }
}
