package com.bravavan.orders;

import static com.bravavan.orders.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.cart.PayOffline;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Enquiry_Detail;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Main;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Oem_Detail;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Order_Confirm;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_OrderSearch;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Order_Detail;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.imageBrowse.ImageZoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The B2B centre (我的定制): fast enquiries and their attachment, enquiries, B2B orders. */
@RunWith(RobolectricTestRunner.class)
public class B2bCentreTest {

    /**
     * Two orders are reused across the tests: TO_CONFIRM sits in the order list as awaiting
     * confirmation (its daiqueren button and text), and SHIPPED sits there as shipped (its yifahuo
     * button and text).
     */
    private static final String TO_CONFIRM = "DD202405120001", SHIPPED = "DD202404200001";

    @Test
    public void theCentreOpensOnItsTabAndSwitchesTabs() {
        P_Center_B2B_Main main = fromMemberCentre(R.id.p_center_b2b_daiqiuyuanjia, P_Center_B2B_Main.class);
        // In these lists row 1 is the first entry, so row(enquiries, 3) later is the third of
        // three.
        ListView oems = rows(main, R.id.p_center_b2b_fastEnquirylist, 3);
        assertEquals("询价单号：OEM202405200001", text(row(oems, 1), R.id.oem_list_oem_no_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.p_center_b2b_myenquiry_tab_fastEnquiry).getVisibility());

        // The tab label's parent is tapped, not the label, so the label alone does not switch
        // tabs. The fast enquiry tab marker then turns INVISIBLE rather than GONE.
        tap((View) main.findViewById(R.id.p_center_b2b_myenquiry_tab_myCustomization).getParent());
        ListView orders = rows(main, R.id.p_center_b2b_orderlist, 3);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.p_center_b2b_myenquiry_tab_fastEnquiry).getVisibility());
        assertTrue(orders.isShown());
        assertTrue(!main.findViewById(R.id.p_center_b2b_fastEnquirylist).isShown());
    }

    @Test
    public void theFastEnquiryListLoadsItsSecondPageFromTheFooter() {
        signedIn();
        // The first test lists three fast enquiries. Eight more make eleven, which a page of ten
        // cannot hold, so a footer must appear.
        for (int i = 0; i < 8; i++) server("inquiry/subOem.html", "phone", "13800000000", "content", "需求" + i);
        P_Center_B2B_Main main = open(P_Center_B2B_Main.class, "loadType", "1");
        ListView oems = rows(main, R.id.p_center_b2b_fastEnquirylist, 10);
        // The last adapter position is the footer. Its view is built from the adapter and clicked
        // to load page two, which brings the count to eleven.
        oems.getAdapter().getView(oems.getCount() - 1, null, oems).performClick();
        rows(main, R.id.p_center_b2b_fastEnquirylist, 11);
        // Once the last page is in, the footer is removed, so getFooterViewsCount drops to zero.
        assertEquals("the last page: no footer", 0, oems.getFooterViewsCount());
    }

    @Test
    public void aFastEnquiryShowsItsAttachmentAndQuote() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signedIn();
        P_Center_B2B_Oem_Detail oem = open(P_Center_B2B_Oem_Detail.class, "oemid", "502");
        // The quote button only shows once the detail has loaded, so waiting on it means the
        // status text is filled.
        Ui.waitFor(() -> oem.findViewById(R.id.btn_check).isShown());
        assertEquals("状态：已审核", text(oem.getWindow().getDecorView(), R.id.p_oem_detail_status));

        // The download link fills the image grid, here with the attachment's two images.
        tap(oem, R.id.p_oem_download_link);
        GridView grid = view(oem, R.id.imageGrid);
        Ui.waitFor(() -> grid.isShown() && grid.getAdapter().getCount() == 2);
        // A view not attached to a laid-out window has no child views yet, so the grid is measured
        // and laid out by hand before getChildAt.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertTrue(((ImageView) grid.getChildAt(0).findViewById(R.id.best_merchant_img)).getDrawable() != null);
        // Tapping the second cell (position 1) starts ImageZoom for a result, with a path ending
        // in oem_502_2.png. ImageZoom is then built from that intent to check that the file shows.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent zoom = shadowOf(oem).getNextStartedActivityForResult().intent;
        assertTrue(zoom.getStringExtra("path").endsWith("oem_502_2.png"));
        ImageZoom viewer = Robolectric.buildActivity(ImageZoom.class, zoom).setup().get();
        Ui.waitFor(() -> ((ImageView) viewer.findViewById(R.id.iv_loadImg)).getDrawable() != null);

        // The quote opens the enquiry detail for inquiry 601, passed as a string extra.
        tap(oem, R.id.btn_check);
        Intent quote = shadowOf(oem).getNextStartedActivity();
        assertEquals(P_Center_B2B_Enquiry_Detail.class.getName(), quote.getComponent().getClassName());
        assertEquals("601", quote.getStringExtra("inquiryid"));
    }

    @Test
    public void anAttributeOfAnEnquiryOpensThatEnquiry() {
        signedIn();
        P_Center_B2B_Main main = open(P_Center_B2B_Main.class, "loadType", "2");
        ListView enquiries = rows(main, R.id.p_center_b2b_enquirylist, 3);
        View third = row(enquiries, 3);
        // An enquiry row nests a list of lines, and each line nests a grid of attributes. The grid
        // is laid out so that its first cell exists to be tapped.
        ListView lines = third.findViewById(R.id.edquiry_list_item_inc_lv);
        GridView attrs = row(lines, 0).findViewById(R.id.enquiry_items_list_item_gv);
        attrs.measure(0, 0);
        attrs.layout(0, 0, 480, 400);
        tap(attrs.getChildAt(0).findViewById(R.id.enquiry_attr_linearLayout));
        P_Center_B2B_Enquiry_Detail detail = Ui.next(main, P_Center_B2B_Enquiry_Detail.class);
        Ui.waitFor(() -> detail.findViewById(R.id.layout_btn).isShown());
        assertEquals("编号：XJ202405050001", text(detail.findViewById(R.id.listView), R.id.enquiry_detail_inquiryNo));
        // The enquiry's check-order button leads to TO_CONFIRM, the same order the confirm test
        // uses.
        tap(detail, R.id.btn_checkOrder);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(TO_CONFIRM, order.getStringExtra("orderNum"));
    }

    @Test
    public void confirmAB2bOrderThenReceiveItOnceShipped() {
        signedIn();
        P_Center_B2B_Main main = open(P_Center_B2B_Main.class, "loadType", "3");
        ListView orders = rows(main, R.id.p_center_b2b_orderlist, 3);
        // The row's confirm-only button opens the confirm screen. The screen counts as ready once
        // its main layout shows and the total reads 80000.00.
        tap(row(orders, 1).findViewById(R.id.view_order_list_daiqueren_only_button));
        P_Center_B2B_Order_Confirm confirmScreen = Ui.next(main, P_Center_B2B_Order_Confirm.class);
        Ui.waitFor(() -> confirmScreen.findViewById(R.id.p_order_confirm_layout_main).isShown()
                && text(confirmScreen.getWindow().getDecorView(), R.id.p_order_confirm_total).contains("80000.00"));
        tap(confirmScreen, R.id.p_order_confirm_btn);
        confirm();
        assertEquals("订单已确认", toast());
        assertTrue(confirmScreen.isFinishing());
        // The shop records status "2" after confirming. The same order later reads "6" once
        // received.
        assertEquals("2", b2b(TO_CONFIRM, "status"));
        // A fresh detail screen is opened after confirming, since only then does the offline pay
        // button show. The pay screen's amount must match the 80000.00 total.
        P_Center_B2B_Order_Detail toPay = open(P_Center_B2B_Order_Detail.class, "orderNum", TO_CONFIRM);
        Ui.waitFor(() -> toPay.findViewById(R.id.p_order_detail_btn_payoffline).isShown());
        tap(toPay, R.id.p_order_detail_btn_payoffline);
        PayOffline offline = Ui.next(toPay, PayOffline.class);
        Ui.waitFor(() -> text(offline.getWindow().getDecorView(), R.id.pay_offline_amount).equals("80000.00"));

        // ship() changes the order on the shop side. The detail is opened anew so that it loads
        // the shipped state, the receive button and the logistics row.
        assertTrue(Servers.shop().ship(TO_CONFIRM));
        P_Center_B2B_Order_Detail detail = open(P_Center_B2B_Order_Detail.class, "orderNum", TO_CONFIRM);
        Ui.waitFor(() -> detail.findViewById(R.id.p_order_detail_btn_receive).isShown());
        assertEquals("状态：已发货", text(detail.getWindow().getDecorView(), R.id.p_order_detail_status));
        View line = row(view(detail, R.id.p_order_detail_listview), 0);
        assertTrue("its shipment is listed", line.findViewById(R.id.layout_b2b_order_detail_logistics).isShown());
        assertTrue(text(row(line.findViewById(R.id.p_center_b2b_order_detail_logistics_lv), 0),
                R.id.p_center_b2b_order_detail_logistics_item_company_tv).contains("德邦物流"));
        tap(detail, R.id.p_order_detail_btn_receive);
        assertEquals("确认收货成功", toast());
        assertEquals("6", b2b(TO_CONFIRM, "status"));
    }

    @Test
    public void theHeaderBackLeavesEachScreen() {
        signedIn();
        // The list mixes B2B and B2C screens. Each one is opened with the extras it needs and has
        // the same mmb_h_back header button.
        android.app.Activity[] screens = {open(P_Center_B2B_Main.class, "loadType", "2"),
                open(P_Center_B2B_Oem_Detail.class, "oemid", "501"), open(P_Center_B2B_Enquiry_Detail.class, "inquiryid", "601"),
                open(P_Center_B2B_Order_Detail.class, "orderNum", SHIPPED), open(P_Center_B2B_Order_Confirm.class, "orderNum", TO_CONFIRM),
                open(com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderList.class, "loadType", ""),
                open(com.bravavan._ui.p_center.b2c.LogisticsInfo.class, "company", "顺丰速运", "com", "shunfeng", "nu", "SF1000000001")};
        for (android.app.Activity screen : screens) {
            tap(screen, R.id.mmb_h_back);
            // The class name is the assertion message, so a failure names the screen that stayed
            // open.
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void receiveAFullyShippedOrderFromTheList() {
        signedIn();
        P_Center_B2B_Main main = open(P_Center_B2B_Main.class, "loadType", "3");
        // SHIPPED is the second order in the list (row 2), and it can be received straight from
        // its row.
        View shipped = row(rows(main, R.id.p_center_b2b_orderlist, 3), 2);
        assertEquals(SHIPPED, text(shipped, R.id.view_order_list_yifahuo_text));
        tap(shipped.findViewById(R.id.view_order_list_yifahuo_only_button));
        confirm();
        assertEquals("6", b2b(SHIPPED, "status"));
    }

    @Test
    public void searchTheB2bOrdersAndOpenAFoundOne() {
        // The member centre's other B2B entry lands on the same main screen, this time without
        // signing in first.
        P_Center_B2B_Main main = fromMemberCentre(R.id.p_center_b2b_dairenzhengpifa, P_Center_B2B_Main.class);
        rows(main, R.id.p_center_b2b_orderlist, 3);
        tap(main, R.id.p_center_b2b_orderlist_search);
        P_Center_B2B_OrderSearch search = Ui.next(main, P_Center_B2B_OrderSearch.class);
        // The keyword "YJV22" finds only TO_CONFIRM and "BV" finds only SHIPPED, each as a single
        // row at index 1. The second search replaces the first result.
        search(search, "YJV22");
        assertEquals(TO_CONFIRM, text(row(rows(search, R.id.p_center_b2b_orderlist, 1), 1), R.id.view_order_list_daiqueren_text));
        search(search, "BV");
        ListView found = rows(search, R.id.p_center_b2b_orderlist, 1);
        assertEquals(SHIPPED, text(row(found, 1), R.id.view_order_list_yifahuo_text));
        // The search screen reuses the order list layout but hides that layout's own search
        // button.
        assertTrue(!search.findViewById(R.id.p_center_b2b_orderlist_search).isShown());
        found.performItemClick(row(found, 1), 1, 1);
        Ui.settle();
        P_Center_B2B_Order_Detail detail = Ui.next(search, P_Center_B2B_Order_Detail.class);
        assertEquals(SHIPPED, detail.getIntent().getStringExtra("orderNum"));
    }

    /**
     * Sets the keyword and taps search. The callers then use rows() to wait for the results.
     */
    private static void search(P_Center_B2B_OrderSearch screen, String keyword) {
        ((android.widget.EditText) view(screen, R.id.p_center_b2b_order_search_et)).setText(keyword);
        tap(screen, R.id.p_center_b2b_order_search_btn);
    }
}
