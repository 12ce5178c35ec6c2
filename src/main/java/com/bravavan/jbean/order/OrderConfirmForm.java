/*
 * Carries the cart summary list posted from the order confirmation page; the list is stored and
 * returned as given, with no copying or checks.
 */
package com.bravavan.jbean.order;

import java.util.List;

/**
 * 
 * Title: OrderConfirmForm
 * Description: 订单确认页面from表单.
 */
public class OrderConfirmForm {

	/**
	 * 购物车汇总列表数据.
	 */
	private List<CartSummaryBean> cartSumaryList;

	public List<CartSummaryBean> getCartSumaryList() {
		return cartSumaryList;
	}

	public void setCartSumaryList(List<CartSummaryBean> cartSumaryList) {
		this.cartSumaryList = cartSumaryList;
	}

	
}
