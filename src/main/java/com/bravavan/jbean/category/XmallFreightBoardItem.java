/*
 * Serializable bean for one row of a freight board. It holds board and row identifiers, freight
 * type, area fields, four BigDecimal pricing and size values, a default flag and create and modify
 * timestamps. String setters trim and let null through. Numbers and dates are stored unchanged,
 * and nothing here computes a freight charge.
 */
package com.bravavan.jbean.category;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class XmallFreightBoardItem  implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Row identifier; boardId links the row to its board, and the two are set independently with
	 * no consistency check.
	 */
	private BigDecimal boardItemId;
	private BigDecimal boardId;
	private String freightType;
	private String showArea;
	private String targetCode;
	private String targetArea;
	/**
	 * The four BigDecimal values below are stored exactly as set, with no scale or rounding
	 * applied, unlike the price getters in ShopLogostoc.
	 */
	private BigDecimal firstPrice;
	private BigDecimal addPrice;
	private BigDecimal defaultHeight;
	private BigDecimal addHeight;
	/**
	 * Kept as a trimmed string; this class never interprets its value.
	 */
	private String isDefault;
	private Date createDate;
	private Date modifyDate;
	public BigDecimal getAddHeight() {
		return addHeight;
	}
	public BigDecimal getAddPrice() {
		return addPrice;
	}
	public BigDecimal getBoardId() {
		return boardId;
	}
	public BigDecimal getBoardItemId() {
		return boardItemId;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public BigDecimal getDefaultHeight() {
		return defaultHeight;
	}
	public BigDecimal getFirstPrice() {
		return firstPrice;
	}
	public String getFreightType() {
		return freightType;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public Date getModifyDate() {
		return modifyDate;
	}
	public String getShowArea() {
		return showArea;
	}
	public String getTargetArea() {
		return targetArea;
	}
	public String getTargetCode() {
		return targetCode;
	}
	public void setAddHeight(BigDecimal addHeight) {
		this.addHeight = addHeight;
	}
	public void setAddPrice(BigDecimal addPrice) {
		this.addPrice = addPrice;
	}
	public void setBoardId(BigDecimal boardId) {
		this.boardId = boardId;
	}
	public void setBoardItemId(BigDecimal boardItemId) {
		this.boardItemId = boardItemId;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setDefaultHeight(BigDecimal defaultHeight) {
		this.defaultHeight = defaultHeight;
	}
	public void setFirstPrice(BigDecimal firstPrice) {
		this.firstPrice = firstPrice;
	}
	public void setFreightType(String freightType) {
		// A null freight type stays null; any other value loses surrounding whitespace, so " 1 "
		// becomes "1".
		this.freightType = freightType==null?null:freightType.trim();
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault==null?null:isDefault.trim();
	}
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
	public void setShowArea(String showArea) {
		this.showArea = showArea==null?null:showArea.trim();
	}
	public void setTargetArea(String targetArea) {
		this.targetArea = targetArea==null?null:targetArea.trim();;
	}
	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode==null?null:targetCode.trim();;
	}

}
