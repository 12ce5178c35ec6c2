/*
 * Pairs an attribute value name with a Long amount. prtAmount is a boxed Long, so it can be null,
 * and unboxing a null into a long throws NullPointerException.
 */
package com.bravavan.jbean.product;

public class ProductDetailsSkuItem{
	// 属性值名称
	private String attrValue;
	// 所需库存量
	private Long prtAmount;
	public String getAttrValue() {
		return attrValue;
	}
	public Long getPrtAmount() {
		return prtAmount;
	}
	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}
	public void setPrtAmount(Long prtAmount) {
		this.prtAmount = prtAmount;
	}
	
	
}
