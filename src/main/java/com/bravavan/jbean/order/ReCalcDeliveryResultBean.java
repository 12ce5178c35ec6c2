/*
 * Result wrapper carrying a list of ShopDeliveryBean entries on top of the BaseBean fields; each
 * entry pairs a shop id with its delivery types, and the list is stored as given.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class ReCalcDeliveryResultBean extends BaseBean {
	/**
	 * 交货方式.
	 */
	private List<ShopDeliveryBean> dbenList;

	public List<ShopDeliveryBean> getDbenList() {
		return dbenList;
	}

	public void setDbenList(List<ShopDeliveryBean> dbenList) {
		this.dbenList = dbenList;
	}
	
	
}
