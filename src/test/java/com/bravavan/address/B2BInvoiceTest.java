/*
 * Drives the invoice row of the B2B order-confirm screen through Robolectric. picker() resets the
 * seed data, signs member 1001 in, builds the confirm activity for a fixed order number and opens
 * the B2B_Invoice picker from it. Each test taps inside that picker and then checks two things:
 * what the picker hands back, and what the server now stores, read through invoices(). The picker
 * returns result code 4 with a serialized CmallInvoice, or no intent at all for no invoice.
 * answer() has to follow returned() so that the confirm screen receives the result before its text
 * is read.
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
import com.bravavan._ui.p_center.address.ReceiveAddress;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Order_Confirm;
import com.bravavan._ui.p_center.invoice.B2B_Invoice;
import com.bravavan.jbean.b2border.CmallInvoice;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** B2B order confirm → 发票: no invoice or a general / VAT invoice (code 4); add, edit, delete them. */
@RunWith(RobolectricTestRunner.class)
public class B2BInvoiceTest {

    private P_Center_B2B_Order_Confirm order;

    /** 确认订单 of a B2B order: its invoice row (no invoice at first) */
    private B2B_Invoice picker() {
        // Reset and sign-in come before the activity is built, so the confirm screen loads against
        // fresh seed data.
        signedIn("1001");
        order = Robolectric.buildActivity(P_Center_B2B_Order_Confirm.class,
                new Intent(Ui.context(), P_Center_B2B_Order_Confirm.class).putExtra("orderNum", "DD202405120001")).setup().get();
        // The no-invoice text means the order has loaded; tapping the row before that could open
        // the picker without the order's data.
        Ui.waitFor(() -> text(order, R.id.p_order_confirm_invoice).startsWith("不需要发票"));
        return open(order, R.id.p_order_confirm_layout_invoice, B2B_Invoice.class);
    }

    /**
     * Asserts that the picker has already finished with code 4. A missing result intent, which is
     * how choosing no invoice returns, comes back as null.
     */
    private static CmallInvoice returned(B2B_Invoice a) {
        assertTrue("the invoice screen closed", a.isFinishing());
        assertEquals(4, shadowOf(a).getResultCode());
        Intent i = shadowOf(a).getResultIntent();
        return i == null ? null : (CmallInvoice) i.getSerializableExtra("invoice");
    }

    /**
     * Reads the invoice list from the server rather than from the screen, so saves and deletes are
     * checked where they persist.
     */
    private static List<Map<String, Object>> invoices() {
        return stored("inquiry/invoiceList_b2b.html", "invoiceList");
    }

    @Test
    public void choosingAnInvoiceAndItsAddressPutsThemOnTheOrderAndNoInvoiceTakesItOff() {
        B2B_Invoice a = picker();
        // rows() waits for exactly one adapter row, the seeded invoice.
        ListView lv = rows(a, R.id.invoice_list, 1);
        assertTrue(((CheckBox) view(a, R.id.invoice_list_needless_check)).isChecked());
        assertEquals("增值税发票 :", text(row(lv, 0), R.id.invoice_title));
        // Ticking the row's own check closes the picker at once, so returned() needs no wait.
        tapIn(lv, 0, R.id.invoice_check);
        CmallInvoice got = returned(a);
        assertEquals("2201", got.getInvoiceId().toString());
        assertEquals("91310000000000000X", got.getTaxCode());
        // Without delivering the result, the confirm screen's invoice text would stay at no
        // invoice.
        answer(order, a);
        assertEquals("增值税发票：上海示例机电工程有限公司", text(order, R.id.p_order_confirm_invoice));

        // The invoice address row opens the shared ReceiveAddress picker; row 1 is the second
        // seeded address.
        ReceiveAddress addresses = open(order, R.id.p_order_confirm_layout_invoiceaddress, ReceiveAddress.class);
        tapRow(rows(addresses, R.id.addressListView, 2), 1);
        answer(order, addresses);
        assertTrue(text(order, R.id.p_order_confirm_invoiceReceiveAddress).contains("新疆维吾尔自治区乌鲁木齐市天山区"));

        // When the picker is reopened, the chosen row's cb_check is selected and the no-invoice
        // box is cleared, so the choice was kept.
        a = open(order, R.id.p_order_confirm_layout_invoice, B2B_Invoice.class);
        lv = rows(a, R.id.invoice_list, 1);
        assertTrue(row(lv, 0).findViewById(R.id.cb_check).isSelected());
        assertFalse(((CheckBox) view(a, R.id.invoice_list_needless_check)).isChecked());
        // The no-invoice row closes with code 4 but no intent, so returned() yields null.
        tap(a, R.id.invoice_list_needless);
        assertNull(returned(a));
        answer(order, a);
        assertEquals("不需要发票", text(order, R.id.p_order_confirm_invoice));
    }

    @Test
    public void addsAVatInvoiceOnlyWithAllItsDetails() {
        B2B_Invoice a = picker();
        rows(a, R.id.invoice_list, 1);
        tap(a, R.id.invoice_list_new);
        // The VAT section stays hidden on a new form until rb2 is selected.
        assertFalse(view(a, R.id.invoice_edit_layout).isShown());
        tap(a, R.id.invoice_edit_rb2);
        assertTrue(view(a, R.id.invoice_edit_layout).isShown());
        type(a, R.id.invoice_edit_name, "广州示例电气有限公司");
        // Save is refused with a toast while a required field is empty. The first refusal names
        // the company field and the later one the bank account, so fields are checked one at a
        // time.
        tap(a, R.id.invoice_edit_saveBtn);
        assertEquals("公司名称必填", toast());
        type(a, R.id.invoice_edit_company, "广州示例电气有限公司");
        type(a, R.id.invoice_edit_taxcode, "91440000000000000Y");
        type(a, R.id.invoice_edit_regaddress, "广州市天河区体育西路1号");
        type(a, R.id.invoice_edit_tel, "020-87654321");
        type(a, R.id.invoice_edit_bank, "示例银行天河支行");
        tap(a, R.id.invoice_edit_saveBtn);
        assertEquals("开户行帐号必填", toast());
        type(a, R.id.invoice_edit_bankaccount, "6222000033334444");
        tap(a, R.id.invoice_edit_saveBtn);
        // After the accepted save the list reloads to two rows, with the new invoice appended at
        // index 1, the same index it has on the server.
        ListView lv = rows(a, R.id.invoice_list, 2);
        assertEquals("广州示例电气有限公司", text(row(lv, 1), R.id.invoice_name));
        Map<String, Object> saved = invoices().get(1);
        assertEquals("2", saved.get("type"));
        assertEquals("6222000033334444", saved.get("bankAccount"));
    }

    @Test
    public void editingTurnsAVatInvoiceIntoAGeneralOne() {
        B2B_Invoice a = picker();
        ListView lv = rows(a, R.id.invoice_list, 1);
        // Editing fills the form with the stored VAT details, including the bank.
        tapIn(lv, 0, R.id.invoice_edit);
        assertTrue(view(a, R.id.invoice_edit_layout).isShown());
        assertEquals("示例银行张江支行", text(a, R.id.invoice_edit_bank));
        // Selecting rb1 hides the VAT fields; saving then stores type 1.
        tap(a, R.id.invoice_edit_rb1);
        assertFalse(view(a, R.id.invoice_edit_layout).isShown());
        tap(a, R.id.invoice_edit_saveBtn);
        lv = rows(a, R.id.invoice_list, 1);
        // Looks the list up again inside the wait instead of reusing lv, so each poll reads the
        // rows as they are now.
        Ui.waitFor(() -> "普通发票 :".equals(text(row(view(a, R.id.invoice_list), 0), R.id.invoice_title)));
        assertEquals("1", invoices().get(0).get("type"));
    }

    @Test
    public void deletingAnInvoiceThatIsNotChosenReloadsTheList() {
        B2B_Invoice a = picker();
        ListView lv = rows(a, R.id.invoice_list, 1);
        // Deleting asks for confirmation first, and confirm() presses its button.
        tapIn(lv, 0, R.id.delete);
        confirm();
        rows(a, R.id.invoice_list, 0);
        // This invoice was not on the order, so the picker stays open on an empty list instead of
        // closing.
        assertFalse(a.isFinishing());
        assertEquals(0, invoices().size());
    }
}
