/*
 * ButterKnife injector for ViewHolder_shengqingquxiao, the holder for typeCancelRequested rows
 * (status 5, whatever juderstatus holds). inject fills eight fields through paired
 * findRequiredView and castView calls, using ids spelled shengqingquxiao that are looked up inside
 * the b2c_order_item_shenqingquxiao row getView inflates. reset returns the fields to null, and
 * ButterKnife.inject resolves this class from the holder's name plus $$ViewInjector.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_shengqingquxiao$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_shengqingquxiao$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_shengqingquxiao> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Scratch variable for each untyped lookup.
		View view;
		// All lookups are required, so a missing id stops injection with an exception that quotes
		// the field.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderNum, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderNum'");
		target.orderNum = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderNum, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderNum'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_time, "field 'p_center_b2c_orderlist_item_shengqingquxiao_time'");
		target.time = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_time, "field 'p_center_b2c_orderlist_item_shengqingquxiao_time'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderTotal, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderTotal'");
		target.orderTotal = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderTotal, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderTotal'");
		// orderDetails is the row's only click target and takes the detail listener in getView.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderDetails, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderDetails'");
		target.orderDetails = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderDetails, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderDetails'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderState, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderState'");
		target.orderState = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_orderState, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderState'");
		// goodsList gets its own goods adapter per bind and is resized to its content.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_goodsList, "field 'p_center_b2c_orderlist_item_shengqingquxiao_goodsList'");
		target.goodsList = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_goodsList, "field 'p_center_b2c_orderlist_item_shengqingquxiao_goodsList'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_brand, "field 'p_center_b2c_orderlist_item_shengqingquxiao_brand'");
		target.brand = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_brand, "field 'p_center_b2c_orderlist_item_shengqingquxiao_brand'");
		// freight gets the shipping fee built by plain string concatenation in getView.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_shengqingquxiao_freight, "field 'p_center_b2c_orderlist_item_shengqingquxiao_freight'");
		target.freight = finder.castView(view, R.id.p_center_b2c_orderlist_item_shengqingquxiao_freight, "field 'p_center_b2c_orderlist_item_shengqingquxiao_freight'");
	}

	@Override
	public void reset(T target)
	{
		// reset clears the eight fields that inject set.
		target.orderNum = null;
		target.time = null;
		target.orderTotal = null;
		target.orderDetails = null;
		target.orderState = null;
		target.goodsList = null;
		target.brand = null;
		target.freight = null;
	}
}
