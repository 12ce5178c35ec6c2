/*
 * One shop's part of a PayConfirmBean: its item rows, a remark and a logostocsPrice string, keyed
 * by shopId.
 */
package com.bravavan.jbean.order;

import java.util.List;

public class PayConfirmSummariesbean {

	private List<PayConfirmItemBean> items;
	/**
	 * Held as a String, unlike the BigDecimal prices on the items, so no parsing, scaling or
	 * summing happens in this class.
	 */
	private String logostocsPrice;
	private String remark;
	private String shopId;
	
	
	
	public List<PayConfirmItemBean> getItems() {
		return items;
	}
	public String getLogostocsPrice() {
		return logostocsPrice;
	}
	public String getRemark() {
		return remark;
	}
	public String getShopId() {
		return shopId;
	}
	public void setItems(List<PayConfirmItemBean> items) {
		this.items = items;
	}
	public void setLogostocsPrice(String logostocsPrice) {
		this.logostocsPrice = logostocsPrice;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	
	
}
