/*
 * Robolectric tests of the cart, both as Sysmain's tab and as the standalone Cart screen. Each
 * test sets the member and the server's cart through Shop's static helpers (signedIn, addToCart,
 * cartOnServer). It then opens the screen, waits for the list with cartList, taps rows and
 * checkboxes, and checks totals, the badge, toasts and the server's cart. addToCart's last
 * argument is the quantity. The totals below fit P101 at 1280.00, P201 at 15.90 and P203 at 6.50.
 */
package com.bravavan.cart;

import static com.bravavan.cart.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.cart.Cart;
import com.bravavan._ui.cart.CartFragment;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.p_center.Login;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.support.Ui;
import com.bravavan.utils.SerializableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The cart tab (and the Cart screen): lines by shop, selection and totals, quantities, delete, go shopping. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CartTest {

    /** the app from its start, on its cart tab */
    private static Sysmain cartTab() {
        // Ui.startApp builds Sysmain from launch; tab bar child 2 is the cart tab, after home and
        // category.
        Sysmain main = Ui.startApp();
        tap(((LinearLayout) view(main, R.id.sysmain_tab_bar)).getChildAt(2));
        return main;
    }

    private static boolean checked(android.view.View row, int id) {
        return ((CheckBox) row.findViewById(id)).isChecked();
    }

    @Test
    public void signedOutTheCartIsEmptyAndOffersToLogIn() {
        signedIn("");
        Sysmain main = cartTab();
        Ui.waitFor(() -> view(main, R.id.cart_empty).isShown());
        assertTrue(view(main, R.id.cart_login_tip).isShown());
        assertFalse(view(main, R.id.cart_content).isShown());
        assertFalse("no back bar on the tab", view(main, R.id.bar_back).isShown());
        tap(main, R.id.cart_register);
        // The register button starts Login as the next activity.
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linesAreListedByShopAllSelectedAndTotalled() {
        signedIn("1001");
        addToCart("P101", "S1011", "1", 1);
        addToCart("P201", "S2011", "2", 3);
        addToCart("P203", "S2031", "2", 5);
        Sysmain main = cartTab();
        // The 2 is the number of shops among the added lines: P101 in one, P201 and P203 in the
        // other. Single-shop tests pass 1.
        ExpandableListView lv = cartList(main, 2);
        // Group 0 holds P101's shop and group 1 holds P201 and P203; rows are addressed as
        // line(lv, group, child).
        assertEquals("华缆电线旗舰店", text(shop(lv, 0), R.id.cart_shop_name));
        assertEquals("明光照明专营店", text(shop(lv, 1), R.id.cart_shop_name));
        assertEquals("明光 LED球泡灯 E27螺口", text(line(lv, 1, 0), R.id.cart_goods_name));
        assertEquals("15.90", text(line(lv, 1, 0), R.id.cart_goods_price));
        assertEquals("3", text(line(lv, 1, 0), R.id.cart_goods_num));
        // 1280.00 + 3 × 15.90 + 5 × 6.50 = 1360.20; the checkout button counts selected lines, not
        // units, hence 3.
        Ui.waitFor(() -> text(main, R.id.cart_total).equals("1360.20"));
        assertEquals("去结算(3)", text(main, R.id.cart_clearing));
        assertTrue(((CheckBox) view(main, R.id.cart_checkbox_all)).isChecked());
        assertFalse(view(main, R.id.cart_login_tip).isShown());
        Ui.waitFor(() -> text(main, R.id.sysmain_cart_badge).equals("3"));

        // Unselecting P201 takes off 47.70, so 1360.20 - 47.70 = 1312.50. Its shop box and the all
        // box lose their check, while P203 stays selected.
        tap(line(lv, 1, 0).findViewById(R.id.cart_child_checkbox));
        assertEquals("1312.50", text(main, R.id.cart_total));
        assertEquals("去结算(2)", text(main, R.id.cart_clearing));
        assertFalse(((CheckBox) view(main, R.id.cart_checkbox_all)).isChecked());
        assertFalse(checked(shop(lv, 1), R.id.cart_parent_checkbox));
        assertTrue(checked(line(lv, 1, 1), R.id.cart_child_checkbox));

        // The shop box reselects both of its lines, which checks the all box again.
        tap(shop(lv, 1).findViewById(R.id.cart_parent_checkbox));
        assertEquals("1360.20", text(main, R.id.cart_total));
        assertTrue(((CheckBox) view(main, R.id.cart_checkbox_all)).isChecked());

        // Clearing every selection leaves a total of "0", and checkout is refused with a toast.
        tap(main, R.id.cart_checkbox_all);
        assertEquals("0", text(main, R.id.cart_total));
        assertFalse(checked(line(lv, 0, 0), R.id.cart_child_checkbox));
        tap(main, R.id.cart_clearing);
        assertEquals("请选择商品", toast());
    }

    @Test
    public void quantitiesChangeWithinStockAndReachTheServer() {
        signedIn("1001");
        addToCart("P101", "S1011", "1", 1);
        addToCart("P201", "S2011", "2", 3);
        Sysmain main = cartTab();
        ExpandableListView lv = cartList(main, 2);
        // One more P201 makes 4 × 15.90 = 63.60, and 1280.00 + 63.60 = 1343.60; the new quantity
        // is sent to the server.
        tap(line(lv, 1, 0).findViewById(R.id.cart_num_add));
        assertEquals("4", text(line(lv, 1, 0), R.id.cart_goods_num));
        assertEquals("1343.60", text(main, R.id.cart_total));
        Ui.waitFor(() -> cartOnServer().equals("P101 x 1, P201 x 4"));
        tap(line(lv, 0, 0).findViewById(R.id.cart_num_sub));
        assertEquals("the minimum quantity stays", "1", text(line(lv, 0, 0), R.id.cart_goods_num));

        // Tapping the quantity opens Cart_Number_Dialog, whose allowed range for P101 is 1 to 40.
        tap(line(lv, 0, 0).findViewById(R.id.cart_goods_num));
        Dialog d = dialog("Cart_Number_Dialog");
        assertEquals("可购买数量范围:1-40", ((android.widget.TextView) d.findViewById(R.id.txt_range)).getText().toString());
        EditText amount = d.findViewById(R.id.edit_quantity);
        amount.setText("");
        tap(d.findViewById(R.id.txt_plus));
        assertEquals("an emptied field counts from 0", "1", amount.getText().toString());
        // 41 is past the top of the range, so both confirm and plus are disabled.
        amount.setText("41");
        assertFalse(d.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(d.findViewById(R.id.txt_plus).isEnabled());
        amount.setText("2");
        tap(d.findViewById(R.id.btn_confirm));
        // The main looper is advanced 500 ms before the dialog is checked as closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(d.isShowing());
        assertEquals("2", text(line(lv, 0, 0), R.id.cart_goods_num));
        // 2 × 1280.00 + 63.60 = 2623.60.
        assertEquals("2623.60", text(main, R.id.cart_total));
        Ui.waitFor(() -> cartOnServer().equals("P101 x 2, P201 x 4"));
    }

    @Test
    public void deletingAsksFirstThenReloadsAndAnEmptyCartGoesShopping() {
        signedIn("1001");
        addToCart("P101", "S1011", "1", 1);
        addToCart("P201", "S2011", "2", 3);
        addToCart("P203", "S2031", "2", 5);
        Sysmain main = cartTab();
        ExpandableListView lv = cartList(main, 2);
        // With nothing selected, delete is refused with the same toast as checkout.
        tap(main, R.id.cart_checkbox_all);
        tap(main, R.id.cart_delete_item);
        assertEquals("请选择商品", toast());
        tap(line(lv, 1, 1).findViewById(R.id.cart_child_checkbox));
        tap(main, R.id.cart_delete_item);
        // Group 1 child 1 is P203; press(…, true) confirms the delete dialog.
        press("删除商品", true);
        // After the delete the cart reloads with only P201 left in group 1, and the badge drops to
        // two lines.
        Ui.waitFor(() -> lv.getExpandableListAdapter().getChildrenCount(1) == 1);
        assertEquals("P101 x 1, P201 x 3", cartOnServer());
        Ui.waitFor(() -> text(main, R.id.sysmain_cart_badge).equals("2"));

        // The reload selects every line again, so the second delete removes all of them.
        Ui.waitFor(() -> ((CheckBox) view(main, R.id.cart_checkbox_all)).isChecked());
        tap(main, R.id.cart_delete_item);
        press("删除商品", true);
        Ui.waitFor(() -> view(main, R.id.cart_empty).isShown());
        assertEquals("", cartOnServer());
        // On the tab, go shopping switches to home: the cart fragment is hidden and Sysmain stays
        // open.
        tap(main, R.id.cart_lets_go);
        CartFragment cart = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CartFragment) cart = (CartFragment) f;
        assertTrue("the home tab is shown again", cart.isHidden());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRefusedDeleteSaysWhyAndAReplyAfterTheScreenClosesIsDropped() throws Exception {
        signedIn("1001");
        addToCart("P201", "S2011", "2", 3);
        ActivityController<Cart> screen = Robolectric.buildActivity(Cart.class).setup();
        cartList(screen.get(), 1);
        Ui.settle();
        signedIn("1001"); // the server's cart is emptied meanwhile
        tap(screen.get(), R.id.cart_delete_item);
        press("删除商品", true);
        // The server refuses the delete; its message is toasted and the loading dialog is
        // dismissed.
        assertEquals("未找到要删除的商品", toast());
        assertEquals("the loading dialog is gone", null, dialog("加载中…"));

        // the reply reaches the screen, which closes before handling it
        addToCart("P201", "S2011", "2", 3);
        screen.pause().stop().destroy();
        ActivityController<Cart> again = Robolectric.buildActivity(Cart.class).setup();
        cartList(again.get(), 1);
        Ui.settle();
        tap(again.get(), R.id.cart_delete_item);
        // Confirmed by a direct click, so the main looper does not run and the reply cannot be
        // handled yet.
        dialog("删除商品").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Polls for up to 10 s, off the main looper, until the server has applied the delete.
        for (long end = System.currentTimeMillis() + 10000; !cartOnServer().isEmpty() && System.currentTimeMillis() < end; )
            Thread.sleep(5);
        Thread.sleep(300); // the reply now waits on the main thread, and the screen closes just after it
        // Ui.settle then runs the queued reply and the posted destroy; the test expects this to
        // finish with the server's cart empty.
        new Handler(Looper.getMainLooper()).post(() -> again.pause().stop().destroy());
        Ui.settle();
        assertEquals("", cartOnServer());
    }

    @Test
    public void productDetailsOpensTheCartScreenWithABackBar() {
        signedIn("1001");
        addToCart("P201", "S2011", "2", 3);
        // The same extras as a product link: a SerializableMap under "paramsMap" holding prtId.
        Map<String, String> params = new HashMap<String, String>();
        params.put("prtId", "P201");
        SerializableMap map = new SerializableMap();
        map.setMap(params);
        Bundle b = new Bundle();
        b.putSerializable("paramsMap", map);
        ProductDetails details = Robolectric.buildActivity(ProductDetails.class,
                new Intent(Ui.context(), ProductDetails.class).putExtras(b)).setup().get();
        Ui.settle();
        tap(details, R.id.prt_to_cart);
        Cart cart = Ui.next(details, Cart.class);
        cartList(cart, 1);
        // 3 × 15.90 = 47.70 for the single P201 line.
        Ui.waitFor(() -> text(cart, R.id.cart_total).equals("47.70"));
        // Unlike the tab, the Cart screen shows a back bar, and tapping it finishes the screen.
        assertTrue(view(cart, R.id.bar_back).isShown());
        tap(cart, R.id.bar_back);
        assertTrue(cart.isFinishing());

        // rebuilt after a rotation, the screen keeps its list and its back bar
        Cart rebuilt = Robolectric.buildActivity(Cart.class).setup().recreate().get();
        cartList(rebuilt, 1);
        assertTrue(view(rebuilt, R.id.bar_back).isShown());
    }
}
