/*
 * Opens P_Center_B2C_OrderDetail with the captured order's number; getView binds one of these to
 * the detail area of every row type.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Intent;
import android.view.View;

import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderDetail;
import com.bravavan.jbean.order.BuyOrderListJsonBean;

class P_Center_B2C_OrderListAdapter$DetailClickListener implements View.OnClickListener {
    final P_Center_B2C_OrderListAdapter adapter;
    final BuyOrderListJsonBean order;

    P_Center_B2C_OrderListAdapter$DetailClickListener(P_Center_B2C_OrderListAdapter adapter, BuyOrderListJsonBean order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Same target screen and extra as DetailHandler, which gets there from a tap in the nested
        // goods list by row position instead of through a captured order.
        intent.setClass(this.adapter.contextRef.get(), P_Center_B2C_OrderDetail.class);
        intent.putExtra("orderNum", this.order.getOrderNum());
        this.adapter.contextRef.get().startActivity(intent);
    }
}
