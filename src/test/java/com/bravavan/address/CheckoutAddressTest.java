/*
 * Exercises the address picker reached from the direct-buy order confirmation. picker() resets the
 * seed data, signs in the given member through buyNow() and taps the order's address row to start
 * ReceiveAddress. Tests choose, add, edit or delete addresses there. They check the
 * SsoMemberAddress handed back with result code 3 through returned(), compare it with the server's
 * list from addresses(), and pass the result on with answer() before reading the order's address
 * text.
 */
package com.bravavan.address;

import static com.bravavan.address.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.cart.ClearingDirectBuy;
import com.bravavan._ui.p_center.address.ReceiveAddress;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Order confirmation → 收货地址 row: choose an address and return it (code 3); add, edit, delete there. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {

    private ClearingDirectBuy order;

    /**
     * Member 1001 has two seeded addresses. 1002 has none, which sends the picker straight to the
     * new-address form.
     */
    private ReceiveAddress picker(String memberId) {
        order = buyNow(memberId);
        return open(order, R.id.clearing_edit_address, ReceiveAddress.class);
    }

    /** the address the picker handed back with result code 3 */
    private static SsoMemberAddress returned(ReceiveAddress a) {
        // Waits for the picker to finish because, after a submit, it closes only once the save has
        // been answered; a refused save keeps it open.
        Ui.waitFor(a::isFinishing);
        assertEquals(3, shadowOf(a).getResultCode());
        return (SsoMemberAddress) shadowOf(a).getResultIntent().getSerializableExtra("address");
    }

    @Test
    public void choosingAnAddressPutsItOnTheOrder() {
        ReceiveAddress a = picker("1001");
        ListView lv = rows(a, R.id.addressListView, 2);
        assertEquals("默认 上海市上海市浦东新区张江镇科苑路88号1号楼", text(row(lv, 0), R.id.address));
        // The tick follows the address currently on the order, not just the default: after row 1
        // is chosen, the tick moves to row 1.
        assertTrue("the order's address is ticked", ((CompoundButton) row(lv, 0).findViewById(R.id.cb_default)).isChecked());
        assertFalse(((CompoundButton) row(lv, 1).findViewById(R.id.cb_default)).isChecked());
        // A plain row tap selects that address and closes the picker with it.
        tapRow(lv, 1);
        assertEquals("2002", returned(a).getAddressId().toString());
        answer(order, a);
        Ui.waitFor(() -> text(order, R.id.clearing_address_fulladdress).startsWith("新疆维吾尔自治区"));

        a = open(order, R.id.clearing_edit_address, ReceiveAddress.class);
        lv = rows(a, R.id.addressListView, 2);
        assertTrue(((CompoundButton) row(lv, 1).findViewById(R.id.cb_default)).isChecked());
        // Tapping the tick area of row 0 returns that address, id 2001, in the same way as a row
        // tap.
        tapIn(lv, 0, R.id.ll_default);
        assertEquals("2001", returned(a).getAddressId().toString());
    }

    @Test
    public void addingAnAddressPutsTheSavedOneOnTheOrder() {
        ReceiveAddress a = picker("1001");
        rows(a, R.id.addressListView, 2);
        tap(a, R.id.addressList_btn_new);
        // A new address has no delete button.
        assertFalse(view(a, R.id.address_edit_delete).isShown());
        type(a, R.id.common_editAddress_receive, "王五");
        type(a, R.id.common_editAddress_tel, "020-87654321");
        type(a, R.id.common_editAddress_detailAddress, "科技园1号");
        // The region picker goes province, city, district, and each pick() waits for its level's
        // list to load.
        tap(a, R.id.common_editAddress_address_layout);
        pick(a, "广东省");
        pick(a, "深圳市");
        pick(a, "南山区");
        // Making the new address the default also clears the flag on the old default; the
        // isDefault check at index 0 confirms this.
        tap(a, R.id.common_editAddress_setDefault);
        tap(a, R.id.address_edit_submit);
        SsoMemberAddress got = returned(a);
        assertEquals("王五", got.getReceiver());
        assertEquals("1", got.getIsDefault());
        assertEquals(3, addresses().size());
        assertEquals("0", addresses().get(0).get("isDefault"));
        answer(order, a);
        Ui.waitFor(() -> text(order, R.id.clearing_address_fulladdress).equals("广东省深圳市南山区科技园1号"));
    }

    @Test
    public void editingAnAddressReturnsTheEditedOneAndBackReturnsToTheList() {
        ReceiveAddress a = picker("1001");
        ListView lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 1, R.id.address_edit);
        assertEquals("0991-1234567", text(a, R.id.common_editAddress_tel));
        // Header back leaves the form for the list without closing the picker.
        tap(a, R.id.address_edit_header_back);
        assertFalse(a.isFinishing());
        lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 1, R.id.address_edit);
        type(a, R.id.common_editAddress_detailAddress, "解放北路2号");
        tap(a, R.id.address_edit_submit);
        // The returned fullAddress is just the typed detail text, and the server stores the same
        // value.
        assertEquals("解放北路2号", returned(a).getFullAddress());
        assertEquals("解放北路2号", addresses().get(1).get("fullAddress"));
    }

    @Test
    public void aRefusedSaveClosesTheSpinnerAndKeepsTheForm() {
        ReceiveAddress a = picker("1001");
        ListView lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 1, R.id.address_edit);
        // server() sends the delete request itself, so the screen still holds the form of an
        // address that is gone and its save gets refused.
        server("pcenter/deleteMemberAddress.html?addressId=" + addresses().get(1).get("addressId"));// deleted meanwhile on another device
        tap(a, R.id.address_edit_submit);
        // Even when the save fails, the progress dialog must be dismissed and the picker must stay
        // on the form.
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        assertTrue(view(a, R.id.address_edit_submit).isShown());
    }

    @Test
    public void deletingAnAddressGoesBackToTheListAndTheDefaultOneCannotBeDeleted() {
        ReceiveAddress a = picker("1001");
        ListView lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 0, R.id.address_edit);
        // The default address's form hides delete, while the second address's form shows it.
        assertFalse(view(a, R.id.address_edit_delete).isShown());
        tap(a, R.id.address_edit_header_back);
        lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 1, R.id.address_edit);
        tap(a, R.id.address_edit_delete);
        // After a confirmed delete the picker goes back to a one-row list instead of closing.
        confirm();
        rows(a, R.id.addressListView, 1);
        assertFalse(a.isFinishing());
        assertEquals(1, addresses().size());
    }

    @Test
    public void aMemberWithoutAddressesGetsTheNewAddressForm() {
        ReceiveAddress a = picker("1002");
        // With no addresses the picker opens on the form itself, so the wait is for the submit
        // button, not for list rows.
        Ui.waitFor(() -> a.findViewById(R.id.address_edit_submit) != null && a.findViewById(R.id.address_edit_submit).isShown());
        tap(a, R.id.address_edit_submit);
        // Submitting the empty form is refused with the receiver checked first.
        assertEquals("收货人必填", toast());
    }
}
