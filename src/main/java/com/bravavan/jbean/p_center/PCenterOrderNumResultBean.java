/*
 * Holds orderNum as a String array in a BaseBean subclass. Neither the array length nor the order
 * of its entries is checked here.
 */
package com.bravavan.jbean.p_center;

import com.bravavan.jbean.BaseBean;

public class PCenterOrderNumResultBean extends BaseBean{
	
	// 待付款 待确定 待收货
	private String[] orderNum;

	public String[] getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String[] orderNum) {
		this.orderNum = orderNum;
	}
}
