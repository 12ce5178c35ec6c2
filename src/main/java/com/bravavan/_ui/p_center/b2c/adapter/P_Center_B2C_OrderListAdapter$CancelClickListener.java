/*
 * Opens P_CancelOrder for the captured order, sending its order number and its status as an int
 * extra.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Intent;
import android.view.View;

import com.bravavan._ui.p_center.b2c.P_CancelOrder;
import com.bravavan.jbean.order.BuyOrderListJsonBean;

class P_Center_B2C_OrderListAdapter$CancelClickListener implements View.OnClickListener {
    final P_Center_B2C_OrderListAdapter adapter;
    final BuyOrderListJsonBean order;

    P_Center_B2C_OrderListAdapter$CancelClickListener(P_Center_B2C_OrderListAdapter adapter, BuyOrderListJsonBean order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.contextRef.get(), P_CancelOrder.class);
        intent.putExtra("orderNum", this.order.getOrderNum());
        // The status object is turned into text and parsed back, so a status of 2 becomes "2" and
        // then the int 2; a null status or one whose text is not a plain integer makes this click
        // throw.
        intent.putExtra("status", Integer.parseInt(this.order.getStatus().toString()));
        this.adapter.contextRef.get().startActivity(intent);
    }
}
