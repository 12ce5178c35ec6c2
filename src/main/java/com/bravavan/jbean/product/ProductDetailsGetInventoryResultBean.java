/*
 * Wraps one VPrtSkuSkuItemExt in a BaseBean subclass that is also declared Serializable.
 */
package com.bravavan.jbean.product;

import com.bravavan.jbean.BaseBean;

import java.io.Serializable;

public class ProductDetailsGetInventoryResultBean extends BaseBean implements Serializable{
	// skuItem 数据
	private VPrtSkuSkuItemExt skuItem;

	public VPrtSkuSkuItemExt getSkuItem() {
		return skuItem;
	}
	/**
	 * Stored by reference; null is allowed.
	 */
	public void setSkuItem(VPrtSkuSkuItemExt skuItem) {
		this.skuItem = skuItem;
	}
	
	
}
