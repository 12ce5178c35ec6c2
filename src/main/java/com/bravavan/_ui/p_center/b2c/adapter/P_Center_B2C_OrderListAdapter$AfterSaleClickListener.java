/*
 * Opens the P_AfterSale screen for the one order captured at bind time, passing that order's
 * number as the orderNum extra.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Intent;
import android.view.View;

import com.bravavan._ui.p_center.b2c.P_AfterSale;
import com.bravavan.jbean.order.BuyOrderListJsonBean;

class P_Center_B2C_OrderListAdapter$AfterSaleClickListener implements View.OnClickListener {
    final P_Center_B2C_OrderListAdapter adapter;
    /**
     * Fixed at construction; getView binds a new listener on every call instead of updating this
     * one, so a recycled row never opens the order it showed before.
     */
    final BuyOrderListJsonBean order;

    P_Center_B2C_OrderListAdapter$AfterSaleClickListener(P_Center_B2C_OrderListAdapter adapter, BuyOrderListJsonBean order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.contextRef.get(), P_AfterSale.class);
        intent.putExtra("orderNum", this.order.getOrderNum());
        this.adapter.contextRef.get().startActivity(intent);
    }
}
