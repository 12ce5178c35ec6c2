/*
 * Exercises the member centre's B2C order list against the seeded server. Each test resets the
 * seed, opens the list on a state tab, acts on a row button, then reads the order back with b2c()
 * to check what the server now holds. Row views are looked up by names built from ROW plus a state
 * prefix, because each order state has its own set of ids in the row layout. Screens opened from a
 * row are taken with Ui.next. Receipt, review with photos, payment, cancel, shipment and
 * after-sale each follow one row button to its result.
 */
package com.bravavan.orders;

import static com.bravavan.orders.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.cart.Pay;
import com.bravavan._ui.p_center.b2c.Comment_Pic_Choose;
import com.bravavan._ui.p_center.b2c.LogisticsInfo;
import com.bravavan._ui.p_center.b2c.P_AfterSale;
import com.bravavan._ui.p_center.b2c.P_CancelOrder;
import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderList;
import com.bravavan._ui.p_center.b2c.P_Center_Comment;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** My B2C orders by state, from the member centre: receipt, review with photos, pay, cancel, shipment, after-sale. */
@RunWith(RobolectricTestRunner.class)
public class B2cOrdersTest {

    /**
     * These are orders in the seed data. The tests rely on each reset leaving UNPAID unpaid and
     * SHIPPED waiting for receipt.
     */
    private static final String UNPAID = "B2C202405200001", SHIPPED = "B2C202405150001";
    private static final String ROW = "p_center_b2c_orderlist_item_";

    /**
     * getIdentifier returns 0 for a name that does not exist, so a misspelt suffix fails only when
     * the lookup is used, not at compile time.
     */
    private static int id(String name) {
        return Ui.context().getResources().getIdentifier(ROW + name, "id", "com.bravavan");
    }

    @Test
    public void confirmReceiptFromTheListOfOrdersToReceive() {
        // fromMemberCentre goes through the real app start and tab bar, so this test also covers
        // the tile that leads to the to-receive list.
        P_Center_B2C_OrderList list = fromMemberCentre(R.id.p_center_b2c_daiquerenshouhuo, P_Center_B2C_OrderList.class);
        View row = row(rows(list, R.id.listview, 1), 1);
        assertEquals("待确认收货", text(row, id("daiquerenshouhuo_orderState")));
        assertTrue(text(row, id("daiquerenshouhuo_orderNum")).endsWith(SHIPPED));
        // The after-sale button stays GONE while the order has no after-sale record. In
        // afterSaleShowsOnceTheSellerTookItUp it shows.
        assertEquals("no after-sale yet", View.GONE, row.findViewById(id("daiquerenshouhuo_shouhou")).getVisibility());

        // On a to-receive row, payBtn is the receive button, and it opens a confirm dialog first.
        tap(row.findViewById(id("daiquerenshouhuo_payBtn")));
        confirm();
        assertEquals("确认收货成功", toast());
        // The status is read from the server after the confirm. Gson gives the number 6 as a
        // Double.
        assertEquals(6.0, b2c(SHIPPED, "status"));
        // The list reloads after the confirm. With its only order gone from this state, it shows
        // the empty view.
        Ui.waitFor(() -> list.findViewById(R.id.empty_listview).isShown());
    }

    @Test
    public void reviewWithPhotosPickedFromThePhone() {
        // Three pictures are enough to pick two and still leave one unselected.
        phonePictures(3);
        P_Center_B2C_OrderList list = fromMemberCentre(R.id.p_center_b2c_daipingjia, P_Center_B2C_OrderList.class);
        tap(row(rows(list, R.id.listview, 1), 1).findViewById(id("daipingjia_payBtn")));
        P_Center_Comment comment = Ui.next(list, P_Center_Comment.class);
        ((EditText) view(comment, R.id.comment_content)).setText("包装完好，信号稳定");
        tap(comment, R.id.comment_add_pic);
        // The picker is started for a result. The request intent is kept so the picker's result
        // can be handed back to the comment screen below.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        Comment_Pic_Choose choose = Ui.next(comment, Comment_Pic_Choose.class);
        GridView grid = view(choose, R.id.common_comment_photo_list);
        Ui.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // A tall layout makes every grid cell a child view, so the first two can be reached by
        // index.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        for (int i = 0; i < 2; i++) {
            ImageView pic = grid.getChildAt(i - grid.getFirstVisiblePosition()).findViewById(R.id.id_item_comment_pic_select_pic_item_iv);
            // 64 is the width of the bitmaps written by phonePictures, so this shows the cell
            // holds the decoded file.
            assertEquals("the photo shows in the grid", 64, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
            tap(pic);
        }
        tap(choose, R.id.common_comment_photo_done);
        // Robolectric does not pass the result back on its own, so it is delivered here with the
        // saved request intent. The button label then counts two of the five allowed photos.
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("添加图片（2/5）", text(comment.getWindow().getDecorView(), R.id.comment_add_pic));

        tap(comment, R.id.comment_submit);
        Ui.waitFor(comment::isFinishing);
        assertEquals("评价成功", toast());
        Map<String, Object> review = list("product/judgementList.html", "productJudgements", "prtId", "P301", "pageIndex", "1", "pageSize", "10").get(0);
        assertEquals("包装完好，信号稳定", review.get("judgementContent"));
        // judgementImg joins the uploaded image paths with ':', so two pieces mean both photos
        // reached the server.
        assertEquals("both photos sent", 2, ((String) review.get("judgementImg")).split(":").length);
    }

    @Test
    public void tabsFilterOrdersByState() {
        signedIn();
        // An empty loadType opens the all tab, where the seed shows three orders and the unpaid
        // one comes first.
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "");
        ListView lv = rows(list, R.id.listview, 3);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tab_all_icon).getVisibility());
        assertEquals("待付款", text(row(lv, 1), id("daifukuan_orderState")));

        // The icon sits inside the tab's clickable container, so the tap goes to its parent. Only
        // the selected tab keeps its icon visible.
        tap((View) list.findViewById(R.id.tab_review_icon).getParent());
        lv = rows(list, R.id.listview, 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tab_review_icon).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tab_all_icon).getVisibility());
        assertEquals("评价", text(row(lv, 1), id("daipingjia_payBtn")));
    }

    @Test
    public void moreThanAPageOfOrdersLoadsTheRestFromTheFooter() {
        signedIn();
        // Ten more orders are created through the order-confirm endpoint, each with one item of
        // P302. The unpaid tab then holds 11 orders, one more than a page of 10.
        for (int i = 0; i < 10; i++)
            server("order/payconfirm.html", "defaultAddress", "2001", "defaultInvoice", "", "source", "1", "prtJson",
                    "{\"summaries\":[{\"items\":[{\"num\":1,\"price\":22.00,\"productId\":\"P302\",\"PrtSkuId\":\"S3021\"}],"
                            + "\"logostocsPrice\":\"6.00\",\"remark\":\"\",\"shopId\":\"3\"}]}");
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "1");
        ListView lv = rows(list, R.id.listview, 10);
        // A full page of 10 adds the load-more footer.
        assertEquals(1, lv.getFooterViewsCount());
        // The footer is the adapter's last view. Clicking it fetches page two, which holds the
        // eleventh order, and the footer is then removed.
        lv.getAdapter().getView(lv.getCount() - 1, null, lv).performClick();
        rows(list, R.id.listview, 11);
        assertEquals("the last page: no footer", 0, lv.getFooterViewsCount());
    }

    @Test
    public void payAPendingOrderFromTheList() {
        signedIn();
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "1");
        tap(row(rows(list, R.id.listview, 1), 1).findViewById(id("daifukuan_payBtn")));
        // Pay is started with the order number and the total as string extras. 65.00 is the seeded
        // order's total.
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(Pay.class.getName(), pay.getComponent().getClassName());
        assertEquals(UNPAID, pay.getStringExtra("order"));
        assertEquals("65.00", pay.getStringExtra("total"));
    }

    @Test
    public void cancelAnUnpaidOrderWithTheBuyersOwnReason() {
        signedIn();
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "1");
        tap(row(rows(list, R.id.listview, 1), 1).findViewById(id("daifukuan_quxiaodingdanBtn")));
        P_CancelOrder cancel = Ui.next(list, P_CancelOrder.class);
        // Four cancel reasons are listed. Position 3 is the one that reveals a text box for the
        // buyer's own words.
        ListView reasons = rows(cancel, R.id.cancel_order_reason_list, 4);
        reasons.performItemClick(row(reasons, 3), 3, 3);
        // Settling lets the list redraw with the chosen row, and its text box, before the submit.
        Ui.settle();
        tap(cancel, R.id.cancel_order_submit);
        // Choosing the free-text reason but leaving the box empty is refused with a toast.
        assertEquals("请填写取消原因", toast());

        android.widget.EditText own = row(reasons, 3).findViewById(R.id.view_item_p_order_cancel_reason_item_content_et);
        assertTrue(own.isShown());
        own.setText("买错型号了");
        tap(cancel, R.id.cancel_order_submit);
        assertEquals("订单已取消", toast());
        assertTrue(cancel.isFinishing());
        // Status 7 is the cancelled state, and the typed reason is stored in selRemark.
        assertEquals(7.0, b2c(UNPAID, "status"));
        assertEquals("买错型号了", b2c(UNPAID, "selRemark"));
    }

    @Test
    public void aPaidOrderGetsACancelRequestForTheSeller() {
        signedIn();
        // Posting a successful payment notification straight to the server marks UNPAID as paid,
        // without going through the Pay screen.
        server("ifs/payment/alipay/alipay_notify_url.html", "trade_status", "TRADE_SUCCESS", "out_trade_no", UNPAID,
                "total_fee", "65.00", "trade_no", "T1");
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "2");
        tap(row(rows(list, R.id.listview, 1), 1).findViewById(id("yifukuan_payBtn")));
        P_CancelOrder cancel = Ui.next(list, P_CancelOrder.class);
        // A paid order reaches the cancel screen with status extra 2. Submitting then leaves the
        // server status at 5 instead of the 7 seen for a direct cancel.
        assertEquals(2, cancel.getIntent().getIntExtra("status", 0));
        tap(cancel, R.id.cancel_order_submit);
        assertEquals("取消申请已提交，等待卖家处理", toast());
        assertEquals(5.0, b2c(UNPAID, "status"));
        // filterClick is called directly with the tab view tagged "all", so the list shows every
        // order, with this one in the cancel-request state.
        list.filterClick(list.findViewById(R.id.order_tab_layout).findViewWithTag("all"));
        assertEquals("申请取消", text(row(rows(list, R.id.listview, 3), 1), id("shengqingquxiao_orderState")));
    }

    @Test
    public void trackTheShipmentOfAnOrder() {
        signedIn();
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "3");
        tap(row(rows(list, R.id.listview, 1), 1).findViewById(id("daiquerenshouhuo_logisticsBtn")));
        LogisticsInfo info = Ui.next(list, LogisticsInfo.class);
        // Two tracking events are expected, the newest first. The company, waybill number and
        // state come from the screen header.
        ListView events = rows(info, R.id.common_logisticsInfoListview, 2);
        assertEquals("顺丰速运", text(info.getWindow().getDecorView(), R.id.common_logisticsInfo_company));
        assertEquals("SF1000000001", text(info.getWindow().getDecorView(), R.id.common_logisticsInfo_nu));
        assertEquals("在途", text(info.getWindow().getDecorView(), R.id.common_logisticsInfo_state));
        assertTrue("newest first", text(row(events, 0), R.id.activity_p_order_logistics_item_msg_tv).contains("浦东中转场"));
        assertEquals("2024-05-16", text(row(events, 1), R.id.activity_p_order_logistics_item_date_tv));
    }

    @Test
    public void afterSaleShowsOnceTheSellerTookItUp() {
        signedIn();
        // A test-only server path attaches an after-sale record with status 2 to SHIPPED, which
        // makes the row show its after-sale button.
        server("test/afterSale", "orderNum", SHIPPED, "afterStatus", "2", "reason", "外包装破损");
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "3");
        View shouhou = row(rows(list, R.id.listview, 1), 1).findViewById(id("daiquerenshouhuo_shouhou"));
        assertTrue(shouhou.isShown());
        tap(shouhou);
        P_AfterSale afterSale = Ui.next(list, P_AfterSale.class);
        assertTrue(text(afterSale.getWindow().getDecorView(), R.id.after_sale_info).contains("申请原因：外包装破损"));
        // The after-sale log lists four records. The last one is the one written when the seller
        // took up the case.
        ListView log = rows(afterSale, R.id.after_sale_log_list, 4);
        assertTrue(text(row(log, 3), R.id.activity_p_after_sales_record_item_msg_tv).contains("卖家受理售后"));
    }
}
