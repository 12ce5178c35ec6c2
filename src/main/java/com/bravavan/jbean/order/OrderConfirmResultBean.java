/*
 * Result wrapper that adds one order to the BaseBean fields, set and read without checks.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

public class OrderConfirmResultBean extends BaseBean {

	/**
	 * 订单信息.
	 */
	private XmallOrder order;
	
	public XmallOrder getOrder() {
		return order;
	}
	public void setOrder(XmallOrder order) {
		this.order = order;
	}
	
}
