/*
 * Package-private receiver. On each broadcast it asks service.mSmackable for getWithJID, and when
 * that is not null it hands the value to service.sendWithJIDToActivity; a null result sends
 * nothing.
 */
package com.bravavan.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <p>Title:WithJidReqReceiver</p>
 * <p>Description: 聊天对象请求广播 (im_withjid_req): answers the screen with a contact now online</p>
 */
class WithJidReqReceiver extends BroadcastReceiver {
    final XXService service;

    WithJidReqReceiver(XXService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String withJid = service.mSmackable.getWithJID();
        if (withJid != null) {
            service.sendWithJIDToActivity(withJid);
        }
    }
}
