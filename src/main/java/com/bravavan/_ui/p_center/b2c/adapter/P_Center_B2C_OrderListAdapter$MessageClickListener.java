/*
 * Hands a click back to the screen's messageHandler instead of starting an activity, posting what
 * = 29 with the order's number as obj.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.os.Message;
import android.view.View;

import com.bravavan.jbean.order.BuyOrderListJsonBean;

class P_Center_B2C_OrderListAdapter$MessageClickListener implements View.OnClickListener {
    final P_Center_B2C_OrderListAdapter adapter;
    final BuyOrderListJsonBean order;

    P_Center_B2C_OrderListAdapter$MessageClickListener(P_Center_B2C_OrderListAdapter adapter, BuyOrderListJsonBean order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // The receiving handler has to tell this message apart by what and read the order number
        // back out of obj; no other field is set.
        Message message = new Message();
        message.what = 29;
        message.obj = this.order.getOrderNum();
        this.adapter.messageHandler.sendMessage(message);
    }
}
