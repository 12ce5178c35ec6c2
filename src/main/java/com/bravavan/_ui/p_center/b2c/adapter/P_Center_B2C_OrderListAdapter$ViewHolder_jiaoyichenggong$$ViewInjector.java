/*
 * ButterKnife injector for ViewHolder_jiaoyichenggong, the holder for typeCompleted rows (status 6
 * with juderstatus 2). inject maps ten ids from a b2c_order_item_jiaoyichenggong row onto the
 * holder's ten fields through findRequiredView and then castView, and reset sets them back to
 * null. ButterKnife.inject finds this class from the holder's class name followed by
 * $$ViewInjector.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_jiaoyichenggong$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_jiaoyichenggong$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_jiaoyichenggong> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Scratch reference for each lookup before it is cast.
		View view;
		// The string argument appears only in the exception thrown when the id is missing from
		// source; a successful lookup ignores it.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderNum, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderNum'");
		target.orderNum = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderNum, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderNum'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_time, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_time'");
		target.time = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_time, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_time'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderTotal, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderTotal'");
		target.orderTotal = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderTotal, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderTotal'");
		// chakanshouhouBtn gets the after-sale listener; getView shows it for after-sale status 2
		// or 3 and hides it for anything else.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_chakanshouhouBtn, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_chakanshouhouBtn'");
		target.chakanshouhouBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_chakanshouhouBtn, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_chakanshouhouBtn'");
		// logisticsBtn starts the logistics screen for this row's order.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_logisticsBtn, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_logisticsBtn'");
		target.logisticsBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_logisticsBtn, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_logisticsBtn'");
		// Cast to ListView: the goods list id has to name a ListView in the layout, or this call
		// throws.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_goodsList, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_goodsList'");
		target.goodsList = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_goodsList, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_goodsList'");
		// orderDetails takes the detail listener, like every row type.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderDetails, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderDetails'");
		target.orderDetails = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderDetails, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderDetails'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderState, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderState'");
		target.orderState = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_orderState, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_orderState'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_brand, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_brand'");
		target.brand = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_brand, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_brand'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_freight, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_freight'");
		target.freight = finder.castView(view, R.id.p_center_b2c_orderlist_item_jiaoyichenggong_freight, "field 'p_center_b2c_orderlist_item_jiaoyichenggong_freight'");
	}

	@Override
	public void reset(T target)
	{
		// reset mirrors inject and nulls the same ten fields; unlike the typeAwaitingReview
		// holder, there is no payBtn to clear.
		target.orderNum = null;
		target.time = null;
		target.orderTotal = null;
		target.chakanshouhouBtn = null;
		target.logisticsBtn = null;
		target.goodsList = null;
		target.orderDetails = null;
		target.orderState = null;
		target.brand = null;
		target.freight = null;
	}
}
