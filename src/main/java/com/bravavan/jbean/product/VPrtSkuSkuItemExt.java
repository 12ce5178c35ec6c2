/*
 * Adds three display strings to the SKU item; unlike the parent's String setters, these setters
 * store their argument untrimmed, so " x " stays " x ".
 */
package com.bravavan.jbean.product;

public class VPrtSkuSkuItemExt extends VPrtSkuSkuItem {

	private String skuAttr;
	private String showPrice;
	private String showOldPrice;

	public String getShowOldPrice() {
		return showOldPrice;
	}

	public String getShowPrice() {
		return showPrice;
	}

	public String getSkuAttr() {
		return skuAttr;
	}

	public void setShowOldPrice(String showOldPrice) {
		this.showOldPrice = showOldPrice;
	}

	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	public void setSkuAttr(String skuAttr) {
		this.skuAttr = skuAttr;
	}
}
