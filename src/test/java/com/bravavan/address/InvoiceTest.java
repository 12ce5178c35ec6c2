/*
 * Covers the B2C invoice picker opened from the direct-buy order confirmation. picker() builds the
 * order for member 1001 and opens Invoice. pickerWithTheInvoiceChosen() first ticks the seeded
 * invoice, delivers it with answer() and reopens the picker, so tests can start from an order that
 * already carries an invoice. Results come back with code 4 and an SsoInvoice, or with no intent
 * for no invoice, and saved rows are checked against the server through invoices().
 */
package com.bravavan.address;

import static com.bravavan.address.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.cart.ClearingDirectBuy;
import com.bravavan._ui.p_center.invoice.Invoice;
import com.bravavan.jbean.order.SsoInvoice;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout → 发票 row: no invoice or one of the member's B2C invoices (code 4); add, edit, delete them. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private ClearingDirectBuy order;

    /** the order confirmation's invoice row (no invoice at first) */
    private Invoice picker() {
        order = buyNow("1001");
        return open(order, R.id.clearing_invoice_layout, Invoice.class);
    }

    /** the first invoice chosen for the order, then the invoice row opened again */
    private Invoice pickerWithTheInvoiceChosen() {
        Invoice a = picker();
        // Ticking closes the picker. answer() must run before reopening so that the order holds
        // the invoice and the picker shows it selected.
        tapIn(rows(a, R.id.invoiceListView, 1), 0, R.id.invoice_check);
        answer(order, a);
        return open(order, R.id.clearing_invoice_layout, Invoice.class);
    }

    /**
     * Asserts finishing and code 4 immediately, so callers reach it only after a tap that closes
     * the picker or after their own wait.
     */
    private static SsoInvoice returned(Invoice a) {
        assertTrue("the invoice screen closed", a.isFinishing());
        assertEquals(4, shadowOf(a).getResultCode());
        Intent i = shadowOf(a).getResultIntent();
        return i == null ? null : (SsoInvoice) i.getSerializableExtra("invoice");
    }

    private static java.util.List<java.util.Map<String, Object>> invoices() {
        return stored("pcenter/memberB2CInvoiceList.html", "memberB2CInvoiceList");
    }

    @Test
    public void choosingAnInvoicePutsItOnTheOrder() {
        Invoice a = picker();
        ListView lv = rows(a, R.id.invoiceListView, 1);
        assertTrue(((CheckBox) view(a, R.id.invoice_list_needless_check)).isChecked());
        assertEquals("公司 :", text(row(lv, 0), R.id.invoice_title));
        tapIn(lv, 0, R.id.invoice_check);
        SsoInvoice got = returned(a);
        assertEquals("2101", got.getInvoiceId().toString());
        assertEquals("上海示例机电工程有限公司", got.getName());
        answer(order, a);
        assertEquals("公司发票: 上海示例机电工程有限公司", text(order, R.id.clearing_invoice));
    }

    @Test
    public void choosingNoInvoiceTakesItOffTheOrder() {
        Invoice a = pickerWithTheInvoiceChosen();
        ListView lv = rows(a, R.id.invoiceListView, 1);
        // When the picker is reopened, the order's invoice shows as selected and the no-invoice
        // box is unticked.
        assertTrue(row(lv, 0).findViewById(R.id.cb_check).isSelected());
        assertFalse(((CheckBox) view(a, R.id.invoice_list_needless_check)).isChecked());
        tap(a, R.id.invoice_list_needless);
        assertNull(returned(a));
        answer(order, a);
        assertEquals("无需发票", text(order, R.id.clearing_invoice));
    }

    @Test
    public void addsAPersonalInvoiceOnceItHasATitle() {
        Invoice a = picker();
        rows(a, R.id.invoiceListView, 1);
        tap(a, R.id.invoice_list_new);
        // An empty title is refused with a toast before anything is saved.
        tap(a, R.id.invoice_edit_submit);
        assertEquals("发票抬头必填", toast());
        type(a, R.id.invoice_edit_name, "王五");
        tap(a, R.id.invoice_edit_submit);
        // The saved invoice is appended at index 1 and listed as personal, and the server stores
        // its invoiceTitle as 1.
        ListView lv = rows(a, R.id.invoiceListView, 2);
        assertEquals("个人 :", text(row(lv, 1), R.id.invoice_title));
        assertEquals("王五", text(row(lv, 1), R.id.invoice_name));
        assertEquals("1", invoices().get(1).get("invoiceTitle"));
    }

    @Test
    public void editingACompanyInvoiceKeepsItsType() {
        Invoice a = picker();
        ListView lv = rows(a, R.id.invoiceListView, 1);
        tapIn(lv, 0, R.id.invoice_edit);
        assertEquals("上海示例机电工程有限公司", text(a, R.id.invoice_edit_name));
        // The company invoice opens with rb2 checked, and saving keeps invoiceTitle 2 on the
        // server.
        assertTrue(((CheckBox) view(a, R.id.invoice_edit_rb2)).isChecked());
        type(a, R.id.invoice_edit_name, "上海示例贸易有限公司");
        tap(a, R.id.invoice_edit_submit);
        lv = rows(a, R.id.invoiceListView, 1);
        // Polls a fresh lookup of the list, since the name changes only after the reload.
        Ui.waitFor(() -> "上海示例贸易有限公司".equals(text(row(view(a, R.id.invoiceListView), 0), R.id.invoice_name)));
        assertEquals("2", invoices().get(0).get("invoiceTitle"));
    }

    @Test
    public void deletingTheChosenInvoiceClosesWithNoInvoice() {
        Invoice a = pickerWithTheInvoiceChosen();
        ListView lv = rows(a, R.id.invoiceListView, 1);
        // Deleting the invoice the order carries closes the picker with no result intent instead
        // of reloading the list.
        tapIn(lv, 0, R.id.delete);
        confirm();
        // The close follows the delete round-trip, so this waits before returned() asserts it.
        Ui.waitFor(a::isFinishing);
        assertNull(returned(a));
        assertEquals(0, invoices().size());
    }

    @Test
    public void headerBackLeavesTheEditFormThenTheScreen() {
        Invoice a = picker();
        rows(a, R.id.invoiceListView, 1);
        tap(a, R.id.invoice_list_new);
        // The first header back goes from the form to the list. Only a second one finishes the
        // picker, and it does so with result code 2 rather than 4.
        tap(a, R.id.mHeaderLeft);
        rows(a, R.id.invoiceListView, 1);
        assertFalse(a.isFinishing());
        tap(a, R.id.mHeaderLeft);
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
    }
}
