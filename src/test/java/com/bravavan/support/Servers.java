package com.bravavan.support;

import com.bravavan.global.ApplicationGlobal;
import com.bravavan.stub.ShopServer;

/**
 * Starts the stand-in shop server once per Robolectric sandbox, on a free loopback port, and points the
 * app's settings at it. Call it before anything reads ApplicationGlobal (Ui.startApp does).
 */
public final class Servers {

    private static ShopServer shop;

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
}
