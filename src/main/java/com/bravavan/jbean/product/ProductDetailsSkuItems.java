/*
 * Groups ProductDetailsSkuItem entries under one attribute name. ProductDetailsChangeSkuResultBean
 * holds a list of these, giving a name-to-values structure.
 */
package com.bravavan.jbean.product;

import java.util.List;

public class ProductDetailsSkuItems{
	
	// 属性名称
	private String attrName;
	// SKU条目列表
	private List<ProductDetailsSkuItem> skuItems;
	public String getAttrName() {
		return attrName;
	}
	public List<ProductDetailsSkuItem> getSkuItems() {
		return skuItems;
	}
	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}
	public void setSkuItems(List<ProductDetailsSkuItem> skuItems) {
		this.skuItems = skuItems;
	}
	
	
}
