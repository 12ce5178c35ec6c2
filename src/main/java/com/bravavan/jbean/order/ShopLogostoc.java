/*
 * Gathers one product's freight settings: the freight type and the surface, EMS and express
 * prices. The second constructor also records whether a freight board is used, the unit weight and
 * the board items. Both constructors copy straight from PrtEntity. The three price getters turn a
 * null into zero and round up to two decimals, so none of them returns null.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.category.XmallFreightBoardItem;
import com.bravavan.jbean.product.PrtEntity;
import com.bravavan.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

public class ShopLogostoc {
	/**
	 * 物流方式.
	 */
	private String logostocType;
	/**
	 * 平邮
	 */
	private BigDecimal surfacePrice;
	/**
	 * ems快递邮费.
	 */
	private BigDecimal emsprice;
	/**
	 * 快递邮费.
	 */
	private BigDecimal expressprice;
	/**
	 * 是否使用板材.
	 */
	private String isUseBoard;
	/**
	 * 单位重量.
	 */
	private BigDecimal prtWeight;
	/**
	 * 装箱比例.
	 */
	private List<XmallFreightBoardItem> freightBoardItems;	
	
	/**
	 * Leaves isUseBoard, prtWeight and freightBoardItems null; product must be non-null or this
	 * throws NullPointerException.
	 */
	public ShopLogostoc(PrtEntity product)
	{
		this.logostocType = product.getFreightType();
		this.surfacePrice = product.getSurfaceFreightPrice();
		this.emsprice = product.getEmsFreightPrice();
		this.expressprice = product.getExpressFreightPrice();
	}
	
	public ShopLogostoc(PrtEntity product, List<XmallFreightBoardItem> freightBoardItems)
	{
		this.logostocType = product.getFreightType();
		this.surfacePrice = product.getSurfaceFreightPrice();
		this.emsprice = product.getEmsFreightPrice();
		this.expressprice = product.getExpressFreightPrice();
		// Set to "1" when the product has a frtBoardId and to "0" when that id is null.
		this.isUseBoard = product.getFrtBoardId()==null?"0":"1";
		this.prtWeight = product.getWeight();
		this.freightBoardItems = freightBoardItems;
	}	
	
	private String ChangeNumberValueToString(BigDecimal v)
	{
		return v==null || StringUtil.isEmpty(v.toString()) ? null : v.toString();
	}
	
	public BigDecimal getEmsprice() {
		// ROUND_CEILING rounds toward positive infinity, so 12.341 becomes 12.35 and -1.005
		// becomes -1.00. A null price returns 0 with scale 0, not 0.00. The stored field is not
		// changed by the rounding.
		return emsprice!=null ? emsprice.setScale(2, BigDecimal.ROUND_CEILING) : new BigDecimal(0);
	}
	public BigDecimal getExpressprice() {
		return expressprice!=null ? expressprice.setScale(2, BigDecimal.ROUND_CEILING) : new BigDecimal(0);
	}
	public List<XmallFreightBoardItem> getFreightBoardItems() {
		return freightBoardItems;
	}
	public String getIsUseBoard() {
		return isUseBoard;
	}
	public String getLogostocType() {
		return logostocType;
	}
	public BigDecimal getPrtWeight() {
		return prtWeight;
	}
	public BigDecimal getSurfacePrice() {
		// Follows the same null and rounding rule as getEmsprice; setSurfacePrice stores the raw
		// value, and the rounding applies only on read.
		return surfacePrice!=null ? surfacePrice.setScale(2, BigDecimal.ROUND_CEILING) : new BigDecimal(0);
	}
	public void setEmsprice(BigDecimal emsprice) {
		this.emsprice = emsprice;
	}
	public void setExpressprice(BigDecimal expressprice) {
		this.expressprice = expressprice;
	}
	public void setFreightBoardItems(List<XmallFreightBoardItem> freightBoardItems) {
		this.freightBoardItems = freightBoardItems;
	}
	public void setIsUseBoard(String isUseBoard) {
		this.isUseBoard = isUseBoard;
	}
	public void setLogostocType(String logostocType) {
		this.logostocType = logostocType;
	}
	public void setPrtWeight(BigDecimal prtWeight) {
		this.prtWeight = prtWeight;
	}

	public void setSurfacePrice(BigDecimal surfacePrice) {
		this.surfacePrice = surfacePrice;
	}

}
