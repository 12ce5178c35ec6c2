/*
 * Describes one SKU of a product, tied to it by prtId, with stock amount, base and sale prices,
 * sale number, a sequence, an end date and a group flag. String setters trim and keep null, while
 * number and date setters store the argument as given. PrtSkuExt extends it with an item list.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PrtSku implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;

    private String prtId;

    private String prtImgPath1;

    /**
     * Boxed types start as null, so unboxing an unset amount, for example into a long, throws
     * NullPointerException.
     */
    private Long prtAmount;

    /**
     * BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal there, while compareTo
     * treats them as equal.
     */
    private BigDecimal prtBasePrice;

    private BigDecimal prtSalePrice;

    private BigDecimal saleNum;

    private Short attrSequence;

    /**
     * The Date is kept by reference, so changing a Date passed in or returned here changes this
     * SKU.
     */
    private Date saleoverDate;

    private String isGroupAttr;

    public Short getAttrSequence() {
		return attrSequence;
	}

	public String getId() {
		return id;
	}

	public String getIsGroupAttr() {
		return isGroupAttr;
	}

	public Long getPrtAmount() {
		return prtAmount;
	}

	public BigDecimal getPrtBasePrice() {
		return prtBasePrice;
	}

	public String getPrtId() {
		return prtId;
	}

	public String getPrtImgPath1() {
		return prtImgPath1;
	}

	public BigDecimal getPrtSalePrice() {
		return prtSalePrice;
	}

	public BigDecimal getSaleNum() {
		return saleNum;
	}

	public Date getSaleoverDate() {
		return saleoverDate;
	}

	public void setAttrSequence(Short attrSequence) {
		this.attrSequence = attrSequence;
	}

	public void setId(String id) {
		// " 1001 " is stored as "1001", and null stays null.
		this.id = id == null ? null : id.trim();
	}

	public void setIsGroupAttr(String isGroupAttr) {
		this.isGroupAttr = isGroupAttr == null ? null : isGroupAttr.trim();
	}

	public void setPrtAmount(Long prtAmount) {
		this.prtAmount = prtAmount;
	}

	public void setPrtBasePrice(BigDecimal prtBasePrice) {
		this.prtBasePrice = prtBasePrice;
	}

	public void setPrtId(String prtId) {
		this.prtId = prtId == null ? null : prtId.trim();
	}

	public void setPrtImgPath1(String prtImgPath1) {
		this.prtImgPath1 = prtImgPath1 == null ? null : prtImgPath1.trim();
	}

	public void setPrtSalePrice(BigDecimal prtSalePrice) {
		this.prtSalePrice = prtSalePrice;
	}

	public void setSaleNum(BigDecimal saleNum) {
		this.saleNum = saleNum;
	}

	public void setSaleoverDate(Date saleoverDate) {
		this.saleoverDate = saleoverDate;
	}
}
