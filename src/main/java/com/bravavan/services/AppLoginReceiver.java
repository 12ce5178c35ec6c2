/*
 * On an app-login broadcast, leaves any open queue on the shared service, then reloads the IM user
 * and posts the reconnect check to the main thread if a stored user exists; otherwise it only
 * closes the chat session.
 */
package com.bravavan.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AppLoginReceiver extends BroadcastReceiver {

    final XXService service;

    AppLoginReceiver(XXService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // 关闭排队，结束队列和房间
        service.departQueueAndCloseSession();

        // appUser登录IM处理
        if (service.isImUserExist()) {
            service.initData();
            // This runs after initData, so the check logs in with the freshly loaded account.
            service.mMainHandler.post(service.monitorStatus);
        } else {
            synchronized (service.mSyncObject) {
            }

            // 仅退出房间
            service.closeSession();
        }
    }
}
