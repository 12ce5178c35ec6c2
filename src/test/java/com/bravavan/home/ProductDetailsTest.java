/*
 * Robolectric tests of ProductDetails against the shop server from Servers.shop(), reset before
 * each test. open starts the screen with the same extras as a product link and waits until the
 * name or the no-product layout shows. The details screen starts ProductDetailsSku for a result:
 * picker builds that activity from the captured intent and checks its request code. choose then
 * fills it in, confirms it and feeds its result back to the details screen. Ui.settle after each
 * click lets queued work and server replies land before the asserts.
 */
package com.bravavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui._widget.SkuItemViews;
import com.bravavan._ui._widget.kingscrollview.KingScrollView;
import com.bravavan._ui.cart.Cart;
import com.bravavan._ui.cart.ClearingDirectBuy;
import com.bravavan._ui.home.b2b.SubOemContent;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.home.b2c.ProductDetailsSku;
import com.bravavan._ui.im.IMActivity;
import com.bravavan._ui.p_center.Login;
import com.bravavan.base.SystemInfo;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.SerializableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Product details as an H5 link or a list opens them: the product, SKU choice with stock limits, add to
 * cart with the badge, buy now, follow, and the sales activity's buttons and countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    private ProductDetails details;

    @Before
    public void freshShop() {
        // Called before every test, so each one starts from a reset Servers.shop().
        Servers.shop().reset();
    }

    /** opens the product as the home page's link does (paramsMap with prtId) and waits for it */
    private void open(String prtId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("prtId", prtId);
        SerializableMap map = new SerializableMap();
        map.setMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paramsMap", map);
        Intent intent = new Intent(Ui.context(), ProductDetails.class).putExtras(bundle);
        // setup() creates, starts and resumes the screen. The wait covers both a found and an
        // unknown product, so the P999 test can use open too.
        details = Robolectric.buildActivity(ProductDetails.class, intent).setup().get();
        Ui.waitFor(() -> text(details, R.id.tv_productName).length() > 0
                || details.findViewById(R.id.common_no_product_layout).getVisibility() == View.VISIBLE);
        Ui.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        details.findViewById(id).performClick();
        Ui.settle();
    }

    /**
     * Clicks every child whose text equals value. An unknown value clicks nothing and does not
     * fail, unlike enabled below, which throws.
     */
    private static void pick(Activity a, int view, String value) {
        SkuItemViews group = (SkuItemViews) a.findViewById(view);
        for (int i = 0; i < group.getChildCount(); i++)
            if (((TextView) group.getChildAt(i)).getText().toString().equals(value)) group.getChildAt(i).performClick();
        Ui.settle();
    }

    private static boolean enabled(Activity a, int view, String value) {
        SkuItemViews group = (SkuItemViews) a.findViewById(view);
        for (int i = 0; i < group.getChildCount(); i++)
            if (((TextView) group.getChildAt(i)).getText().toString().equals(value)) return group.getChildAt(i).isEnabled();
        throw new AssertionError("no value " + value);
    }

    /** the picker that the details screen opened for a result */
    private ProductDetailsSku picker(int requestCode) {
        // peek leaves the intent queued, so choose can later take it with
        // getNextStartedActivityForResult when it delivers the result.
        ShadowActivity.IntentForResult opened = shadowOf(details).peekNextStartedActivityForResult();
        assertEquals(ProductDetailsSku.class.getName(), opened.intent.getComponent().getClassName());
        // Request codes used here: 201 for buy now, 202 for add to cart, 203 for the attribute
        // row.
        assertEquals(requestCode, opened.requestCode);
        ProductDetailsSku sku = Robolectric.buildActivity(ProductDetailsSku.class, opened.intent).setup().get();
        Ui.settle();
        return sku;
    }

    /** chooses values and count in the picker, confirms, and hands its answer back to the details screen */
    private void choose(int requestCode, String v1, String v2, String count) {
        ProductDetailsSku sku = picker(requestCode);
        pick(sku, R.id.sku_item_view_1, v1);
        pick(sku, R.id.sku_item_view_2, v2);
        // The cart button stays disabled until both values are chosen, so this wait also shows
        // both picks took effect.
        Ui.waitFor(() -> sku.findViewById(R.id.product_details_sku_btn_cart).isEnabled());
        ((EditText) sku.findViewById(R.id.product_details_sku_edt_amount)).setText(count);
        sku.findViewById(R.id.product_details_sku_btn_cart).performClick();
        assertTrue(sku.isFinishing());
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        // Each activity is built on its own, so the picker's result code and intent are handed to
        // the details screen by hand.
        shadowOf(details).receiveResult(opened.intent, shadowOf(sku).getResultCode(), shadowOf(sku).getResultIntent());
        Ui.settle();
    }

    /**
     * Signing in here only sets member id 1001 in SystemInfo; tests call it before open so the
     * screen loads as that member.
     */
    private void login() {
        SystemInfo.getInstance(Ui.context()).setMemberid("1001");
    }

    @Test
    public void showsTheProductWithPricesShopCountsAndRelatedGoods() {
        open("P101");
        assertEquals("华缆 YJV 0.6/1kV 铜芯低压电力电缆", text(details, R.id.tv_productName));
        // Until a SKU is chosen the price spans the lowest and highest SKU prices met in these
        // tests, 1280.00 and 3680.00.
        assertEquals("¥1280.00-3680.00", text(details, R.id.tv_price));
        assertEquals("商品评价(6)", text(details, R.id.prt_judgement_count));
        assertEquals("本店共有", text(details, R.id.product_details_brand_count).substring(0, 4));
        assertEquals(2, ((android.widget.GridView) details.findViewById(R.id.product_details_rels_gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.goods_details_main).getVisibility());
        ListView engineers = (ListView) details.findViewById(R.id.product_details_engineer_listview);
        // The adapter's first row is built directly; its first text is the engineer's name.
        assertEquals("张工", Ui.texts(engineers.getAdapter().getView(0, null, engineers)).get(0));
        assertEquals(3, ((android.widget.GridView) details.findViewById(R.id.goods_detail_args_gridview)).getAdapter().getCount());
        // nobody is logged in: an empty cart, no badge
        assertEquals(View.INVISIBLE, details.findViewById(R.id.home_b2c_Count).getVisibility());
    }

    @Test
    public void photosShowADotEachAndADragOpensPageTwo() {
        open("P101");
        // a dot per photo; the dot of the page shown is the selected one
        ViewGroup dots = (ViewGroup) details.findViewById(R.id.group);
        // P101 has two photos, hence two dots.
        assertEquals(2, dots.getChildCount());
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The dots' backgrounds are compared by the drawable resource they were created from.
        assertEquals(R.drawable.dot_selected, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        // page two, the product's own HTML, comes with a drag past a fifth of the screen
        assertTrue(shadowOf((WebView) details.findViewById(R.id.product_details_phone_content)).getLastLoadDataWithBaseURL().data.contains("交联聚乙烯绝缘"));
        KingScrollView pages = laidOutPages();
        // A quarter of the screen height is past the one-fifth threshold, so the ACTION_UP alone
        // triggers the snap.
        pages.scrollTo(0, screenHeight() / 4);
        pages.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertSnapsToPageTwo(pages);
    }

    /** on a screen taller than page one's content, a drag up from page one also opens page two */
    @Test
    @Config(qualifiers = "h2000dp")
    public void onATallScreenADragUpFromPageOneOpensPageTwo() {
        open("P101");
        KingScrollView pages = laidOutPages();
        int h = screenHeight();
        // y is 5 px above the bottom of page one's content, so the drag starts inside page one.
        int y = ((ViewGroup) pages.getChildAt(0)).getChildAt(0).getHeight() - 5;
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Ten moves of h/20 carry the finger up half the screen; with h = 2000 px, each move is
        // 100 px and 1000 px in all.
        for (int i = 1; i <= 10; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, y - i * h / 20, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y - h / 2, 0));
        assertSnapsToPageTwo(pages);
    }

    private int screenHeight() {
        return details.getResources().getDisplayMetrics().heightPixels;
    }

    /** the two pages, after a layout of the whole window at 480 px by the screen's height */
    private KingScrollView laidOutPages() {
        View decor = details.getWindow().getDecorView();
        // A full measure and layout of the window gives the pages real heights, which the scroll
        // positions in these tests rely on.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, screenHeight());
        return (KingScrollView) details.findViewById(R.id.goods_details_main);
    }

    /** lets the snap animation run, then expects the end of page two */
    private static void assertSnapsToPageTwo(KingScrollView pages) {
        // 30 steps of 20 ms give the animation 600 ms. computeScroll is called by hand each step,
        // as nothing draws the view.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pages.computeScroll();
        }
        // The end of page two is the largest scroll: content height minus the view's own height.
        assertEquals("at page two, the end", pages.getChildAt(0).getHeight() - pages.getHeight(), pages.getScrollY());
    }

    @Test
    public void anUnknownProductShowsTheServersMessage() {
        open("P999");
        assertEquals(View.VISIBLE, details.findViewById(R.id.common_no_product_layout).getVisibility());
        assertEquals("商品不存在或已下架", text(details, R.id.common_no_product_msg));
    }

    @Test
    public void addToCartAsksForTheSkuThenAddsItAndRaisesTheBadge() {
        login();
        open("P101");
        // The badge is read only while visible, so a hidden badge counts as 0.
        int before = details.findViewById(R.id.home_b2c_Count).getVisibility() == View.VISIBLE
                ? Integer.parseInt(text(details, R.id.home_b2c_cartCount_txt)) : 0;
        click(R.id.b2c_goods_detail_btn_cart);
        choose(202, "3*4", "200米", "2");
        Ui.waitFor(() -> "商品已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The badge rises by one for the added line, not by its count of 2.
        Ui.waitFor(() -> text(details, R.id.home_b2c_cartCount_txt).equals(String.valueOf(before + 1)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.home_b2c_Count).getVisibility());
        // After the choice the price shows that SKU's 2520.00 instead of the range.
        assertEquals("¥2520.00", text(details, R.id.tv_price));
    }

    @Test
    public void thePickerNarrowsValuesToStockAndKeepsTheCountWithinIt() {
        open("P101");
        click(R.id.goods_detail_btn_color);
        ProductDetailsSku sku = picker(203);
        View cart = sku.findViewById(R.id.product_details_sku_btn_cart);
        // Nothing is chosen yet, so the cart button starts disabled.
        assertFalse(cart.isEnabled());
        // 3*6 / 200米 is sold out: choosing 3*6 leaves 100米 alone
        pick(sku, R.id.sku_item_view_1, "3*6");
        Ui.waitFor(() -> !enabled(sku, R.id.sku_item_view_2, "200米"));
        assertTrue(enabled(sku, R.id.sku_item_view_2, "100米"));
        pick(sku, R.id.sku_item_view_2, "100米");
        Ui.waitFor(cart::isEnabled);
        assertEquals("¥1860.00", text(sku, R.id.product_details_sku_price));
        EditText amount = (EditText) sku.findViewById(R.id.product_details_sku_edt_amount);
        // 50 is past this SKU's stock and is clamped to 20, which also disables plus.
        amount.setText("50");
        assertEquals("20", amount.getText().toString());
        assertFalse(sku.findViewById(R.id.product_details_sku_plus).isEnabled());
        sku.findViewById(R.id.product_details_sku_reduce).performClick();
        Ui.settle(); // taps a frame apart (the picker's buttons drop a second tap in the same frame)
        assertEquals("19", amount.getText().toString());
        // 0 is below the minimum and becomes 1, which disables minus.
        amount.setText("0");
        assertEquals("1", amount.getText().toString());
        assertFalse(sku.findViewById(R.id.product_details_sku_reduce).isEnabled());
        // the choice comes back to the attribute row
        cart.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        shadowOf(details).receiveResult(opened.intent, shadowOf(sku).getResultCode(), shadowOf(sku).getResultIntent());
        Ui.settle();
        // The attribute row shows both values and the count, as "3*6 100米 1件".
        assertEquals("3*6 100米 1件", text(details, R.id.goods_details_tv_color));
    }

    /** changing to a sold-out pair after both values were chosen: the count stays at the minimum and the cart is refused */
    @Test
    public void aSoldOutPairKeepsTheMinimumCountAndRefusesTheCart() {
        open("P101");
        click(R.id.goods_detail_btn_color);
        ProductDetailsSku sku = picker(203);
        pick(sku, R.id.sku_item_view_1, "3*4");
        pick(sku, R.id.sku_item_view_2, "200米");
        Ui.waitFor(() -> "¥2520.00".equals(text(sku, R.id.product_details_sku_price)));
        // Changing only the first value makes the pair 3*6 with 200米, the sold-out one, priced
        // 3680.00.
        pick(sku, R.id.sku_item_view_1, "3*6");
        Ui.waitFor(() -> "¥3680.00".equals(text(sku, R.id.product_details_sku_price)));
        // The count stays at 1, and confirming is refused with the over-stock toast, so the picker
        // stays open.
        assertEquals("1", ((EditText) sku.findViewById(R.id.product_details_sku_edt_amount)).getText().toString());
        sku.findViewById(R.id.product_details_sku_btn_cart).performClick();
        Ui.settle();
        assertEquals("商品数量不能超过库存", ShadowToast.getTextOfLatestToast());
        assertFalse(sku.isFinishing());
    }

    @Test
    public void buyNowNeedsLoginThenGoesToCheckoutWithTheChosenSku() {
        open("P101");
        click(R.id.b2c_goods_detail_btn_buy);
        // Signed out, buy asks first in a SweetAlertDialog; confirming opens Login for result 201.
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Login.class.getName(), toLogin.intent.getComponent().getClassName());
        assertEquals(201, toLogin.requestCode);

        login();
        click(R.id.b2c_goods_detail_btn_buy);
        // After sign-in, the picker runs under the same request code 201.
        choose(201, "3*4", "100米", "3");
        Intent checkout = shadowOf(details).getNextStartedActivity();
        assertEquals(ClearingDirectBuy.class.getName(), checkout.getComponent().getClassName());
        // The checkout intent carries the product, the SKU id for 3*4 with 100米, its shop and the
        // count, all as strings.
        assertEquals("P101", checkout.getStringExtra("prtId"));
        assertEquals("S1011", checkout.getStringExtra("prtSkuId"));
        assertEquals("1", checkout.getStringExtra("shopId"));
        assertEquals("3", checkout.getStringExtra("num"));
    }

    @Test
    public void consultingOpensTheChatWhoseEnquiryAnswerOpensTheEnquiryForm() {
        login();
        open("P101");
        click(R.id.goods_detail_contact);
        ShadowActivity.IntentForResult chat = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(IMActivity.class.getName(), chat.intent.getComponent().getClassName());
        // The chat opens for result 101 with a link to the product's page.
        assertEquals(101, chat.requestCode);
        assertTrue(chat.intent.getStringExtra("im_from_link").endsWith("/product/P101.html"));
        // An answer of 103 from the chat opens the enquiry form, SubOemContent.
        shadowOf(details).receiveResult(chat.intent, 103, new Intent());
        assertEquals(SubOemContent.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        click(R.id.prt_to_cart);
        assertEquals(Cart.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followingTheProductIsConfirmed() {
        login();
        open("P101");
        // Toasts from opening are cleared so the count below starts at zero.
        ShadowToast.reset();
        click(R.id.product_detail_pay_attention);
        // Following shows two toasts, and the later one confirms it.
        Ui.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("已加关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anActivityProductRemindsBeforeItsStartAndCountsDownToTheRush() {
        // With activity(30, 90), the timer reads 29 or 30 minutes to the start. After 31 minutes
        // it reads 5x minutes to the end, consistent with a start 30 and an end 90 minutes from
        // now.
        Servers.shop().activity(30, 90);
        SystemInfo.getInstance(Ui.context()).setPhone("13800000000");
        open("P201");
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_wait).getVisibility());
        assertTrue(text(details, R.id.prt_timer_text), text(details, R.id.prt_timer_text).matches("距开始 0天0时(29|30)分\\d+秒"));
        // Asking for a reminder swaps the wait layout for the warn layout.
        click(R.id.layout_wait);
        Ui.waitFor(() -> details.findViewById(R.id.layout_warn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.layout_wait).getVisibility());

        // half an hour on, the rush opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_rush).getVisibility());
        assertTrue(text(details, R.id.prt_timer_text), text(details, R.id.prt_timer_text).matches("距结束 0天0时5\\d分\\d+秒"));
        // an hour later it is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        Ui.settle();
        // Once the activity is over, the button layout is made invisible and "活动已结束" appears in
        // the bottom bar.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.prt_button_layout).getVisibility());
        assertTrue(Ui.texts(details.findViewById(R.id.goods_detail_btn_layout)).contains("活动已结束"));
    }
}
