/*
 * ButterKnife injector for ViewHolder_daiquerenshouhuo, the holder getView builds for
 * typeAwaitingReceipt rows. inject looks up eleven views by id inside source, the inflated
 * b2c_order_item_daiquerenshouhuo row, and stores each one in the field of the same name after a
 * cast. reset drops all eleven references, and ButterKnife.inject finds this class by the holder's
 * name with $$ViewInjector appended.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_daiquerenshouhuo$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_daiquerenshouhuo$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_daiquerenshouhuo> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Temporary for the untyped lookup result before each cast.
		View view;
		// Every lookup here is required, so one missing id stops the whole injection with an
		// exception that names the field in quotes; the fields filled before it stay set.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderNum, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderNum'");
		target.orderNum = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderNum, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderNum'");
		// time shows the order's submit date, which getView turns into text with toString().
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_time, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_time'");
		target.time = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_time, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_time'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderTotal, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderTotal'");
		target.orderTotal = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderTotal, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderTotal'");
		// logisticsBtn starts the logistics screen for this row's order once getView binds it.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_logisticsBtn, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_logisticsBtn'");
		target.logisticsBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_logisticsBtn, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_logisticsBtn'");
		// payBtn on this row is bound to the message listener, which posts what 29 with the order
		// number to the screen's handler instead of opening Pay.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_payBtn, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_payBtn'");
		target.payBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_payBtn, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_payBtn'");
		// shouhou carries the after-sale listener and is switched between VISIBLE and GONE on
		// every bind, depending on the after-sale status.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_shouhou, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_shouhou'");
		target.shouhou = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_shouhou, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_shouhou'");
		// orderDetails is cast to LinearLayout and opens the order detail when tapped.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderDetails, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderDetails'");
		target.orderDetails = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderDetails, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderDetails'");
		// goodsList gets its own goods adapter on each bind and is then set to the total height of
		// its items.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_goodsList, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_goodsList'");
		target.goodsList = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_goodsList, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_goodsList'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderState, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderState'");
		target.orderState = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderState, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_orderState'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_brand, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_brand'");
		target.brand = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_brand, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_brand'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_freight, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_freight'");
		target.freight = finder.castView(view, R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_freight, "field 'p_center_b2c_orderlist_item_daiquerenshouhuo_freight'");
	}

	@Override
	public void reset(T target)
	{
		// reset nulls, one for one, the eleven fields that inject set.
		target.orderNum = null;
		target.time = null;
		target.orderTotal = null;
		target.logisticsBtn = null;
		target.payBtn = null;
		target.shouhou = null;
		target.orderDetails = null;
		target.goodsList = null;
		target.orderState = null;
		target.brand = null;
		target.freight = null;
	}
}
