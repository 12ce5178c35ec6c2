/*
 * ButterKnife injector for ViewHolder_quxiaodingdan, the holder for typeCancelled rows (status 7).
 * inject binds eight fields from the b2c_order_item_quxiaodingdan row, and reset clears them.
 * There are no button fields here, because getView binds only the detail listener on this row
 * type.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_quxiaodingdan$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_quxiaodingdan$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_quxiaodingdan> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Holds each lookup result until it is cast into its field.
		View view;
		// A missing id makes findRequiredView throw with the quoted field name, so the layout ids
		// and these ids have to change together.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderNum, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderNum'");
		target.orderNum = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderNum, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderNum'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_time, "field 'p_center_b2c_orderlist_item_quxiaodingdan_time'");
		target.time = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_time, "field 'p_center_b2c_orderlist_item_quxiaodingdan_time'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderTotal, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderTotal'");
		target.orderTotal = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderTotal, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderTotal'");
		// goodsList takes a new goods adapter on every bind and is resized to fit all of its
		// items.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_goodsList, "field 'p_center_b2c_orderlist_item_quxiaodingdan_goodsList'");
		target.goodsList = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_goodsList, "field 'p_center_b2c_orderlist_item_quxiaodingdan_goodsList'");
		// orderDetails is cast to LinearLayout and is the only click target getView sets on this
		// row.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderDetails, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderDetails'");
		target.orderDetails = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderDetails, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderDetails'");
		// orderState receives the fixed state text for this row type on each bind.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderState, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderState'");
		target.orderState = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_orderState, "field 'p_center_b2c_orderlist_item_quxiaodingdan_orderState'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_brand, "field 'p_center_b2c_orderlist_item_quxiaodingdan_brand'");
		target.brand = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_brand, "field 'p_center_b2c_orderlist_item_quxiaodingdan_brand'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_quxiaodingdan_freight, "field 'p_center_b2c_orderlist_item_quxiaodingdan_freight'");
		target.freight = finder.castView(view, R.id.p_center_b2c_orderlist_item_quxiaodingdan_freight, "field 'p_center_b2c_orderlist_item_quxiaodingdan_freight'");
	}

	@Override
	public void reset(T target)
	{
		// reset nulls all eight fields that inject set.
		target.orderNum = null;
		target.time = null;
		target.orderTotal = null;
		target.goodsList = null;
		target.orderDetails = null;
		target.orderState = null;
		target.brand = null;
		target.freight = null;
	}
}
