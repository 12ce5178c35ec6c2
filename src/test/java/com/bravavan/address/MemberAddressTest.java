/*
 * Tests the member centre's own address list, reached by starting the app, tapping the fourth tab
 * and then the address entry. The @Before method builds that screen fresh for each test, with the
 * server reset and member 1001 signed in, so every test starts from the same two addresses. Tests
 * act on row buttons and the edit form, then check the list, the toast that answers a refused
 * save, and the server's copy through addresses().
 */
package com.bravavan.address;

import static com.bravavan.address.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.p_center.address.P_ReceiveAddress;
import com.bravavan.base.SystemInfo;
import com.bravavan.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member centre → 收货地址: list, add (with the region picker), edit, delete, set default. */
@RunWith(RobolectricTestRunner.class)
public class MemberAddressTest {

    private P_ReceiveAddress a;

    @Before
    public void open() {
        // Because memberAddresses() resets the server, no test sees another test's changes.
        a = memberAddresses();
    }

    /**
     * Joins every text in the list into one string, so a wait can look for a value anywhere in it.
     */
    private String listed() {
        return Ui.texts(view(a, R.id.addressListView)).toString();
    }

    @Test
    public void listsTheMembersAddressesWithTheDefaultMarked() {
        ListView lv = rows(a, R.id.addressListView, 2);
        assertEquals("张三", text(row(lv, 0), R.id.p_address_name));
        // The phone is shown masked, not as stored.
        assertEquals("138****0000", text(row(lv, 0), R.id.p_address_phone));
        assertEquals("上海市上海市浦东新区张江镇科苑路88号1号楼", text(row(lv, 0), R.id.adrrss));
        // The select_default label is what tells the default row apart from the others.
        assertEquals("默认地址", text(row(lv, 0), R.id.select_default));
        assertEquals("设为默认", text(row(lv, 1), R.id.select_default));
    }

    @Test
    public void addsAnAddressWithARegionPickedDownToTheStreet() {
        rows(a, R.id.addressListView, 2);
        tap(a, R.id.addressList_btn_new);
        // Each pick waits for the next level to load, and the chosen names are joined into the
        // address field; here the region goes down to the street.
        tap(a, R.id.common_addressList_reAddress_layout);
        pick(a, "广东省");
        pick(a, "广州市");
        pick(a, "天河区");
        pick(a, "石牌街道");
        assertEquals("广东省广州市天河区石牌街道", text(a, R.id.common_editAddress_address));
        type(a, R.id.common_editAddress_receive, "王五");
        type(a, R.id.common_editAddress_mobile, "13700000001");
        type(a, R.id.common_editAddress_detailAddress, "体育西路1号");
        type(a, R.id.common_editAddress_zip, "510000");
        tap(a, R.id.common_editAddress_confirm);
        // The new address is appended as the last row and is not the default.
        ListView lv = rows(a, R.id.addressListView, 3);
        assertEquals("王五", text(row(lv, 2), R.id.p_address_name));
        assertEquals("广东省广州市天河区石牌街道体育西路1号", text(row(lv, 2), R.id.adrrss));
        assertEquals("设为默认", text(row(lv, 2), R.id.select_default));
    }

    @Test
    public void refusesAnAddressWithoutReceiverRegionOrAValidPhone() {
        rows(a, R.id.addressListView, 2);
        tap(a, R.id.addressList_btn_new);
        // Tapping confirm after each fix walks the checks in a fixed order: receiver, region, a
        // phone of either kind, mobile format, landline format, then detail address. Each refusal
        // shows one toast.
        tap(a, R.id.common_editAddress_confirm);
        assertEquals("收货人必填", toast());
        type(a, R.id.common_editAddress_receive, "王五");
        tap(a, R.id.common_editAddress_confirm);
        assertEquals("请选择地址", toast());
        tap(a, R.id.common_addressList_reAddress_layout);
        pick(a, "北京市");
        pick(a, "北京市");
        pick(a, "朝阳区");
        assertEquals("北京市北京市朝阳区", text(a, R.id.common_editAddress_address));
        tap(a, R.id.common_editAddress_confirm);
        assertEquals("手机号和固定电话必须选填一项", toast());
        type(a, R.id.common_editAddress_mobile, "1380000");
        tap(a, R.id.common_editAddress_confirm);
        assertEquals("手机号码格式不正确", toast());
        // Clearing the mobile lets the landline format be checked on its own.
        type(a, R.id.common_editAddress_mobile, "");
        type(a, R.id.common_editAddress_tel, "12345");
        tap(a, R.id.common_editAddress_confirm);
        assertEquals("固定电话格式不正确", toast());
        type(a, R.id.common_editAddress_tel, "010-12345678");
        tap(a, R.id.common_editAddress_confirm);
        assertEquals("请填写详细收货地址，否则您将无法收到您的商品", toast());
        // None of the refused saves reached the server.
        assertEquals(2, addresses().size());
    }

    @Test
    public void editsAnAddressFromItsRow() {
        ListView lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 1, R.id.edit_btn);
        // The form shows the region and the detail address in separate fields.
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区解放北路街道", text(a, R.id.common_editAddress_address));
        assertEquals("解放北路1号", text(a, R.id.common_editAddress_detailAddress));
        type(a, R.id.common_editAddress_receive, "李四");
        tap(a, R.id.common_editAddress_confirm);
        lv = rows(a, R.id.addressListView, 2);
        Ui.waitFor(() -> listed().contains("李四"));
        assertEquals("李四", addresses().get(1).get("receiver"));
        // Editing the receiver leaves the row's default flag unchanged.
        assertEquals("0", addresses().get(1).get("isDefault"));
    }

    /** the shop restarted while the form was open: it no longer knows the app's token and the save is refused */
    @Test
    public void aSaveTheShopRefusesShowsAHint() {
        ListView lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 1, R.id.edit_btn);
        type(a, R.id.common_editAddress_receive, "李四");
        // Replacing the stored token right before saving is what gets the save refused.
        SystemInfo.getInstance(Ui.context()).setToken("token-from-before-the-restart");
        tap(a, R.id.common_editAddress_confirm);
        Ui.waitFor(() -> "请求失败".equals(toast()));
        // The server kept the old receiver.
        assertTrue(!"李四".equals(addresses().get(1).get("receiver")));
    }

    @Test
    public void deletesAnAddressAfterConfirming() {
        ListView lv = rows(a, R.id.addressListView, 2);
        // Delete asks for confirmation first; after confirm the list reloads to one row and a
        // success toast shows.
        tapIn(lv, 1, R.id.delete_btn);
        confirm();
        rows(a, R.id.addressListView, 1);
        assertEquals("收货地址删除成功", toast());
        assertEquals(1, addresses().size());
    }

    @Test
    public void setsAnotherAddressAsDefault() {
        ListView lv = rows(a, R.id.addressListView, 2);
        tapIn(lv, 1, R.id.select_btn);
        // The server changes first and the row's label only after the list reloads, so both need
        // their own wait.
        Ui.waitFor(() -> "1".equals(addresses().get(1).get("isDefault")));
        lv = rows(a, R.id.addressListView, 2);
        Ui.waitFor(() -> "默认地址".equals(text(row(view(a, R.id.addressListView), 1), R.id.select_default)));
        assertEquals("设为默认", text(row(lv, 0), R.id.select_default));
        // The new default row is relabelled and its image is also set to selected.
        assertTrue(row(lv, 1).findViewById(R.id.choose_address_img).isSelected());
    }
}
