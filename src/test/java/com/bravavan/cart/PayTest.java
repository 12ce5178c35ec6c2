/*
 * Submits real unpaid orders to the shop server and drives the Pay screen for them. pay places the
 * orders through payconfirm, keeps their numbers in orderNum and starts Pay with a total that may
 * differ from the server's; status then reads the order's state back, so pay must run before
 * status. WeChat's answers go through weChatAnswers, which starts the app's WeChat entry screen
 * with an intent, while quick pay goes through PayTask. Each test checks which dialog ends the
 * payment and whether the server still has the order unpaid (status 1).
 */
package com.bravavan.cart;

import static com.bravavan.cart.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.bravavan.R;
import com.bravavan._ui.cart.Pay;
import com.bravavan._ui.cart.PayOffline;
import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderDetail;
import com.bravavan.support.Ui;
import com.bravavan.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The pay screen: WeChat (prepay, then WeChat's answer), quick pay, a changed amount, offline pay, the paid dialog. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Set by pay and read by status and by the assertions; it can hold several numbers joined by
     * commas.
     */
    private String orderNum;

    /** P302 × 2 from shop 3 with express 6.00: 50.00 */
    private static final String SHOP_3 = "{\"items\":[{\"num\":2,\"price\":22.00,\"productId\":\"P302\",\"PrtSkuId\":\"S3021\"}],"
            + "\"logostocsPrice\":\"6.00\",\"remark\":\"\",\"shopId\":\"3\"}";

    /** an unpaid order of member 1001 (P302 × 2 + express 6.00 = 50.00) and the pay screen for it at this amount */
    private Pay pay(String total) {
        return pay(total, SHOP_3);
    }

    /** the unpaid orders of member 1001 that these shop summaries submit, and the pay screen for them at this amount */
    private Pay pay(String total, String summaries) {
        signedIn("1001");
        Map<String, Object> r = server("order/payconfirm.html", "defaultAddress", "2001", "defaultInvoice", "", "source", "1", "prtJson",
                "{\"summaries\":[" + summaries + "]}");
        // The server wraps the order numbers in single quotes, which are stripped before they go
        // into the intent and into later order lookups.
        orderNum = ((String) r.get("orderNum")).replace("'", "");
        Intent i = new Intent(Ui.context(), Pay.class).putExtra("order", orderNum).putExtra("total", total).putExtra("productName", "巧匠 活动扳手");
        Pay p = Robolectric.buildActivity(Pay.class, i).setup().get();
        Ui.settle();
        return p;
    }

    private int status() {
        return ((Number) order(orderNum).get("status")).intValue();
    }

    /** WeChat's answer, as the WeChat app brings it to the app's pay entry screen */
    private static void weChatAnswers(Intent open) {
        // The entry screen finishes as soon as it has handed the answer on, and Ui.settle lets Pay
        // react to it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, open).setup().get();
        assertTrue(entry.isFinishing());
        Ui.settle();
    }

    @Test
    public void weChatPayGetsAPrepayIdButNothingIsPaid() {
        Pay p = pay("50.00");
        assertEquals(orderNum, text(p, R.id.pay_ordernum));
        assertEquals("50.00", text(p, R.id.amount));
        assertTrue(((CheckBox) view(p, R.id.pay_weixin_checkbox)).isChecked());
        tap(p, R.id.pay_dopay);
        // The prepay request runs in the background, so the test waits until it leads to a started
        // activity.
        Ui.waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent open = shadowOf(p).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), open.getComponent().getClassName());
        // The intent Pay started carries no payment response, and Pay treats that as a cancel: a
        // failure dialog and the order still unpaid.
        weChatAnswers(open);
        Ui.waitFor(() -> dialog("支付失败") != null);
        assertEquals("用户取消支付", content(dialog("支付失败")));
        assertEquals("unpaid", 1, status());
        assertFalse(p.isFinishing());
    }

    @Test
    public void whenWeChatReportsPaidTheOrderCanBeOpened() {
        Pay p = pay("50.00");
        PayResp paid = new PayResp();
        // errCode 0 is the SDK's success code, written into the extras exactly as WeChat would
        // deliver it.
        paid.errCode = 0;
        Bundle extras = new Bundle();
        paid.toBundle(extras);
        weChatAnswers(new Intent(Ui.context(), WXPayEntryActivity.class).putExtras(extras));
        // Confirming the success dialog opens the order's details with the same order number and
        // closes Pay.
        press("支付成功", true);
        Intent detail = shadowOf(p).getNextStartedActivity();
        assertEquals(P_Center_B2C_OrderDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNum, detail.getStringExtra("orderNum"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void quickPayIsRefusedUnlessThePaymentServiceSaysPaid() {
        Pay p = pay("50.00");
        // The pay method checkboxes exclude one another, so choosing quick pay clears WeChat.
        tap(p, R.id.pay_kuaijiezhifu_checkbox);
        assertFalse(((CheckBox) view(p, R.id.pay_weixin_checkbox)).isChecked());
        tap(p, R.id.pay_dopay);
        Ui.waitFor(() -> dialog("支付失败") != null);
        assertEquals("用户取消支付", content(dialog("支付失败")));
        assertEquals(1, status());

        dialog("支付失败").dismiss();
        // Called before the retry; the next quick-pay attempt is then expected to reach the
        // success dialog instead of the failure.
        PayTask.payNext();
        tap(p, R.id.pay_dopay);
        // Even the cancel button of the success dialog closes Pay.
        press("支付成功", false);
        assertTrue(p.isFinishing());
    }

    @Test
    public void aChangedAmountIsShownAndPaidOnlyWhenAccepted() {
        // The screen is handed 45.00 for an order the server totals at 50.00, so paying first
        // raises the changed-amount dialog and shows 50.00.
        Pay p = pay("45.00");
        tap(p, R.id.pay_kuaijiezhifu_checkbox);
        tap(p, R.id.pay_dopay);
        Ui.waitFor(() -> dialog("订单状态变更") != null);
        assertEquals("订单金额已变更为 ¥50.00 是否现在付款？", content(dialog("订单状态变更")));
        assertEquals("50.00", text(p, R.id.amount));
        // Accepting goes on to pay the new amount, and without PayTask.payNext that ends in the
        // failure dialog.
        press("订单状态变更", true);
        Ui.waitFor(() -> dialog("支付失败") != null);
    }

    @Test
    public void offlinePayShowsTheBankAccountForAllOrdersOfTheCheckout() {
        // Shop 3's 50.00 + shop 2's 3 × 15.90 + 8.00 = 55.70, for 105.70 across two orders.
        Pay p = pay("105.70", SHOP_3 + ",{\"items\":[{\"num\":3,\"price\":15.90,\"productId\":\"P201\",\"PrtSkuId\":\"S2011\"}],"
                + "\"logostocsPrice\":\"8.00\",\"remark\":\"\",\"shopId\":\"2\"}");
        assertEquals("two orders", 2, orderNum.split(",").length);
        tap(p, R.id.pay_xianxia);
        PayOffline offline = Ui.next(p, PayOffline.class);
        // The bank details load in the background, so the test waits for the bank name before
        // reading the rest.
        Ui.waitFor(() -> text(offline, R.id.pay_offline_bankname).equals("示例银行上海分行"));
        assertEquals(orderNum, text(offline, R.id.pay_offline_ordernum));
        assertEquals("the orders' totals summed", "105.70", text(offline, R.id.pay_offline_amount));
        assertEquals("示例电工商城有限公司", text(offline, R.id.pay_offline_accountname));
        assertEquals("6222 0000 1111 2222 333", text(offline, R.id.pay_offline_bankaccount));
        tap(offline, R.id.mmb_h_back);
        assertTrue(offline.isFinishing());
    }
}
