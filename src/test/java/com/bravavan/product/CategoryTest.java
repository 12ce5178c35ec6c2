/*
 * Tests the category tab of Sysmain. It covers the level-one list, the level-two list whose rows
 * each hold a nested list of level-three cells, and the search box that lays a SearchFragment over
 * the tab. A tap on a level-three cell opens ProductListContent with a CN3 parameter, checked
 * through productListParams. The fold test builds CategoryLev3Adapter directly, with eight
 * hand-made children and no server, to check three cells per row, the expand and collapse cells,
 * and the row count.
 */
package com.bravavan.product;

import static com.bravavan.product.Screens.adapter;
import static com.bravavan.product.Screens.column;
import static com.bravavan.product.Screens.productListParams;
import static com.bravavan.product.Screens.row;
import static com.bravavan.product.Screens.search;
import static com.bravavan.product.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.category.CategoryContent;
import com.bravavan._ui.category.adapter.CategoryLev3Adapter;
import com.bravavan._ui.product.ProductListContent;
import com.bravavan._ui.search.SearchFragment;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.jbean.category.bean.Category_Lev2;
import com.bravavan.jbean.category.bean.Category_Lev3;
import com.bravavan.jbean.product.PrtEntitySearchExtBean;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category tab of the main screen: the three levels, a third level's products, its search box. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Set by each test from Ui.startApp. The helpers below read their views from it.
     */
    private Sysmain main;

    private void openTab(int i) {
        ((LinearLayout) main.findViewById(R.id.sysmain_tab_bar)).getChildAt(i).performClick();
        Ui.settle();
    }

    private CategoryContent tab() {
        // Finds the CategoryContent among the main activity's fragments, and fails if the tab was
        // never created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CategoryContent) return (CategoryContent) f;
        throw new AssertionError("no category tab");
    }

    private ListView lev1() {
        return (ListView) main.findViewById(R.id.category_lev1_listview);
    }

    private ListView lev2() {
        return (ListView) main.findViewById(R.id.category_lev2lev3_listview);
    }

    private ListView lev3(int lev2Row, View[] keep) {
        // The level-two row view is stored in keep so the caller holds the row that contains the
        // nested level-three list.
        keep[0] = row(lev2(), lev2Row);
        return (ListView) keep[0].findViewById(R.id.lev3list_view);
    }

    @Test
    public void levelsShowAndAThirdLevelOpensItsProducts() {
        main = Ui.startApp();
        openTab(1);
        // Waiting for the level-two adapter makes sure both lists are loaded before they are read.
        Ui.waitFor(() -> lev2().getAdapter() != null);
        assertEquals(Arrays.asList("电线电缆", "电工电气", "五金工具"), column(lev1(), R.id.text_category_name));
        // The selected level-one row is coloured #F15353, and unselected rows are #000000.
        assertEquals(Color.parseColor("#F15353"), ((TextView) row(lev1(), 0).findViewById(R.id.text_category_name)).getCurrentTextColor());
        assertEquals(Arrays.asList("电力电缆", "电气装备用线"), column(lev2(), R.id.lev2item_name));

        final Object before = lev2().getAdapter();
        // performItemClick with a null view is enough to select row 1. The level-two adapter is
        // replaced, so a new instance shows the reload is done.
        lev1().performItemClick(null, 1, 0);
        Ui.waitFor(() -> lev2().getAdapter() != before);
        assertEquals(Arrays.asList("开关插座", "照明灯具"), column(lev2(), R.id.lev2item_name));
        assertEquals(Color.parseColor("#F15353"), ((TextView) row(lev1(), 1).findViewById(R.id.text_category_name)).getCurrentTextColor());
        assertEquals(Color.parseColor("#000000"), ((TextView) row(lev1(), 0).findViewById(R.id.text_category_name)).getCurrentTextColor());

        View[] keep = new View[1];
        // Row 0 of the nested list holds the first cells, and item_name2 is its second cell. The
        // tap on item_parent starts ProductListContent, whose CN3 value productListParams reads.
        View cells = row(lev3(0, keep), 0);
        assertEquals("墙壁插座", text(cells, R.id.item_name2));
        cells.findViewById(R.id.item_parent).performClick();
        Ui.settle();
        assertEquals("墙壁开关", productListParams(main).get("CN3"));
        ProductListContent list = Ui.next(main, ProductListContent.class);
        // The product list appears only once its results arrive, so both its visibility and its
        // adapter are awaited.
        Ui.waitFor(() -> list.findViewById(R.id.productliste_listView).getVisibility() == View.VISIBLE
                && ((ListView) list.findViewById(R.id.productliste_listView)).getAdapter() != null);
        ListView lv = (ListView) list.findViewById(R.id.productliste_listView);
        assertEquals(1, adapter(lv).getCount());
        assertEquals("明光 86型 一开单控墙壁开关", ((PrtEntitySearchExtBean) adapter(lv).getItem(0)).getPrtTitle());
    }

    @Test
    public void searchBoxOpensSearchOverTheTabUntilASearchOrATabTap() throws Exception {
        main = Ui.startApp();
        openTab(1);
        // Clicking the search field puts a SearchFragment into temp_content, among the tab's child
        // fragments.
        main.findViewById(R.id.category_name_ed).performClick();
        Ui.settle();
        assertTrue(tab().getChildFragmentManager().findFragmentById(R.id.temp_content) instanceof SearchFragment);
        search(tab().getView(), "扳手");
        // The keyword is passed URL-encoded as UTF-8. After a search, the overlay is removed and
        // the level-one list shows again.
        assertEquals(URLEncoder.encode("扳手", "UTF-8"), productListParams(main).get("keywords"));
        assertNull(tab().getChildFragmentManager().findFragmentById(R.id.temp_content));
        assertEquals(View.VISIBLE, main.findViewById(R.id.category_lev1_listview).getVisibility());

        main.findViewById(R.id.category_name_ed).performClick();
        Ui.settle();
        assertTrue(tab().getChildFragmentManager().findFragmentById(R.id.temp_content) instanceof SearchFragment);
        // Switching to another tab also removes the overlay.
        openTab(0);
        assertNull(tab().getChildFragmentManager().findFragmentById(R.id.temp_content));
    }

    @Test
    public void moreThanSixThirdLevelsFoldToTwoRowsAndUnfold() {
        // No server here: eight children, c1 to c8, are built by hand.
        Category_Lev2 lev2 = new Category_Lev2();
        List<Category_Lev3> kids = new ArrayList<Category_Lev3>();
        for (int i = 1; i <= 8; i++) {
            Category_Lev3 k = new Category_Lev3();
            k.setLev3_name("c" + i);
            kids.add(k);
        }
        lev2.setLev3Items(kids);
        ListView parent = new ListView(Ui.context());
        CategoryLev3Adapter a = new CategoryLev3Adapter(Ui.context(), kids, R.layout.category_lev3_item, lev2, new Handler());
        parent.setAdapter(a);
        // Rows hold three cells. Folded, the adapter shows 2 rows, with the sixth cell replaced by
        // the expand cell, so row 2 reads c4, c5 and the expand cell.
        assertEquals(2, a.getCount());
        View second = a.getView(1, null, parent);
        assertEquals(Arrays.asList("c4", "c5", "展开"), Arrays.asList(text(second, R.id.item_name), text(second, R.id.item_name2), text(second, R.id.item_name3)));

        // Tapping the expand cell unfolds the list. Eight children need 3 rows, and the last one
        // holds c7, c8 and the collapse cell.
        second.findViewById(R.id.item_parent3).performClick();
        assertEquals(3, a.getCount());
        View last = a.getView(2, null, parent);
        assertEquals(Arrays.asList("c7", "c8", "收起"), Arrays.asList(text(last, R.id.item_name), text(last, R.id.item_name2), text(last, R.id.item_name3)));

        // Tapping the collapse cell folds the list back to two rows.
        last.findViewById(R.id.item_parent3).performClick();
        assertEquals(2, a.getCount());
    }
}
