/*
 * Holds a product's freight settings, copied from a PrtEntity when the object is built. The
 * one-argument constructor copies the freight type and the three prices. The two-argument form
 * also sets a board flag, the weight and a list of board items. Prices are stored exactly as
 * given. Their getters round them up to two decimals and return zero when unset, while the other
 * getters return fields unchanged.
 */
package com.bravavan.jbean.category;

import com.bravavan.jbean.product.PrtEntity;
import com.bravavan.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Freight prices and freight board items of a product.
 * @see com.bravavan.jbean.product.PrtEntity
 */
public class ShopLogostoc {
	private String logostocType;
	private BigDecimal surfacePrice;
	private BigDecimal  emsprice;
	private BigDecimal expressprice;
	private String isUseBoard;
	private BigDecimal prtWeight;
	private List<XmallFreightBoardItem> freightBoardItems;
	
	/**
	 * Leaves isUseBoard, prtWeight and freightBoardItems null, so callers of those getters must
	 * handle null unless the two-argument constructor or the setters were used.
	 */
	public ShopLogostoc(PrtEntity prtItem){
		this.logostocType=prtItem.getFreightType();
		this.surfacePrice=prtItem.getSurfaceFreightPrice();
		this.emsprice=prtItem.getEmsFreightPrice();
		this.expressprice=prtItem.getExpressFreightPrice();
	}
	public ShopLogostoc(PrtEntity prtItem,List<XmallFreightBoardItem> freightBoardItems){
		this.logostocType=prtItem.getFreightType();
		this.surfacePrice=prtItem.getSurfaceFreightPrice();
		this.emsprice=prtItem.getEmsFreightPrice();
		this.expressprice=prtItem.getExpressFreightPrice();
		
		// "1" when the product has a freight board, otherwise "0"
		this.isUseBoard=prtItem.getFrtBoardId()==null?"0":"1";
		this.prtWeight=prtItem.getWeight();
		// Keeps the caller's list reference itself, so later changes to that list show through
		// getFreightBoardItems.
		this.freightBoardItems=freightBoardItems;
	}
	/**
	 * Convert BigDecimal to String
	 * @param value
	 * @return String
	 */
	private String ChangeNumberValueToString(BigDecimal value){
		if (value==null||StringUtil.isEmpty(value.toString())) {
			return null;
		}else {
			return value.toString();
		}
	}
	public BigDecimal getEmsprice() {
		// ROUND_CEILING rounds toward positive infinity: 12.341 becomes 12.35 and -1.231 becomes
		// -1.23. A null price yields 0 with scale 0, not 0.00.
		return emsprice!=null?emsprice.setScale(2, BigDecimal.ROUND_CEILING):new BigDecimal(0);
	}
	public BigDecimal getExpressprice() {
		return expressprice!=null?expressprice.setScale(2, BigDecimal.ROUND_CEILING):new BigDecimal(0);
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
		return surfacePrice!=null?surfacePrice.setScale(2, BigDecimal.ROUND_CEILING):new BigDecimal(0);
	}
	/**
	 * Stores the raw value; the two-decimal rounding happens only when the getter reads it.
	 */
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
