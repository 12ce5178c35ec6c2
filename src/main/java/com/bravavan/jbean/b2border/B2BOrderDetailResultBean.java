/*
 * Wraps one OrderDetailJsonBean in a BaseBean subclass. The detail object is stored and returned
 * as the same reference and is null until set.
 */
package com.bravavan.jbean.b2border;

import com.bravavan.jbean.BaseBean;

public class B2BOrderDetailResultBean extends BaseBean {
	private OrderDetailJsonBean orderDetail;

	public OrderDetailJsonBean getOrderDetail() {
		return orderDetail;
	}

	public void setOrderDetail(OrderDetailJsonBean orderDetail) {
		this.orderDetail = orderDetail;
	}
	
}
