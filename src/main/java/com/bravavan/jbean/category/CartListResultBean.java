package com.bravavan.jbean.category;

import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.CartSummaryBean;

import java.util.List;

/**
 * Cart result split per shop, one CartSummaryBean each.
 */
public class CartListResultBean extends BaseBean {
	// 购物车数据
	private List<CartSummaryBean> summaries;

	/**
	 * @return the summaries
	 */
	public List<CartSummaryBean> getSummaries() {
		return summaries;
	}

	/**
	 * @param summaries the summaries to set
	 */
	public void setSummaries(List<CartSummaryBean> summaries) {
		this.summaries = summaries;
	}
	
	
}
