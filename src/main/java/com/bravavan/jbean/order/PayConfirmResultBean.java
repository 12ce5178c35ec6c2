/*
 * Result wrapper for a confirmed payment that adds the order number, the order total and the
 * product names to the BaseBean fields.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

import java.math.BigDecimal;

public class PayConfirmResultBean extends BaseBean {

	private String orderNum;
	private BigDecimal orderTotal;
	/**
	 * This is a single String despite its name; no joining or splitting of names happens here.
	 */
	private String productNameList;
	public String getOrderNum() {
		return orderNum;
	}
	public BigDecimal getOrderTotal() {
		return orderTotal;
	}
	public String getProductNameList() {
		return productNameList;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setOrderTotal(BigDecimal orderTotal) {
		this.orderTotal = orderTotal;
	}
	public void setProductNameList(String productNameList) {
		this.productNameList = productNameList;
	}
	
	
}
