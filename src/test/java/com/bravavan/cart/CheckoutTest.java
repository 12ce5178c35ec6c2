/*
 * Carries a seeded cart through checkout: the order confirmation screen, its address, delivery,
 * invoice and remark choices, the submit that opens Pay, and the buy-now path. checkout seeds one
 * line each from two shops, opens the cart tab and taps checkout; the tests then read the Clearing
 * screen. Address and invoice pickers are answered with receiveResult instead of running the
 * picker screens. choose opens a shop's delivery dialog, lists what it offers and may pick one.
 * Submitted orders are read back from the server with order.
 */
package com.bravavan.cart;

import static com.bravavan.cart.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.cart.Clearing;
import com.bravavan._ui.cart.ClearingDirectBuy;
import com.bravavan._ui.cart.Pay;
import com.bravavan._ui.p_center.address.ReceiveAddress;
import com.bravavan._ui.p_center.invoice.Invoice;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.jbean.order.SsoInvoice;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.support.Ui;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** 去结算 → order confirmation (address, delivery per shop, invoice, remark, totals) → submit → Pay; and buy now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CheckoutTest {

    /** the cart (P101 × 1 from shop 1, P201 × 3 from shop 2), all selected, checked out */
    private static Clearing checkout(String memberId) {
        signedIn(memberId);
        addToCart("P101", "S1011", "1", 1);
        addToCart("P201", "S2011", "2", 3);
        Sysmain main = Ui.startApp();
        tap(((LinearLayout) view(main, R.id.sysmain_tab_bar)).getChildAt(2));
        cartList(main, 2);
        // 1280.00 for P101 + 3 × 15.90 = 47.70 for P201 gives 1327.70, and the wait also confirms
        // that every line is selected.
        Ui.waitFor(() -> text(main, R.id.cart_total).equals("1327.70"));
        tap(main, R.id.cart_clearing);
        // Ui.next returns the Clearing activity that the checkout tap started.
        return Ui.next(main, Clearing.class);
    }

    /**
     * The delivery text of a shop row names the chosen option and its fee.
     */
    private static String delivery(ListView shops, int shop) {
        return text(row(shops, shop), R.id.clearing_delivery_name);
    }

    /** opens the delivery choices of a shop, picks the one named so, and returns all the names offered */
    private static String choose(ListView shops, int shop, String name) {
        tap(row(shops, shop).findViewById(R.id.clearing_delivery_layout));
        Dialog d = dialog("LogisticsDialog");
        ListView options = d.findViewById(R.id.logistics_dailog_listview);
        StringBuilder all = new StringBuilder();
        int pick = -1;
        // Names are joined in the dialog's order, so the assertions also fix that order.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            String n = text(row(options, i), R.id.logistics_company_text);
            all.append(i == 0 ? "" : ", ").append(n);
            if (n.equals(name)) pick = i;
        }
        // A name that matches nothing (for example "") cancels the dialog, so choose can just list
        // the options without changing the choice.
        if (pick < 0) d.cancel();
        else options.performItemClick(row(options, pick), pick, pick);
        // The 500 ms idle lets the dialog close and the row text refresh before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Ui.settle();
        return all.toString();
    }

    @Test
    public void theCartIsConfirmedWithDeliveryPerShopAndSubmittedAsOrders() {
        Clearing c = checkout("1001");
        // 1327.70 for the goods + 70.00 for shop 1's 物流 + 8.00 for shop 2's express = 1405.70.
        Ui.waitFor(() -> text(c, R.id.clearing_total).equals("1405.70"));
        assertEquals("张三", text(c, R.id.clearing_address_name));
        assertEquals("上海市上海市浦东新区张江镇科苑路88号1号楼", text(c, R.id.clearing_address_fulladdress));
        assertEquals("无", text(c, R.id.clearing_invoice));
        assertEquals("去结算(2)", text(c, R.id.cart_clearing));
        ListView shops = view(c, R.id.clearing_shop_list);
        assertEquals("华缆电线旗舰店", text(row(shops, 0), R.id.clearing_shop_name));
        assertEquals("共1件商品  小计: ¥1280.00", text(row(shops, 0), R.id.clearing_shop_subtotal));
        assertEquals("物流 70.00元", delivery(shops, 0));
        assertEquals("快递 8.00元", delivery(shops, 1));

        // Switching shop 1 to EMS 140.00 raises the total by 70.00 to 1475.70.
        assertEquals("快递 84.00元, EMS 140.00元, 物流 70.00元", choose(shops, 0, "EMS 140.00元"));
        assertEquals("1475.70", text(c, R.id.clearing_total));
        assertEquals("EMS 140.00元", delivery(shops, 0));

        tap(c, R.id.clearing_edit_address);
        Intent picker = shadowOf(c).getNextStartedActivity();
        assertEquals(ReceiveAddress.class.getName(), picker.getComponent().getClassName());
        // Gson reads this object despite its unquoted names and single-quoted values.
        SsoMemberAddress xinjiang = new Gson().fromJson("{addressId:2002,receiver:'张三',mobile:'13800000000',province:'新疆维吾尔自治区',"
                + "city:'乌鲁木齐市',area:'天山区',addressName:'解放北路街道',fullAddress:'解放北路1号',isDefault:'0'}", SsoMemberAddress.class);
        // Request code 3 with an "address" extra is how the screen takes the picked address back.
        shadowOf(c).receiveResult(picker, 3, new Intent().putExtra("address", xinjiang));
        // A new address makes the screen fetch fees again, and shop 1 goes back to the cheapest
        // option, so the test waits for both the address text and that delivery text.
        Ui.waitFor(() -> text(c, R.id.clearing_address_fulladdress).startsWith("新疆") && delivery(shops, 0).equals("物流 70.00元"));
        // Only the express fee depends on the province here; 物流 stays cheapest, so the total
        // returns to 1405.70.
        assertEquals("the province's own express fee", "快递 217.00元, EMS 140.00元, 物流 70.00元", choose(shops, 0, ""));
        assertEquals("1405.70", text(c, R.id.clearing_total));

        tap(c, R.id.clearing_invoice_layout);
        Intent invoices = shadowOf(c).getNextStartedActivity();
        assertEquals(Invoice.class.getName(), invoices.getComponent().getClassName());
        SsoInvoice company = new Gson().fromJson("{invoiceId:2101,invoiceTitle:'2',name:'上海示例机电工程有限公司'}", SsoInvoice.class);
        // Request code 4 with an "invoice" extra returns the chosen invoice; invoiceTitle '2' is
        // shown as a company invoice under its name.
        shadowOf(c).receiveResult(invoices, 4, new Intent().putExtra("invoice", company));
        assertEquals("公司发票: 上海示例机电工程有限公司", text(c, R.id.clearing_invoice));

        ((EditText) row(shops, 1).findViewById(R.id.clearing_remark)).setText("请周末送货");
        tap(c, R.id.cart_clearing);
        Ui.waitFor(c::isFinishing);
        Intent pay = shadowOf(c).getNextStartedActivity();
        assertEquals(Pay.class.getName(), pay.getComponent().getClassName());
        // One order is made per shop, and their numbers come comma-joined in the "order" extra.
        String[] orders = pay.getStringExtra("order").split(",");
        assertEquals(2, orders.length);
        assertEquals("1405.70", pay.getStringExtra("total"));
        assertEquals("华缆 YJV 0.6/1kV 铜芯低压电力电缆,明光 LED球泡灯 E27螺口", pay.getStringExtra("productName"));
        // orders[1] is shop 2's order, which carries the remark typed into its row.
        Map<String, Object> second = order(orders[1]);
        assertEquals("请周末送货", second.get("remark"));
        assertEquals("unpaid", 1, ((Number) second.get("status")).intValue());
        // Submitting removes the ordered lines from the server's cart.
        assertEquals("", cartOnServer());
    }

    @Test
    public void withoutAnAddressTheFeesAreWorkedOutInTheAppAndSubmitWaits() {
        // Member 1002 has no saved address, so the screen shows its no-address layout.
        Clearing c = checkout("1002");
        Ui.waitFor(() -> view(c, R.id.clearing_noAddress_layout).isShown());
        ListView shops = view(c, R.id.clearing_shop_list);
        assertEquals("1405.70", text(c, R.id.clearing_total));
        // Fees worked out in the app print one decimal ("70.0") where the server's print two
        // ("70.00"), yet the total is the same 1405.70.
        assertEquals("物流 70.0元", delivery(shops, 0));
        assertEquals("快递 8.0元", delivery(shops, 1));
        // Without an address, submit only toasts and the screen stays open.
        tap(c, R.id.cart_clearing);
        assertEquals("请选择收货地址", toast());
        assertFalse(c.isFinishing());
    }

    private static ClearingDirectBuy buyNow(String prtId, String shopId, String skuId, String num) {
        // Buy now receives the product, shop, SKU and quantity as extras; productName simply
        // reuses the product id.
        Intent i = new Intent(Ui.context(), ClearingDirectBuy.class).putExtra("prtId", prtId).putExtra("shopId", shopId)
                .putExtra("prtSkuId", skuId).putExtra("productName", prtId).putExtra("num", num);
        ClearingDirectBuy d = Robolectric.buildActivity(ClearingDirectBuy.class, i).setup().get();
        Ui.settle();
        return d;
    }

    @Test
    public void buyingNowConfirmsTheProductAndSubmitsItsOrder() {
        signedIn("1001");
        ClearingDirectBuy d = buyNow("P302", "3", "S3021", "2");
        // 2 × 22.00 + 6.00 express = 50.00.
        Ui.waitFor(() -> text(d, R.id.clearing_total).equals("50.00"));
        assertEquals("无需发票", text(d, R.id.clearing_invoice));
        assertEquals("张三", text(d, R.id.clearing_address_name));
        tap(d, R.id.cart_clearing);
        Ui.waitFor(d::isFinishing);
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals("50.00", pay.getStringExtra("total"));
        Map<String, Object> o = order(pay.getStringExtra("order"));
        // The submitted order keeps the delivery fee as the string "6.00".
        assertEquals("6.00", o.get("logisticsPrice"));
        assertEquals("unpaid", 1, ((Number) o.get("status")).intValue());
    }

    @Test
    public void buyingMoreThanTheStockSaysWhy() {
        signedIn("1001");
        // 16 asks for one more than the 15 left, so the server's reason shows as a toast and the
        // address section never appears.
        ClearingDirectBuy d = buyNow("P101", "1", "S1012", "16");
        Ui.waitFor(() -> "库存不足，仅剩15卷".equals(toast()));
        assertFalse(view(d, R.id.clearing_address_layout).isShown());
    }

    /** the stock sells out between the confirmation and the submit: the server's reason shows and the screen is free again */
    @Test
    public void aSubmitTheServerRefusesSaysWhy() {
        signedIn("1001");
        ClearingDirectBuy d = buyNow("P302", "3", "S3021", "2");
        Ui.waitFor(() -> text(d, R.id.clearing_total).equals("50.00"));
        // Another order placed directly on the server takes 89 of S3021, leaving too few for this
        // screen's 2; the field names in the JSON are written as the server reads them.
        assertEquals("1", server("order/payconfirm.html", "defaultAddress", "2001", "defaultInvoice", "", "prtJson",
                "{\"summaries\":[{\"shopId\":\"3\",\"logostocsPrice\":\"6.00\",\"items\":[{\"productId\":\"P302\",\"PrtSkuId\":\"S3021\",\"num\":\"89\"}]}]}")
                .get("result"));
        tap(d, R.id.cart_clearing);
        Ui.waitFor(() -> "库存不足，仅剩1把".equals(toast()));
        assertFalse(d.isFinishing());
        // dialog returns null when nothing showing has the loading text as its title.
        assertEquals("no loading dialog left", null, dialog(Ui.context().getString(R.string.mmb_loading)));
    }

    @Test
    public void theBackOfTheHeaderClosesTheConfirmation() {
        signedIn("1001");
        ClearingDirectBuy d = buyNow("P302", "3", "S3021", "1");
        // layout_over is the header's back area, and it closes the screen.
        tap(d, R.id.layout_over);
        assertTrue(d.isFinishing());
    }
}
