/*
 * Opens the order detail for the row whose position arrives in Message.what; the adapter gives it
 * to each nested goods adapter along with that row's position.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderDetail;

class P_Center_B2C_OrderListAdapter$DetailHandler extends Handler {
    final P_Center_B2C_OrderListAdapter adapter;

    P_Center_B2C_OrderListAdapter$DetailHandler(P_Center_B2C_OrderListAdapter adapter) {
        // The no-argument Handler constructor attaches to the calling thread's Looper; this runs
        // from the adapter's field initializer, so the adapter has to be built on a Looper thread
        // such as the UI thread.
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.contextRef.get(), P_Center_B2C_OrderDetail.class);
        // message.what is read as an index into the adapter's orders list at handling time, so it
        // refers to whatever list is current when the message is handled.
        intent.putExtra("orderNum", this.adapter.orders.get(message.what).getOrderNum());
        this.adapter.contextRef.get().startActivity(intent);
    }
}
