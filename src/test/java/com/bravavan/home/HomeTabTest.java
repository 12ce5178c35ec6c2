/*
 * Tests the app's start screen under Robolectric. Each test starts the app with Ui.startApp and
 * finds the Html5 fragment in the load_fragment_id container. Because the WebView loads nothing
 * here, the test acts as the page by calling the WebView's client through tap. Opened screens are
 * read from the intents recorded on Sysmain, and dialogs and messages from ShadowDialog and
 * ShadowToast. Every helper reads the main field, so each test assigns it before calling any of
 * them.
 */
package com.bravavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.home.ActivityWarnDialog;
import com.bravavan._ui.home.Html5;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.SerializableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The home tab as the app starts on it: the H5 page, its mmbao:// links (the WebView loads nothing under
 * Robolectric, so the page's client is driven directly), the network error view and reload.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The activity that the current test started; it is null until the test's first line runs
     * Ui.startApp.
     */
    private Sysmain main;

    /**
     * Looked up on every call and never cached, because a skipPage link puts a new Html5 in the
     * same container and goBack puts the old one back.
     */
    private Html5 page() {
        return (Html5) main.getSupportFragmentManager().findFragmentById(R.id.load_fragment_id);
    }

    private WebView webView() {
        return (WebView) page().getView().findViewById(R.id.home_webView);
    }

    /** the page taps a link: what the WebView hands its client */
    private void tap(String url) {
        // The client is fetched anew on each tap, since the fragment, and with it the WebView, may
        // have changed since the last tap.
        WebViewClient client = shadowOf(webView()).getWebViewClient();
        // A true return means the client handled the URL itself; settle then runs whatever work
        // the handling posted, such as starting a screen.
        assertTrue(client.shouldOverrideUrlLoading(webView(), url));
        Ui.settle();
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen opened, and null means no screen was opened.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a screen was opened", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void startsOnTheH5HomePageAndOpensAProductFromIt() {
        main = Ui.startApp();
        // On a normal start the home page is the API base URL followed by mmbao/home/index.html.
        assertEquals(ApplicationGlobal.apiUrl + "mmbao/home/index.html", shadowOf(webView()).getLastLoadedUrl());

        tap("mmbao://product?prtId=P101&name=%E5%8D%8E%E7%BC%86");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetails.class.getName(), next.getComponent().getClassName());
        // The name value is expected still percent-encoded, so the client hands query values on as
        // they appear in the link.
        Map<String, String> params = ((SerializableMap) next.getExtras().get("paramsMap")).getMap();
        assertEquals("P101", params.get("prtId"));
        assertEquals("%E5%8D%8E%E7%BC%86", params.get("name"));
        // The most recent broadcast must be the one that shows Sysmain's bottom bar, so the tap
        // sends it after any other broadcast.
        List<Intent> sent = shadowOf((android.app.Application) Ui.context()).getBroadcastIntents();
        assertEquals("sysmain_bottom_bar_show", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void eachNativeLinkOpensItsScreen() {
        main = Ui.startApp();
        // Each row pairs a link with the class name of the screen it must open.
        String[][] links = {
                {"mmbao://shop?shopId=1&name=x", "com.bravavan._ui.home.b2c.Brand_Main"},
                {"mmbao://productList?keywords=%E7%94%B5%E7%BC%86&name=x", "com.bravavan._ui.product.ProductListContent"},
                {"mmbao://search", "com.bravavan._ui.search.SearchActivity"},
                {"mmbao://login", "com.bravavan._ui.p_center.Login"},
                {"mmbao://register", "com.bravavan._ui.p_center.Register"},
                {"mmbao://subOem", "com.bravavan._ui.home.b2b.SubOemContent"},
                {"mmbao://cart", "com.bravavan._ui.cart.Cart"},
                {"mmbao://im", "com.bravavan._ui.im.IMActivity"}};
        // started() consumes each intent, so a link that opened nothing fails on its own row
        // instead of passing on the previous link's intent.
        for (String[] link : links) {
            tap(link[0]);
            // The link doubles as the assertion message, which names the row that failed.
            assertEquals(link[0], link[1], started());
        }
        // the shop link hands its query on to the shop page
        tap("mmbao://shop?shopId=2&name=x");
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals("2", ((SerializableMap) shop.getExtras().get("paramsMap")).getMap().get("shopId"));
    }

    @Test
    public void aSubPageOpensOverTheHomePageAndGoesBack() {
        main = Ui.startApp();
        Html5 home = page();
        // The url value carries its own query, and the expected URL shows that the client keeps it
        // whole: sales/index.html?actId=A1 becomes apiUrl + mmbao/sales/index.html?actId=A1,
        // followed by &imei= and &channelid= with the app's values.
        tap("mmbao://skipPage?name=%E8%B6%85%E4%BC%98%E6%B1%87&url=sales/index.html?actId=A1");
        Html5 sub = page();
        // assertNotSame shows that a new Html5 instance took the container, not the home page
        // reloaded.
        assertNotSame(home, sub);
        assertEquals(ApplicationGlobal.apiUrl + "mmbao/sales/index.html?actId=A1&imei="
                        + com.bravavan.app.MMBApplication.getInstance().deviceUuid + "&channelid="
                        + com.bravavan.app.MMBApplication.getInstance().getChannelId(),
                shadowOf(webView()).getLastLoadedUrl());

        tap("mmbao://goBack");
        // goBack restores the very instance that was there before, not a copy.
        assertEquals(home, page());
    }

    @Test
    public void otherLinksStayInThePageOrAreRefused() {
        main = Ui.startApp();
        // An ordinary https link is still claimed by the client, which loads it into the same
        // WebView.
        tap("https://127.0.0.1/help.html");
        assertEquals("https://127.0.0.1/help.html", shadowOf(webView()).getLastLoadedUrl());
        tap("tel:4000000000");
        assertEquals("无效的Native交互请求", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHotlineIsCalledAfterConfirming() {
        main = Ui.startApp();
        // call400 places no call at once; it opens a SweetAlertDialog, and only its confirm button
        // starts ACTION_CALL with the tel value.
        tap("mmbao://call400?tel=4000000000");
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void aPresaleReminderIsSetOnceFromTheDialog() {
        // The shop stub is reset first, because the test expects the first submission to report a
        // new reminder and the second to report one already set.
        Servers.shop().reset();
        main = Ui.startApp();
        com.bravavan.base.SystemInfo.getInstance(main).setPhone("13800000000");
        String link = "mmbao://presell?prtId=P201&actId=A1&salesPrtTitle=%E6%98%8E%E5%85%89&price=9.90&yPrice=19.90";
        tap(link);
        ActivityWarnDialog dialog = (ActivityWarnDialog) ShadowDialog.getLatestDialog();
        // The dialog's views are reached through the root view of its title.
        View content = dialog.findViewById(R.id.dialog_for_activity_warn_title).getRootView();
        assertEquals("明光", ((TextView) content.findViewById(R.id.dialog_for_activity_warn_title)).getText().toString());
        // The dialog shows the link's price value; yPrice is not checked here.
        assertEquals("秒杀价：￥9.90", ((TextView) content.findViewById(R.id.dialog_for_activity_warn_seckill_price)).getText().toString());
        content.findViewById(R.id.dialog_for_activity_warn_submit).performClick();
        // The submission completes asynchronously, so the test waits for the toast instead of
        // reading it right after the click.
        Ui.waitFor(() -> "已设置提醒".equals(ShadowToast.getTextOfLatestToast()));

        // The same link again: the dialog opens again, but the repeated submission is answered
        // with the already-set message.
        tap(link);
        ((ActivityWarnDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_for_activity_warn_submit).performClick();
        Ui.waitFor(() -> "您已设置过提醒".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutNetworkTheErrorViewShowsAndReloadLoadsThePage() {
        // The current network info is kept so it can be restored later; setting it to null makes
        // the app start offline.
        ConnectivityManager cm = (ConnectivityManager) Ui.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        main = Ui.startApp();
        View error = page().getView().findViewById(R.id.common_net_exception_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView().getVisibility());
        // While offline, nothing is loaded into the WebView at all.
        assertEquals(null, shadowOf(webView()).getLastLoadedUrl());

        // The network comes back before the reload tap, because the tap checks the network again
        // before it loads.
        shadowOf(cm).setActiveNetworkInfo(online);
        page().getView().findViewById(R.id.common_net_exception_reLoad).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, webView().getVisibility());
        assertEquals(ApplicationGlobal.apiUrl + "mmbao/home/index.html", shadowOf(webView()).getLastLoadedUrl());
    }
}
