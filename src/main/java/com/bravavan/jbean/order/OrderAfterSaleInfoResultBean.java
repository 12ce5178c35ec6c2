/*
 * Holds the data returned for one after-sale case: the after-sale order record, its item rows, its
 * log entries, the linked order and a SellerOrderBean. Each is set and read through plain
 * accessors, with no checks or derived values, on top of the BaseBean fields.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class OrderAfterSaleInfoResultBean  extends BaseBean{

	//订单与售后信息
	private XmallFinanceAfsalerOrder afOrder;
	//订单详情
	private List<XmallFinanceAfteritem> afOrderList;
	// 操作日志
	private List<XmallFinanceAfLog> afOrderLogList;
	/**
	 * The field is named Order but is reached through getOrder and setOrder, so bean tools see the
	 * property as order.
	 */
	private XmallOrder Order;
	private SellerOrderBean sob;
	
	
	public XmallFinanceAfsalerOrder getAfOrder() {
		return afOrder;
	}
	public List<XmallFinanceAfteritem> getAfOrderList() {
		return afOrderList;
	}
	public List<XmallFinanceAfLog> getAfOrderLogList() {
		return afOrderLogList;
	}
	public XmallOrder getOrder() {
		return Order;
	}
	public SellerOrderBean getSob() {
		return sob;
	}
	public void setAfOrder(XmallFinanceAfsalerOrder afOrder) {
		this.afOrder = afOrder;
	}
	public void setAfOrderList(List<XmallFinanceAfteritem> afOrderList) {
		this.afOrderList = afOrderList;
	}
	public void setAfOrderLogList(List<XmallFinanceAfLog> afOrderLogList) {
		this.afOrderLogList = afOrderLogList;
	}
	public void setOrder(XmallOrder order) {
		Order = order;
	}
	public void setSob(SellerOrderBean sob) {
		this.sob = sob;
	}
	
}
