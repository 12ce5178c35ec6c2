/*
 * Returns a product's SKU attribute groups, each a ProductDetailsSkuItems, together with
 * currIndex, in a BaseBean subclass.
 */
package com.bravavan.jbean.product;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class ProductDetailsChangeSkuResultBean extends BaseBean {
	// SKU中属性名称 和 对应属性值列表
	private List<ProductDetailsSkuItems> skus;
	// 客户端选中条目索引
	private int currIndex;
	public int getCurrIndex() {
		return currIndex;
	}
	public List<ProductDetailsSkuItems> getSkus() {
		return skus;
	}
	/**
	 * currIndex defaults to 0 and is never checked against the size of skus, so any int is
	 * accepted.
	 */
	public void setCurrIndex(int currIndex) {
		this.currIndex = currIndex;
	}
	public void setSkus(List<ProductDetailsSkuItems> skus) {
		this.skus = skus;
	}
	
	
}
