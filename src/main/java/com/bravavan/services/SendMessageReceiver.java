/*
 * Turns a send-message broadcast into a service call. It takes the text, the save flag and the
 * work-group id from the extras and sends to the service's current chat partner.
 */
package com.bravavan.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <p>Title:SendMessageReceiver</p>
 * <p>Description: 发送消息广播</p>
 */
class SendMessageReceiver extends BroadcastReceiver {
    final XXService service;

    SendMessageReceiver(XXService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getExtras().getString("content");
        boolean save = intent.getExtras().getBoolean("saveData");
        // This is stored on the service so sendMessage passes it to the client.
        service.mCurrentWorkGroupJid = intent.getExtras().getString("groupid");
        service.sendMessage(service.mWithJabberID, content, save);
    }
}
