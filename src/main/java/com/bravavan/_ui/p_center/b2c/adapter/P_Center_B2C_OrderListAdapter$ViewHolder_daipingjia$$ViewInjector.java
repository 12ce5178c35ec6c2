/*
 * ButterKnife injector for ViewHolder_daipingjia: inject binds its eleven view fields to the views
 * with the matching ids in one b2c_order_item_daipingjia row, and reset clears them. The holder's
 * constructor reaches this class through ButterKnife.inject, which resolves it from the holder's
 * class name plus $$ViewInjector. Each field takes a required lookup followed by a cast to the
 * field's declared type.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_daipingjia$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_daipingjia$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_daipingjia> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Holds each found view only long enough to cast it into its field.
		View view;
		// findRequiredView throws when the id is absent from source; the quoted string only feeds
		// that error message, so it has no effect when the lookup succeeds.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_orderNum, "field 'p_center_b2c_orderlist_item_daipingjia_orderNum'");
		target.orderNum = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_orderNum, "field 'p_center_b2c_orderlist_item_daipingjia_orderNum'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_time, "field 'p_center_b2c_orderlist_item_daipingjia_time'");
		target.time = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_time, "field 'p_center_b2c_orderlist_item_daipingjia_time'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_orderTotal, "field 'p_center_b2c_orderlist_item_daipingjia_orderTotal'");
		target.orderTotal = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_orderTotal, "field 'p_center_b2c_orderlist_item_daipingjia_orderTotal'");
		// chakanshouhouBtn gets the after-sale listener in getView and is shown only when the
		// order's after-sale status reads 2 or 3.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_chakanshouhouBtn, "field 'p_center_b2c_orderlist_item_daipingjia_chakanshouhouBtn'");
		target.chakanshouhouBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_chakanshouhouBtn, "field 'p_center_b2c_orderlist_item_daipingjia_chakanshouhouBtn'");
		// logisticsBtn opens the logistics screen with the order's carrier and tracking values
		// once getView binds it.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_logisticsBtn, "field 'p_center_b2c_orderlist_item_daipingjia_logisticsBtn'");
		target.logisticsBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_logisticsBtn, "field 'p_center_b2c_orderlist_item_daipingjia_logisticsBtn'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_goodsList, "field 'p_center_b2c_orderlist_item_daipingjia_goodsList'");
		target.goodsList = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_goodsList, "field 'p_center_b2c_orderlist_item_daipingjia_goodsList'");
		// Despite its name, payBtn on this row is given the comment listener, which opens the
		// comment screen with the whole order bean.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_payBtn, "field 'p_center_b2c_orderlist_item_daipingjia_payBtn'");
		target.payBtn = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_payBtn, "field 'p_center_b2c_orderlist_item_daipingjia_payBtn'");
		// orderDetails has to be a LinearLayout in the row layout, because castView targets the
		// field's declared type; it takes the detail listener.
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_orderDetails, "field 'p_center_b2c_orderlist_item_daipingjia_orderDetails'");
		target.orderDetails = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_orderDetails, "field 'p_center_b2c_orderlist_item_daipingjia_orderDetails'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_orderState, "field 'p_center_b2c_orderlist_item_daipingjia_orderState'");
		target.orderState = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_orderState, "field 'p_center_b2c_orderlist_item_daipingjia_orderState'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_brand, "field 'p_center_b2c_orderlist_item_daipingjia_brand'");
		target.brand = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_brand, "field 'p_center_b2c_orderlist_item_daipingjia_brand'");
		view = finder.findRequiredView(source, R.id.p_center_b2c_orderlist_item_daipingjia_freight, "field 'p_center_b2c_orderlist_item_daipingjia_freight'");
		target.freight = finder.castView(view, R.id.p_center_b2c_orderlist_item_daipingjia_freight, "field 'p_center_b2c_orderlist_item_daipingjia_freight'");
	}

	@Override
	public void reset(T target)
	{
		// reset nulls the same eleven fields, in the order inject assigned them; nothing in the
		// adapter calls it, since holders live as long as their rows.
		target.orderNum = null;
		target.time = null;
		target.orderTotal = null;
		target.chakanshouhouBtn = null;
		target.logisticsBtn = null;
		target.goodsList = null;
		target.payBtn = null;
		target.orderDetails = null;
		target.orderState = null;
		target.brand = null;
		target.freight = null;
	}
}
