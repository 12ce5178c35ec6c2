/*
 * Tests the screens that ProductDetails opens: all reviews, purchase Q&A, and the shop page.
 * details() opens a product with the same paramsMap extra that a home-page link uses. Each test
 * then clicks a section, and Ui.next yields the screen that was started. List rows are read
 * through the adapter wrapped inside the list's HeaderViewListAdapter, leaving out the header and
 * footer. loadMore clicks the last item of the outer adapter, which is the footer that fetches the
 * next page.
 */
package com.bravavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui._widget.GridViewWithHeaderAndFooter;
import com.bravavan._ui.home.b2c.Brand_Main;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.home.b2c.ProductDetailsJudgements;
import com.bravavan._ui.home.b2c.ProductDetailsQA;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.imageBrowse.PreviewImagePager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What product details open: all reviews (paged, with their pictures), the purchase Q&A (paged), and the
 * shop page (its grid, category drawer, products).
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewsQaShopTest {

    /**
     * Builds the extra in the form that ProductDetails and the shop page read: a SerializableMap
     * under paramsMap holding one key.
     */
    private static Intent withParams(Class<?> screen, String key, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        SerializableMap map = new SerializableMap();
        map.setMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paramsMap", map);
        return new Intent(Ui.context(), screen).putExtras(bundle);
    }

    private static ProductDetails details(String prtId) {
        // Called only for its effect; the returned value is not used, and the stub is not reset
        // here.
        Servers.shop();
        ProductDetails d = Robolectric.buildActivity(ProductDetails.class, withParams(ProductDetails.class, "prtId", prtId)).setup().get();
        // The wait ends only when a product name appears, so this helper suits only products that
        // the stub knows.
        Ui.waitFor(() -> ((TextView) d.findViewById(R.id.tv_productName)).getText().length() > 0);
        return d;
    }

    /** the rows of a list as their texts (header and footer left out) */
    private static List<List<String>> rows(ListView list) {
        // The cast holds only for lists that have a header or footer, which wraps their adapter in
        // HeaderViewListAdapter.
        ListAdapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<List<String>> out = new ArrayList<List<String>>();
        // Each row is inflated fresh with no view to reuse, so its texts reflect the adapter's
        // data at call time.
        for (int i = 0; i < a.getCount(); i++) out.add(Ui.texts(a.getView(i, null, list)));
        return out;
    }

    /** taps the list's load-more footer */
    private static void loadMore(ListView list) {
        // The outer adapter is used on purpose: its last position is the footer, not the last data
        // row.
        ListAdapter a = list.getAdapter();
        a.getView(a.getCount() - 1, null, list).performClick();
        Ui.settle();
    }

    @Test
    public void reviewsComeFivePerPageWithMaskedNamesAndPictures() {
        ProductDetails d = details("P101");
        d.findViewById(R.id.product_details_comments_layout).performClick();
        ProductDetailsJudgements page = Ui.next(d, ProductDetailsJudgements.class);
        ListView list = (ListView) page.findViewById(R.id.listView);
        // The first page brings five reviews, and the second brings the one remaining, for six in
        // all.
        Ui.waitFor(() -> rows(list).size() == 5);
        assertEquals("wu_elec", rows(list).get(0).get(0));
        // An anonymous reviewer's name is shown masked with an anonymous mark.
        assertEquals("z**7(匿名)", rows(list).get(1).get(0));
        assertTrue(rows(list).get(1).contains("好评"));

        loadMore(list);
        Ui.waitFor(() -> rows(list).size() == 6);
        ListAdapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View last = a.getView(5, null, list);
        // The third text of a review row is its comment.
        assertEquals("足米，铜很亮。", Ui.texts(last).get(2));
        GridView gallery = (GridView) last.findViewById(R.id.comment_gallery);
        assertEquals(2, gallery.getAdapter().getCount());
        // Position 1 is the second of two pictures, so the preview shows the 1-based index 2/2.
        gallery.performItemClick(null, 1, 0);
        Intent preview = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(PreviewImagePager.class.getName(), preview.getComponent().getClassName());
        PreviewImagePager pager = Robolectric.buildActivity(PreviewImagePager.class, preview).setup().get();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.preview_index)).getText().toString());
    }

    @Test
    public void theQaListAppendsItsSecondPage() {
        ProductDetails d = details("P101");
        assertEquals("购买咨询(6)", ((TextView) d.findViewById(R.id.prt_qa_count)).getText().toString());
        d.findViewById(R.id.product_details_qa_layout).performClick();
        ProductDetailsQA page = Ui.next(d, ProductDetailsQA.class);
        ListView list = (ListView) page.findViewById(R.id.listView);
        // The adapter is null until the first page arrives, so that is checked before rows() is
        // called.
        Ui.waitFor(() -> list.getAdapter() != null && rows(list).size() == 5);
        List<String> first = rows(list).get(0);
        assertTrue(first.get(2), first.get(2).startsWith("Q:"));
        assertTrue(first.get(3), first.get(3).startsWith("A:"));

        loadMore(list);
        Ui.waitFor(() -> rows(list).size() == 6);
        // The first row is unchanged, so the second page was appended and did not replace the
        // first.
        assertEquals(rows(list).get(0), first);
        // the oldest question comes last
        assertEquals("Q:有检测报告吗？", rows(list).get(5).get(2));
    }

    @Test
    public void aQuestionNotYetAnsweredShowsWithAnEmptyAnswer() {
        ProductDetails d = details("P201");
        d.findViewById(R.id.product_details_qa_layout).performClick();
        ListView list = (ListView) Ui.next(d, ProductDetailsQA.class).findViewById(R.id.listView);
        Ui.waitFor(() -> list.getAdapter() != null && rows(list).size() == 2);
        assertEquals("Q:有暖光的吗？", rows(list).get(0).get(2));
        // A question without an answer still gets its A: line, with nothing after it.
        assertEquals("A:", rows(list).get(0).get(3));
    }

    @Test
    public void theShopPageListsItsProductsFiltersByCategoryAndOpensOne() {
        ProductDetails d = details("P101");
        d.findViewById(R.id.product_details_brand_category).performClick();
        Brand_Main shop = Ui.next(d, Brand_Main.class);
        GridViewWithHeaderAndFooter grid = (GridViewWithHeaderAndFooter) shop.findViewById(R.id.gridView);
        // The original adapter counts products only; the wrapping adapter also holds the header
        // cells.
        Ui.waitFor(() -> grid.getOriginalAdapter().getCount() == 4);
        assertEquals("华缆电线旗舰店", ((TextView) shop.findViewById(R.id.mmb_h_title)).getText().toString());
        // the details screen fades its own title bar only, not every header of that colour
        assertEquals(255, ((View) shop.findViewById(R.id.mmb_h_title).getParent()).getBackground().getAlpha());
        DrawerLayout drawer = (DrawerLayout) shop.findViewById(R.id.home_brand_main_layout);
        for (int i = 0; i < 3; i++) { // the drawer slides as it is drawn
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            drawer.computeScroll();
        }
        assertTrue("cat=1 opens the categories", drawer.isDrawerOpen(Gravity.RIGHT));

        // 电力电缆 > 中压电缆 holds P102 alone
        ExpandableListView cats = (ExpandableListView) shop.findViewById(R.id.useList);
        cats.expandGroup(0);
        // Flat positions count the group row first: the group is 0, its first child is 1, and its
        // second child is 2.
        cats.performItemClick(null, 2, 0); // group 0, child 1
        Ui.waitFor(() -> grid.getOriginalAdapter().getCount() == 1);
        // With one product, position 2 of the wrapping adapter is that product, so the header
        // cells take positions 0 and 1.
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("华缆 YJV22 8.7", Ui.texts(cell).get(0).substring(0, 12));

        // Clicking that cell opens product details with the product's id in paramsMap.
        grid.performItemClick(cell, 2, 0);
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProductDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("P102", ((SerializableMap) open.getExtras().get("paramsMap")).getMap().get("prtId"));
        // the header's back closes the page
        shop.findViewById(R.id.header_back).performClick();
        assertTrue(shop.isFinishing());
    }
}
