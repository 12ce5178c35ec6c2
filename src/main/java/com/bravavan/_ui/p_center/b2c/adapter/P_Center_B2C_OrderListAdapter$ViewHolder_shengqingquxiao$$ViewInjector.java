package com.bravavan._ui.p_center.b2c.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder_shengqingquxiao$$ViewInjector
 *
 */
public class P_Center_B2C_OrderListAdapter$ViewHolder_shengqingquxiao$$ViewInjector<T extends P_Center_B2C_OrderListAdapter$ViewHolder_shengqingquxiao> implements ButterKnife.Injector<T>
{

	/**
	 * Fills the eight fields of the cancel-requested holder. Each field takes two finder calls
	 * sharing one id and field string. castView gives the field's declared type, and a mismatch
	 * fails when the holder is built.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, 2131624827, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderNum'");
		target.orderNum = finder.castView(view, 2131624827, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderNum'");
		view = finder.findRequiredView(source, 2131624828, "field 'p_center_b2c_orderlist_item_shengqingquxiao_time'");
		target.time = finder.castView(view, 2131624828, "field 'p_center_b2c_orderlist_item_shengqingquxiao_time'");
		view = finder.findRequiredView(source, 2131624833, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderTotal'");
		target.orderTotal = finder.castView(view, 2131624833, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderTotal'");
		view = finder.findRequiredView(source, 2131624826, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderDetails'");
		target.orderDetails = finder.castView(view, 2131624826, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderDetails'");
		view = finder.findRequiredView(source, 2131624830, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderState'");
		target.orderState = finder.castView(view, 2131624830, "field 'p_center_b2c_orderlist_item_shengqingquxiao_orderState'");
		view = finder.findRequiredView(source, 2131624831, "field 'p_center_b2c_orderlist_item_shengqingquxiao_goodsList'");
		target.goodsList = finder.castView(view, 2131624831, "field 'p_center_b2c_orderlist_item_shengqingquxiao_goodsList'");
		view = finder.findRequiredView(source, 2131624829, "field 'p_center_b2c_orderlist_item_shengqingquxiao_brand'");
		target.brand = finder.castView(view, 2131624829, "field 'p_center_b2c_orderlist_item_shengqingquxiao_brand'");
		view = finder.findRequiredView(source, 2131624832, "field 'p_center_b2c_orderlist_item_shengqingquxiao_freight'");
		target.freight = finder.castView(view, 2131624832, "field 'p_center_b2c_orderlist_item_shengqingquxiao_freight'");
	}

	/**
	 * Clears exactly the fields inject sets. Keep the two lists in step.
	 */
	@Override
	public void reset(T target)
	{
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
