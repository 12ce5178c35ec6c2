/*
 * Pairs one shop id with the list of delivery types for that shop. DirectBuyResultBean.getDbenList
 * builds one of these per cart summary, and ReCalcDeliveryResultBean returns a list of them.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.category.DeliveryTypeBean;

import java.util.List;

/**
 * 
 * Title: ShopDeliveryBean
 * Description: 卖家交货方式
 */
public class ShopDeliveryBean {

	private String shopId;

	private List<DeliveryTypeBean> children;

	public String getShopId() {
		return shopId;
	}

	public List<DeliveryTypeBean> getChildren() {
		return children;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setChildren(List<DeliveryTypeBean> children) {
		this.children = children;
	}

}
