package com.bravavan.support;

import android.preference.PreferenceManager;

import com.bravavan.global.ApplicationGlobal;
import com.bravavan.stub.ShopServer;
import com.bravavan.stub.xmpp.XmppServer;

/**
 * Starts the stand-in shop server once per Robolectric sandbox, on a free loopback port, and points the
 * app's settings at it. Call it before anything reads ApplicationGlobal (Ui.startApp does).
 */
public final class Servers {

    private static ShopServer shop;
    private static XmppServer chat;

    private Servers() {
    }

    public static synchronized ShopServer shop() {
        if (shop == null) {
            shop = ShopServer.start(0);
            System.setProperty("bravavan.port", String.valueOf(shop.port()));
            if (!ApplicationGlobal.baseHost.endsWith(":" + shop.port() + "/")) {
                throw new IllegalStateException("ApplicationGlobal was read before Servers.shop()");
            }
        }
        return shop;
    }

    /**
     * Starts the stand-in chat server once per sandbox on a free loopback port, signing in the shop stand-in's
     * members, and points this test's app at it (the chat settings account_port, and require_tls off: the
     * stand-in speaks plain XMPP unless it is given a key store).
     */
    public static synchronized XmppServer chat() {
        if (chat == null) {
            chat = XmppServer.start(0);
            chat.setMemberCheck(shop()::checkMember);
        }
        PreferenceManager.getDefaultSharedPreferences(Ui.context()).edit().putInt("account_port", chat.port())
                .putBoolean("require_tls", false).commit();
        return chat;
    }
}
