/*
 * Result wrapper that adds one BuyOrderListJsonBean with order details to the BaseBean fields; it
 * is stored and returned as is.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

public class OrderDetailsResultBean extends BaseBean
{
	/**订单详情bean */
	private BuyOrderListJsonBean orderDetails;

	public BuyOrderListJsonBean getOrderDetails() {
		return orderDetails;
	}

	public void setOrderDetails(BuyOrderListJsonBean orderDetails) {
		this.orderDetails = orderDetails;
	}
	
}
