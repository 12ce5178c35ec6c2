/*
 * One item row inside a PayConfirmSummariesbean: item id, quantity and price as BigDecimal, plus
 * product and SKU identifiers as strings. All members are plain accessors, with no validation or
 * arithmetic.
 */
package com.bravavan.jbean.order;

import java.math.BigDecimal;

public class PayConfirmItemBean {

	/**
	 * 主键.
	 */
	private BigDecimal itemId;
	
	private BigDecimal num;
	private BigDecimal price;
	
	private String productId;
	private String productItemSku;
	/**
	 * The field is named PrtSkuId but is exposed as the property prtSkuId through getPrtSkuId and
	 * setPrtSkuId.
	 */
	private String PrtSkuId;
	
	
	
	
	public BigDecimal getItemId() {
		return itemId;
	}
	public BigDecimal getNum() {
		return num;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductItemSku() {
		return productItemSku;
	}
	public String getPrtSkuId() {
		return PrtSkuId;
	}
	public void setItemId(BigDecimal itemId) {
		this.itemId = itemId;
	}
	public void setNum(BigDecimal num) {
		this.num = num;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductItemSku(String productItemSku) {
		this.productItemSku = productItemSku;
	}
	public void setPrtSkuId(String prtSkuId) {
		PrtSkuId = prtSkuId;
	}
	
	
	
}
