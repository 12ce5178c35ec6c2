/*
 * ButterKnife injector that fills the ten view fields of ViewHolder_daifukuan from one inflated
 * b2c_order_item_daifukuan row and can clear them again. ButterKnife.inject in the holder's
 * constructor finds this class by appending $$ViewInjector to the holder's class name, so the two
 * names have to keep matching. inject runs one findRequiredView and castView pair for each field,
 * and reset undoes all of them.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_daifukuan$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_daifukuan$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_daifukuan> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Scratch reference, reused for every lookup; only the typed fields of the target keep the
		// results.
		View view;
		// Required lookup inside source, the row view: if the layout lacks this id, ButterKnife
		// throws and the quoted text names the missing field, so an id renamed in the layout has
		// to be renamed here as well.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_orderNum, "field 'p_center_b2c_orderlist_item_daifukuan_orderNum'");
		// castView converts the found view to the field's declared type, TextView here; a view of
		// any other type under this id makes injection throw instead of assigning.
		target.orderNum = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_orderNum, "field 'p_center_b2c_orderlist_item_daifukuan_orderNum'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_orderTotal, "field 'p_center_b2c_orderlist_item_daifukuan_orderTotal'");
		target.orderTotal = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_orderTotal, "field 'p_center_b2c_orderlist_item_daifukuan_orderTotal'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_time, "field 'p_center_b2c_orderlist_item_daifukuan_time'");
		target.time = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_time, "field 'p_center_b2c_orderlist_item_daifukuan_time'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_orderState, "field 'p_center_b2c_orderlist_item_daifukuan_orderState'");
		target.orderState = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_orderState, "field 'p_center_b2c_orderlist_item_daifukuan_orderState'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_brand, "field 'p_center_b2c_orderlist_item_daifukuan_brand'");
		target.brand = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_brand, "field 'p_center_b2c_orderlist_item_daifukuan_brand'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_freight, "field 'p_center_b2c_orderlist_item_daifukuan_freight'");
		// freight receives the shipping fee text in getView; on this row type it is built with a
		// StringUtil helper, not plain concatenation.
		target.freight = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_freight, "field 'p_center_b2c_orderlist_item_daifukuan_freight'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_goodsList, "field 'p_center_b2c_orderlist_item_daifukuan_goodsList'");
		// goodsList is a ListView that getView gives a new goods adapter on every bind and then
		// stretches to the full height of its items.
		target.goodsList = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_goodsList, "field 'p_center_b2c_orderlist_item_daifukuan_goodsList'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_orderDetail, "field 'p_center_b2c_orderlist_item_daifukuan_orderDetail'");
		// The field is named orderDetail here but orderDetails in the other holders; getView binds
		// the detail click listener to it.
		target.orderDetail = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_orderDetail, "field 'p_center_b2c_orderlist_item_daifukuan_orderDetail'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_quxiaodingdanBtn, "field 'p_center_b2c_orderlist_item_daifukuan_quxiaodingdanBtn'");
		// quxiaodingdanBtn receives the cancel listener, and the payBtn found next receives the
		// pay listener; this is the only row type with a pay listener.
		target.quxiaodingdanBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_quxiaodingdanBtn, "field 'p_center_b2c_orderlist_item_daifukuan_quxiaodingdanBtn'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daifukuan_payBtn, "field 'p_center_b2c_orderlist_item_daifukuan_payBtn'");
		target.payBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_daifukuan_payBtn, "field 'p_center_b2c_orderlist_item_daifukuan_payBtn'");
	}

	@Override
	public void reset(T target)
	{
		// reset sets all ten fields that inject assigned back to null, so the holder stops
		// referring to the row's views; a holder used after reset would fail on its first setText.
		target.orderNum = null;
		target.orderTotal = null;
		target.time = null;
		target.orderState = null;
		target.brand = null;
		target.freight = null;
		target.goodsList = null;
		target.orderDetail = null;
		target.quxiaodingdanBtn = null;
		target.payBtn = null;
	}
}
