/*
 * Opens the Pay screen for the captured order, with its total, order number and product name list
 * as the extras total, order and productName; only typePendingPayment rows get this listener.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Intent;
import android.view.View;

import com.bravavan._ui.cart.Pay;
import com.bravavan.jbean.order.BuyOrderListJsonBean;

class P_Center_B2C_OrderListAdapter$PayClickListener implements View.OnClickListener {
    final P_Center_B2C_OrderListAdapter adapter;
    final BuyOrderListJsonBean order;

    P_Center_B2C_OrderListAdapter$PayClickListener(P_Center_B2C_OrderListAdapter adapter, BuyOrderListJsonBean order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("total", this.order.getOrderTotal());
        intent.putExtra("order", this.order.getOrderNum());
        intent.putExtra("productName", this.order.getProductNameList());
        // The component is set after the extras; Intent does not care about that order, since both
        // are read only when startActivity runs.
        intent.setClass(this.adapter.contextRef.get(), Pay.class);
        this.adapter.contextRef.get().startActivity(intent);
    }
}
