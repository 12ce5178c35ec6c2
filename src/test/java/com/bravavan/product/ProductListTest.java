/*
 * Drives the product list screen through Robolectric against the shop server started by
 * Servers.shop, covering search results, the sort orders, paging, pull-to-refresh, the filter
 * drawer, the back key and recreation. Most tests begin with searchFor, which types a search on
 * the search page and stores the list activity that search opens in the list field. The helpers
 * below read from that field. Order checks compare product ids read from the list's adapter. A
 * reload to page 1 is detected by the adapter object being replaced, not by its contents changing.
 * Ui.settle and Ui.waitFor let each step's server replies arrive before the next assertion.
 */
package com.bravavan.product;

import static com.bravavan.product.Screens.adapter;
import static com.bravavan.product.Screens.column;
import static com.bravavan.product.Screens.productListParams;
import static com.bravavan.product.Screens.search;
import static com.bravavan.product.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;
import com.bravavan._ui.home.b2b.SubOemContent;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.product.ProductListContent;
import com.bravavan._ui.product.ProductList_Filter_Attribute;
import com.bravavan._ui.search.SearchActivity;
import com.bravavan._ui.search.SearchFragment;
import com.bravavan.jbean.product.PrtEntitySearchExtBean;
import com.bravavan.jbean.product.SolrFacetBean;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.SerializableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product list (ProductListContent) as a search opens it: results, sort, paging, refresh, details,
 * custom-made, the filter drawer, back.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    /**
     * The activity under test. It is set by searchFor or directly by a test, and reassigned
     * whenever a test rebuilds or recreates it, so the helpers always act on the current one.
     */
    private ProductListContent list;

    /** searches {@code words} on the search page and opens the list that search starts */
    private void searchFor(String words) {
        // The server has to be running before the search page is built, because Servers.shop
        // throws when the app's settings were read first.
        Servers.shop();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Ui.settle();
        search(page.getWindow().getDecorView(), words);
        list = Ui.next(page, ProductListContent.class);
        // A search can return nothing, so the wait also ends when the no-results view becomes
        // visible; waiting on the adapter alone would never be satisfied for the empty search in
        // filterRefusedOnlyWhenNothingWasFound.
        Ui.waitFor(() -> listView().getAdapter() != null || list.findViewById(R.id.productliste_listView_noValue).getVisibility() == View.VISIBLE);
    }

    private Pull2Refresh_LoadMoreListView listView() {
        return (Pull2Refresh_LoadMoreListView) list.findViewById(R.id.productliste_listView);
    }

    private List<String> titles() {
        List<String> out = new ArrayList<String>();
        // Positions from Screens.adapter start at the first product, as the getView(0) check below
        // shows; performItemClick on the list view itself also counts the pull header.
        Adapter a = adapter(listView());
        for (int i = 0; i < a.getCount(); i++) out.add(((PrtEntitySearchExtBean) a.getItem(i)).getPrtTitle());
        return out;
    }

    /**
     * Ids stay the same across sorts, so every order assertion compares these rather than titles.
     */
    private List<String> ids() {
        List<String> out = new ArrayList<String>();
        Adapter a = adapter(listView());
        for (int i = 0; i < a.getCount(); i++) out.add(((PrtEntitySearchExtBean) a.getItem(i)).getId());
        return out;
    }

    /** taps a view (buttons ignore a second tap until the looper has run) */
    private void tap(int id) {
        list.findViewById(id).performClick();
        Ui.settle();
    }

    /** taps a view and waits until the list shows a new page 1 */
    private void tapAndReload(int id) {
        // Keeps the adapter instance from before the tap. A reload installs a new adapter, so the
        // identity check notices it even when the rows come back in the same order, as with the
        // default sort.
        final Adapter before = adapter(listView());
        tap(id);
        Ui.waitFor(() -> adapter(listView()) != before);
    }

    private Fragment listFragment() {
        return list.getSupportFragmentManager().findFragmentById(R.id.productlistcontent_container);
    }

    @Test
    public void searchResultsOpenDetailsAndCustomMade() {
        // For this keyword the server returns four products, P101 to P104, all on one page.
        searchFor("华缆");
        assertEquals("华缆", text(list.getWindow().getDecorView(), R.id.productlist_searchTitle));
        assertEquals(Arrays.asList("P101", "P102", "P103", "P104"), ids());
        View first = adapter(listView()).getView(0, null, listView());
        assertEquals("华缆 YJV 0.6/1kV 铜芯低压电力电缆", text(first, R.id.productListItem_productName));
        assertEquals("华缆", text(first, R.id.productListItem_merchant));
        // With every result on the first page the load-more footer is removed, so its count is 0.
        assertEquals("all shown: no more to load", 0, listView().getFooterViewsCount());

        listView().performItemClick(null, 3, 0);// row 3 under the pull header is the third product
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetails.class.getName(), details.getComponent().getClassName());
        // The product id reaches the details screen as entry prtId of the SerializableMap stored
        // under paramsMap.
        assertEquals("P103", ((SerializableMap) details.getExtras().get("paramsMap")).getMap().get("prtId"));

        tap(R.id.productlist_customMadeBtn);
        assertEquals(SubOemContent.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortsByPriceBothWaysBySalesAndBack() {
        searchFor("华缆");
        // The first tap on price sorts ascending and the second sorts descending; each tap reloads
        // page 1.
        tapAndReload(R.id.productlist_sort_price);
        assertEquals(Arrays.asList("P104", "P102", "P103", "P101"), ids());// lowest price first
        tapAndReload(R.id.productlist_sort_price);
        assertEquals(Arrays.asList("P101", "P103", "P102", "P104"), ids());
        tapAndReload(R.id.productlist_sort_sell);
        assertEquals(Arrays.asList("P103", "P101", "P104", "P102"), ids());// most sold first
        // Choosing the sales sort shows its indicator bar.
        assertEquals(View.VISIBLE, list.findViewById(R.id.productlist_sort_sell_bar).getVisibility());
        tapAndReload(R.id.productlist_sort_default);
        assertEquals(Arrays.asList("P101", "P102", "P103", "P104"), ids());
    }

    @Test
    public void pagesToTheEndAndPullsToRefresh() {
        // the home page's product-list link: any parameters, here none that narrow the search
        Servers.shop();
        // Builds the paramsMap extra the home page sends. Its only entry is the display name, so
        // no keyword narrows the query and the whole catalogue comes back: 10 rows on page 1 and 1
        // more on page 2.
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", "全部商品");
        SerializableMap map = new SerializableMap();
        map.setMap(params);
        Bundle extras = new Bundle();
        extras.putSerializable("paramsMap", map);
        list = Robolectric.buildActivity(ProductListContent.class, new Intent().putExtras(extras)).setup().get();
        Ui.waitFor(() -> listView().getAdapter() != null);
        assertEquals(10, adapter(listView()).getCount());
        // More rows remain after page 1, so the load-more footer stays.
        assertEquals(1, listView().getFooterViewsCount());

        // scrolled to the bottom: the next page comes, and it is the last
        ListView lv = listView();
        // Calls the scroll callbacks directly. First visible 0 with a visible count equal to the
        // total of 10 puts the last row on screen, and the idle state that follows is what starts
        // loading the next page.
        listView().onScroll(lv, 0, lv.getAdapter().getCount(), lv.getAdapter().getCount());
        listView().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds one row, 10 + 1 = 11, and since it is the last page the footer is
        // removed.
        Ui.waitFor(() -> adapter(listView()).getCount() == 11);
        assertEquals(0, listView().getFooterViewsCount());

        // back at the top, pulled down and let go: page 1 again
        final Adapter before = adapter(listView());
        // Reports first visible item 0 so the list counts as scrolled to the top before the pull
        // gesture.
        listView().onScroll(lv, 0, 5, lv.getAdapter().getCount());
        long t = SystemClock.uptimeMillis();
        listView().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // Ten moves, at y = 10, 120 and so on up to 1000, go from the touch-down point at y 0. The
        // release at y 1000 ends a long downward drag, which triggers a refresh.
        for (int y = 10; y <= 1000; y += 110) listView().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        listView().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));
        Ui.waitFor(() -> adapter(listView()) != before);
        // A refresh reloads page 1 only, so the count falls back from 11 to 10.
        assertEquals(10, adapter(listView()).getCount());
    }

    @Test
    public void filtersByCategoryAndAttributeWithinTheSearchAndClears() {
        searchFor("华缆");
        tap(R.id.productlist_filter);
        tap(R.id.productlist_filter_normal_allCategory);
        ExpandableListView cats = (ExpandableListView) list.findViewById(R.id.productliste_filter_categoryList);
        // The drawer lists two top-level categories for this search; column reads the label of
        // each group row.
        assertEquals(Arrays.asList("电力电缆", "电气装备用线"), column(cats, R.id.productlist_filter_category_parent_label));
        cats.expandGroup(0);
        // performItemClick takes flat positions, so group 0, child 0 is packed and converted. The
        // group is expanded first so that its children are in the flat list at all.
        cats.performItemClick(null, cats.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // Choosing a category loads that category's attributes, so the test waits until the chosen
        // name shows in the drawer.
        Ui.waitFor(() -> "低压电力电缆".equals(text(list.getWindow().getDecorView(), R.id.productlist_filter_normal_allCategory_chooseCategory)));

        // the attributes now are those of the chosen category; pick 导体材质 = 铜
        ListView attrs = (ListView) list.findViewById(R.id.productliste_filter_attributeList);
        // The attribute row is found by its facet name rather than by a fixed position; material
        // stays -1 if no row has that name.
        int material = -1;
        for (int i = 0; i < attrs.getAdapter().getCount(); i++)
            if ("material".equals(((SolrFacetBean) attrs.getAdapter().getItem(i)).getFacetName())) material = i;
        View page = openValues(attrs, material);
        ListView values = (ListView) page.findViewById(R.id.productliste_filter_attributeList);
        assertEquals("铜", values.getAdapter().getItem(0));
        // Ticking the value and confirming closes the values page and shows the choice on the
        // attribute's row in the drawer.
        values.performItemClick(null, 0, 0);
        page.findViewById(R.id.productliste_filter_attribute_confirm).performClick();
        Ui.settle();
        assertEquals("铜", text(attrs.getAdapter().getView(material, null, attrs), R.id.productlist_filter_attribute_item_selected));
        // opened again, the value is still ticked, and confirming keeps it
        page = openValues(attrs, material);
        values = (ListView) page.findViewById(R.id.productliste_filter_attributeList);
        // The row's details_arrow view is a CheckBox, and its checked state is the tick.
        assertTrue(((CheckBox) values.getAdapter().getView(0, null, values).findViewById(R.id.productlist_filter_attribute_details_arrow)).isChecked());
        page.findViewById(R.id.productliste_filter_attribute_confirm).performClick();
        Ui.settle();
        assertEquals("铜", text(attrs.getAdapter().getView(material, null, attrs), R.id.productlist_filter_attribute_item_selected));

        tapAndReload(R.id.productlist_filter_normal_done);
        // The category and attribute narrow the same keyword search rather than replacing it, so
        // only P101 of the four remains.
        assertEquals("still within the search", Arrays.asList("P101"), ids());

        tap(R.id.productlist_filter);
        // The empty button clears the filters, and done then reloads the unfiltered four products.
        tap(R.id.productlist_filter_normal_empty);
        tapAndReload(R.id.productlist_filter_normal_done);
        assertEquals(Arrays.asList("P101", "P102", "P103", "P104"), ids());
    }

    /** taps an attribute in the filter drawer: the page of its values */
    private View openValues(ListView attrs, int row) {
        // The values page is a child fragment of the list's fragment. It is looked up in that
        // fragment's child manager, and an AssertionError is thrown when none is there, so the
        // test fails at this point.
        attrs.performItemClick(null, row, 0);
        Ui.settle();
        for (Fragment f : listFragment().getChildFragmentManager().getFragments())
            if (f instanceof ProductList_Filter_Attribute) return f.getView();
        throw new AssertionError("no values page");
    }

    @Test
    public void filterRefusedOnlyWhenNothingWasFound() {
        searchFor("没有这种东西");
        assertEquals(View.VISIBLE, list.findViewById(R.id.productliste_listView_noValue).getVisibility());
        // When nothing was found, tapping filter shows a toast instead of opening the drawer.
        tap(R.id.productlist_filter);
        assertEquals("列表中无商品数据，无法筛选", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheSearchBoxFirstThenTheList() {
        searchFor("开关");
        // Tapping the search box puts a SearchFragment into the search view layout.
        tap(R.id.productlist_searchview);
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.productlist_searchview_layout) instanceof SearchFragment);

        // The first back press only removes the search fragment; the list fragment and the
        // activity stay.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Ui.settle();
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.productlist_searchview_layout));
        assertNotNull("the list stays", listFragment());
        assertFalse(list.isFinishing());

        // With no search box open, the second back press finishes the activity.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(list.isFinishing());
    }

    /** rotated with its search box open, the list is built anew (its box closed) and searches again */
    @Test
    public void aRotatedListWithItsSearchBoxOpenStillSearches() throws Exception {
        searchFor("开关");
        // A second list activity built from the first one's intent repeats the same search without
        // going through the search page.
        ActivityController<ProductListContent> rotated = Robolectric.buildActivity(ProductListContent.class, list.getIntent()).setup();
        Ui.settle();
        list = rotated.get();
        tap(R.id.productlist_searchview);
        // After recreation the search fragment is not restored, so the box comes back closed.
        list = rotated.recreate().get();
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.productlist_searchview_layout));
        Ui.settle();
        tap(R.id.productlist_searchview);
        search(list.getWindow().getDecorView(), "电缆");
        // The new search's keywords reach the list's parameters URL-encoded as UTF-8.
        assertEquals(URLEncoder.encode("电缆", "UTF-8"), productListParams(list).get("keywords"));
    }
}
