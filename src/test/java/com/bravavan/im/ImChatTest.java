package com.bravavan.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.im.IM;
import com.bravavan._ui.im.IMActivity;
import com.bravavan._ui.p_center.Login;
import com.bravavan.db.ChatProvider;
import com.bravavan.services.XXService;
import com.bravavan.stub.xmpp.XmppServer;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.PreferenceUtils;
import com.bravavan.utils.SerializableMap;
import com.selrelio.emoji.util.AnimatedImageSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer-service chat from the app's start: the member's login logs the chat service in; asking on a
 * product opens the chat, which queues, gets an agent and talks (emoji too); history pages; Back leaves; a
 * dropped connection is found by the ping alarm and logged in again; no agent online, the agent ending the chat,
 * receipts for the agent's messages and a login elsewhere show on the screens. The chat server is the XMPP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    private static final String WORKGROUP = "电缆业务@workgroup.imserver.example";
    private static XmppServer xmpp;
    private final Application app = (Application) Ui.context();
    private ServiceController<XXService> chat;

    @BeforeClass
    public static void startShop() {
        Servers.shop();
    }

    @Before
    public void pointAtStandIn() {
        xmpp = Servers.chat();
    }

    @After
    public void stopChat() {
        if (chat != null) chat.destroy();
        xmpp.setAgentOnline(true);
        xmpp.closeStreams();
    }

    /** the system's part: the main screen binds IMService, which starts the chat service; chat screens bind that */
    private XXService startChatService() {
        Robolectric.buildService(IMService.class).create();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
            assertTrue("IMService starts the chat service", started != null);
        } while (!XXService.class.getName().equals(started.getComponent().getClassName()));
        int ended = xmpp.streamsEnded();
        chat = Robolectric.buildService(XXService.class, started).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, XXService.class),
                new ComponentName(app, XXService.class), chat.get().onBind(new Intent()));
        Ui.waitFor(() -> xmpp.streamsEnded() > ended);// its first work: looking up the workgroups anonymously
        return chat.get();
    }

    private void signIn(String name, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) login.findViewById(R.id.login_username)).setText(name);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_loginBtn).performClick();
        Ui.waitFor(login::isFinishing);
    }

    private void signedInChat() {
        Ui.startApp();
        startChatService();
        signIn("test", "123456");
        loggedIn();
    }

    /** the chat login is done: the service keeps the account for reconnecting */
    private void loggedIn() {
        Ui.waitFor(() -> XXService.isAuthenticated() && "test".equals(PreferenceUtils.getPrefString(app, "account", "")));
    }

    @Test
    public void memberLoginLogsTheChatServiceIn() {
        Ui.startApp();
        startChatService();
        Ui.settle();
        assertFalse("no member yet, no chat login", XXService.isAuthenticated());

        signIn("test", "123456");
        loggedIn();
        assertTrue(xmpp.online("test"));
    }

    /** asks on a product: queue, agent, link and message answered, an emoji sent, then Back leaves the chat */
    @Test
    public void askOnProductChatsWithAgentThenBackLeaves() {
        signedInChat();
        Map<String, String> params = new HashMap<String, String>();
        params.put("prtId", "P101");
        SerializableMap map = new SerializableMap();
        map.setMap(params);
        ProductDetails details = Robolectric.buildActivity(ProductDetails.class,
                new Intent(app, ProductDetails.class).putExtra("paramsMap", map)).setup().get();
        Ui.waitFor(() -> details.findViewById(R.id.goods_detail_contact) != null
                && details.findViewById(R.id.goods_detail_contact).isShown());
        details.findViewById(R.id.goods_detail_contact).performClick();
        Ui.settle();
        IMActivity im = Ui.next(details, IMActivity.class);

        Ui.waitFor(() -> xmpp.inService("test") && im.findViewById(R.id.send_button) != null
                && im.findViewById(R.id.send_button).isEnabled());// the agent is in the room
        View send = im.findViewById(R.id.send_button);
        assertEquals("电缆业务", ((TextView) im.findViewById(R.id.title)).getText().toString());

        // an emoji from the panel, then words
        im.findViewById(R.id.emoji_button).performClick();
        Ui.waitFor(() -> im.findViewById(R.id.emoji_keyboard).getVisibility() == View.VISIBLE);
        layout(im);
        GridView page = firstOf(im.findViewById(R.id.emoji_keyboard), GridView.class);
        page.performItemClick(page.getChildAt(0), 0, 0);
        EditText input = (EditText) im.findViewById(R.id.chat_input_edit);
        assertEquals("[呲牙]", input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, 4, AnimatedImageSpan.class).length);
        input.append("这根电缆多少钱");
        send.performClick();
        Ui.waitFor(() -> shown(im).size() == 3);// the product link went first, unsaved: only its answer shows
        List<String> rows = shown(im);
        assertEquals("[呲牙]这根电缆多少钱", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("已收到您发来的商品链接 http://127.0.0.1"));
        assertTrue(rows.get(2), rows.get(2).contains("「这根电缆多少钱」"));

        im.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        im.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(im.isFinishing());
        Ui.waitFor(() -> !xmpp.inService("test"));

        // back later: the chat shows what was said
        IMActivity again = Robolectric.buildActivity(IMActivity.class, new Intent(app, IMActivity.class)
                .putExtra("im_workgroup_jid", WORKGROUP)).setup().get();
        Ui.waitFor(() -> again.findViewById(R.id.msgListView) != null && shown(again).containsAll(rows));
    }

    /** more than a page of history: the newest 20 first, pulling down loads the older ones */
    @Test
    public void historyShowsLastPageAndPullsOlder() throws Exception {
        signedInChat();
        for (int i = 1; i <= 25; i++) {
            ContentValues row = new ContentValues();
            row.put("from_me", i % 2);
            row.put("mjid", DESUtil.encrypt("test"));
            row.put("jid", DESUtil.encrypt("chat-0@conference.imserver.example"));
            row.put("message", DESUtil.encrypt("消息" + i));
            row.put("workgroup_jid", WORKGROUP);
            row.put("read", i % 2);// the agent's unread
            row.put("date", 1000L * i);
            app.getContentResolver().insert(ChatProvider.CONTENT_URI, row);
        }
        ActivityController<IMActivity> screen = Robolectric.buildActivity(IMActivity.class, new Intent(app, IMActivity.class)
                .putExtra("im_workgroup_jid", WORKGROUP)).setup();
        IMActivity im = screen.get();
        Ui.waitFor(() -> im.findViewById(R.id.msgListView) != null && shown(im).size() == 20);
        assertEquals("消息6", shown(im).get(0));
        assertEquals("消息25", shown(im).get(19));

        ((IM) im.getSupportFragmentManager().findFragmentByTag("mImFragmentTag")).onRefresh();
        assertEquals(25, shown(im).size());
        assertEquals("消息1", shown(im).get(0));
        ListView list = im.findViewById(R.id.msgListView);
        View header = list.getAdapter().getView(0, null, list);
        header.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals("the pull-down row folds away once loaded", 0, header.getMeasuredHeight());

        // leaving marks the agent's messages read
        assertEquals(12, unread());
        screen.pause();
        assertEquals(0, unread());
    }

    private int unread() {
        try (Cursor c = app.getContentResolver().query(ChatProvider.CONTENT_URI, null, "read=0", null, null)) {
            return c.getCount();
        }
    }

    /** the chat opens on the waiting screen: queue place and wait shown, then the agent's invitation brings the chat */
    @Test
    public void waitsInQueueUntilTheAgentInvites() {
        signedInChat();
        IMActivity im = Robolectric.buildActivity(IMActivity.class, new Intent(app, IMActivity.class)
                .putExtra("im_workgroup_jid", WORKGROUP)).setup().get();
        assertEquals("等候咨询", ((TextView) im.findViewById(R.id.top_title_textview)).getText().toString());
        assertTrue("no chat yet", im.findViewById(R.id.msgListView) == null);
        TextView place = (TextView) im.findViewById(R.id.tv_waiting_number);
        TextView wait = (TextView) im.findViewById(R.id.tv_waiting_time);
        View placeTip = im.findViewById(R.id.tv_waiting_before_tip_text);

        Ui.waitFor(() -> im.findViewById(R.id.send_button) != null && im.findViewById(R.id.send_button).isEnabled());
        assertEquals("0", place.getText().toString());// first in line: nobody before
        assertEquals(View.VISIBLE, placeTip.getVisibility());
        assertEquals("预计等待1分钟", wait.getText().toString());
        assertEquals("电缆业务", ((TextView) im.findViewById(R.id.title)).getText().toString());
        assertTrue(xmpp.inService("test"));

        // the header's back leaves for the enquiry form (result 103 to the product)
        im.findViewById(R.id.back_button).performClick();
        Ui.settle();
        assertTrue(im.isFinishing());
        assertEquals(103, shadowOf(im).getResultCode());
    }

    /** with no agent online the workgroup refuses the queue: the waiting screen says so, confirm goes to the enquiry */
    @Test
    public void noAgentOnlineWaitingScreenSaysSo() {
        signedInChat();
        xmpp.setAgentOnline(false);
        IMActivity im = openChat();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("示例商城提示", ((TextView) dialog.findViewById(R.id.base_dialog_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.msg)).getText().toString().contains("请直接提交快速询价需求"));
        assertFalse(xmpp.inService("test"));
        dialog.findViewById(R.id.ok).performClick();
        Ui.settle();
        assertEquals(103, shadowOf(im).getResultCode());
    }

    /** the agent ends the chat (leaves the room): the chat says so and sending stops */
    @Test
    public void agentEndsTheChat() {
        signedInChat();
        IMActivity im = chatting(openChat());
        xmpp.endChat("test");
        Ui.waitFor(() -> alert(im).equals("本次咨询已经结束,客服已经离开."));
        assertFalse(im.findViewById(R.id.send_button).isEnabled());
    }

    /** the agent's messages ask for delivery receipts: the chat sends one for each */
    @Test
    public void agentMessagesGetDeliveryReceipts() {
        signedInChat();
        IMActivity im = chatting(openChat());
        ((EditText) im.findViewById(R.id.chat_input_edit)).setText("有货吗");
        im.findViewById(R.id.send_button).performClick();
        Ui.waitFor(() -> shown(im).size() == 2 && xmpp.receipts("test") == 1);
    }

    /** the same account logs in elsewhere: the server ends this login with a conflict, and the chat says so */
    @Test
    public void loginElsewhereEndsThisOneWithConflict() throws Exception {
        signedInChat();
        IMActivity im = chatting(openChat());
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", xmpp.port(), XmppServer.DEFAULT_DOMAIN);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        XMPPTCPConnection elsewhere = new XMPPTCPConnection(config);
        try {
            elsewhere.connect();
            elsewhere.login("test", "123456", "Android_demo");
            Ui.waitFor(() -> alert(im).equals("账号已在其它设备登录,请重登录"));
            assertFalse(XXService.isAuthenticated());
            assertFalse(im.findViewById(R.id.send_button).isEnabled());
        } finally {
            elsewhere.disconnect();
        }
    }

    private IMActivity openChat() {
        return Robolectric.buildActivity(IMActivity.class, new Intent(app, IMActivity.class)
                .putExtra("im_workgroup_jid", WORKGROUP)).setup().get();
    }

    /** the agent is in the room */
    private static IMActivity chatting(IMActivity im) {
        Ui.waitFor(() -> im.findViewById(R.id.send_button) != null && im.findViewById(R.id.send_button).isEnabled());
        return im;
    }

    private static String alert(IMActivity im) {
        shadowOf(Looper.getMainLooper()).idle();
        View bar = im.findViewById(R.id.status_message_container);
        return bar.isShown() ? ((TextView) bar.findViewById(R.id.textView_alert)).getText().toString() : "";
    }

    /** a member registered while the app runs signs in to the chat too: the chat server asks the shop */
    @Test
    public void memberRegisteredAtRunTimeLogsTheChatServiceIn() throws Exception {
        Ui.startApp();
        startChatService();
        HttpURLConnection register = (HttpURLConnection) new URL(Servers.shop().base() + "pcenter/register.html")
                .openConnection();
        register.setDoOutput(true);
        register.getOutputStream().write(("username=chatnewbie&password="
                + URLEncoder.encode(DESUtil.encrypt("abc123"), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, register.getResponseCode());

        signIn("chatnewbie", "abc123");
        Ui.waitFor(() -> XXService.isAuthenticated() && xmpp.online("chatnewbie"));
    }

    /** the phone's mobile network as down: with Wi-Fi off too, the app counts itself offline */
    private static NetworkInfo mobileDown() {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED);
    }

    /** the chat opens offline: back on the network, the waiting screen joins the queue and the agent comes */
    @Test
    public void openedOfflineJoinsTheQueueWhenTheNetworkIsBack() {
        signedInChat();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileDown());
        IMActivity im = openChat();
        Ui.settle();
        assertFalse("offline: no join yet", xmpp.inService("test"));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        chatting(im);
        assertTrue(xmpp.inService("test"));
    }

    /** the network drops and comes back during the chat: the warning goes and sending is possible again */
    @Test
    public void networkBackDuringTheChatHidesTheWarningAndSendsAgain() {
        signedInChat();
        IMActivity im = chatting(openChat());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileDown());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse("the warning shows", alert(im).isEmpty());
        assertFalse(im.findViewById(R.id.send_button).isEnabled());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("", alert(im));
        assertTrue(im.findViewById(R.id.send_button).isEnabled());
    }

    /** back on the network after a drop, the service logs in again at once */
    @Test
    public void networkBackLogsInAgain() {
        signedInChat();
        xmpp.closeStreams();
        Ui.waitFor(() -> !XXService.isAuthenticated());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Ui.waitFor(() -> XXService.isAuthenticated() && xmpp.online("test"));
    }

    /** without a require_tls setting, the login goes over STARTTLS (the stand-in then refuses plain streams) */
    @Test
    public void byDefaultTheLoginGoesOverTls() throws Exception {
        File keyStore = new File(System.getProperty("java.io.tmpdir"), "im-stand-in-" + System.nanoTime() + ".p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "xmpp", "-keyalg", "RSA", "-dname", "CN=imserver.example", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        XmppServer plain = xmpp;
        xmpp = XmppServer.start(0, XmppServer.DEFAULT_DOMAIN, keyStore, "changeit");
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("account_port", xmpp.port())
                    .remove("require_tls").commit();
            signedInChat();
            assertTrue(xmpp.online("test"));
        } finally {
            xmpp.stop();
            xmpp = plain;
            keyStore.delete();
        }
    }

    /** the server drops the stream: the ping alarm finds it, the reconnect alarm logs in again */
    @Test
    public void droppedConnectionIsFoundByPingAndLoggedInAgain() {
        signedInChat();
        xmpp.closeStreams();
        Ui.waitFor(() -> !XXService.isAuthenticated());

        fireAlarm("com.mmb.PING_ALARM");// the ping goes nowhere: its timeout is set
        fireAlarm("com.mmb.PONG_TIMEOUT_ALARM");// connection failed: a reconnect alarm is set
        fireAlarm("com.selrelio.xx.RECONNECT_ALARM");
        Ui.waitFor(() -> XXService.isAuthenticated() && xmpp.online("test"));
    }

    private void fireAlarm(String action) {
        Ui.settle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) chat.get().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            PendingIntent operation = alarm.operation;
            if (operation != null && action.equals(shadowOf(operation).getSavedIntent().getAction())) {
                try {
                    operation.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new AssertionError(e);
                }
                Ui.settle();
                return;
            }
        }
        throw new AssertionError("no alarm " + action);
    }

    /** the message texts in the chat list, oldest first */
    private static List<String> shown(IMActivity im) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) im.findViewById(R.id.msgListView);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) < 0) continue;// the pull header
            View row = adapter.getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.chatting_content_itv)).getText().toString());
        }
        return texts;
    }

    private static void layout(IMActivity im) {
        View decor = im.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
