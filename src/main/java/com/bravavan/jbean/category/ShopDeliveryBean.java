package com.bravavan.jbean.category;

import java.util.List;

/**
 * Delivery options of one shop; convertMapToBean puts one child per freight entry and marks the
 * cheapest selected.
 */
public class ShopDeliveryBean {
	private String shopId;
	private List<DeliveryTypeBean> children;
	/**
	 * @return the children
	 */
	public List<DeliveryTypeBean> getChildren() {
		return children;
	}
	/**
	 * @return the shopId
	 */
	public String getShopId() {
		return shopId;
	}
	/**
	 * @param children the children to set
	 */
	public void setChildren(List<DeliveryTypeBean> children) {
		this.children = children;
	}
	/**
	 * @param shopId the shopId to set
	 */
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
