/*
 * ButterKnife injector for ViewHolder_yifukuan, the holder for typeShipped rows (status 2). inject
 * binds nine views from the b2c_order_item_yifukuan row to the holder's fields, each by a required
 * lookup and a cast to the field's type, and reset nulls them. ButterKnife.inject finds this class
 * by appending $$ViewInjector to the holder's class name.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_yifukuan$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_yifukuan$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_yifukuan> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Reused for every lookup; only the cast result is kept.
		View view;
		// Throws, naming the quoted field, when the id is not found in source.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_orderNum, "field 'p_center_b2c_orderlist_item_yifukuan_orderNum'");
		target.orderNum = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_orderNum, "field 'p_center_b2c_orderlist_item_yifukuan_orderNum'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_time, "field 'p_center_b2c_orderlist_item_yifukuan_time'");
		target.time = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_time, "field 'p_center_b2c_orderlist_item_yifukuan_time'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_orderTotal, "field 'p_center_b2c_orderlist_item_yifukuan_orderTotal'");
		target.orderTotal = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_orderTotal, "field 'p_center_b2c_orderlist_item_yifukuan_orderTotal'");
		// payBtn on this row is bound to the cancel listener in getView, which opens P_CancelOrder
		// with the order number and status, not the pay listener.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_payBtn, "field 'p_center_b2c_orderlist_item_yifukuan_payBtn'");
		target.payBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_payBtn, "field 'p_center_b2c_orderlist_item_yifukuan_payBtn'");
		// orderDetails has to be a LinearLayout in the layout for this cast to succeed; it opens
		// the order detail.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_orderDetails, "field 'p_center_b2c_orderlist_item_yifukuan_orderDetails'");
		target.orderDetails = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_orderDetails, "field 'p_center_b2c_orderlist_item_yifukuan_orderDetails'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_orderState, "field 'p_center_b2c_orderlist_item_yifukuan_orderState'");
		target.orderState = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_orderState, "field 'p_center_b2c_orderlist_item_yifukuan_orderState'");
		// goodsList is refilled with a new goods adapter and resized on every bind.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_goodsList, "field 'p_center_b2c_orderlist_item_yifukuan_goodsList'");
		target.goodsList = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_goodsList, "field 'p_center_b2c_orderlist_item_yifukuan_goodsList'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_brand, "field 'p_center_b2c_orderlist_item_yifukuan_brand'");
		target.brand = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_brand, "field 'p_center_b2c_orderlist_item_yifukuan_brand'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_yifukuan_freight, "field 'p_center_b2c_orderlist_item_yifukuan_freight'");
		target.freight = finder.castView(view, R.id.p_center_b2c_orderlist_item_yifukuan_freight, "field 'p_center_b2c_orderlist_item_yifukuan_freight'");
	}

	@Override
	public void reset(T target)
	{
		// reset nulls the nine fields that inject set.
		target.orderNum = null;
		target.time = null;
		target.orderTotal = null;
		target.payBtn = null;
		target.orderDetails = null;
		target.orderState = null;
		target.goodsList = null;
		target.brand = null;
		target.freight = null;
	}
}
