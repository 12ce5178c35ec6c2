/*
 * Holds one attribute of a SKU: the owning prtSkuId, attribute id and name, value and value id, a
 * sequence and an isUd flag. Every String setter trims and keeps null. PrtSkuExt joins the attrVal
 * of its items into the SKU name.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class PrtSkuItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;

    private String prtSkuId;

    private String isUd;

    private String attrName;

    private String attrId;

    private String attrVal;

    private String attrValId;

    /**
     * No sorting uses attrSeq here; PrtSkuExt joins items in the list's own order.
     */
    private BigDecimal attrSeq;

    public String getAttrId() {
		return attrId;
	}

	public String getAttrName() {
		return attrName;
	}

	public BigDecimal getAttrSeq() {
		return attrSeq;
	}

	public String getAttrVal() {
		return attrVal;
	}

	public String getAttrValId() {
		return attrValId;
	}

	public String getId() {
		return id;
	}

	public String getIsUd() {
		return isUd;
	}

	public String getPrtSkuId() {
		return prtSkuId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId == null ? null : attrId.trim();
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName == null ? null : attrName.trim();
	}

	public void setAttrSeq(BigDecimal attrSeq) {
		this.attrSeq = attrSeq;
	}

	public void setAttrVal(String attrVal) {
		// Trimming makes " Red " add "Red " to the SKU name, keeping one space between values; an
		// attrVal of "" still adds a lone space.
		this.attrVal = attrVal == null ? null : attrVal.trim();
	}

	public void setAttrValId(String attrValId) {
		this.attrValId = attrValId == null ? null : attrValId.trim();
	}

	public void setId(String id) {
		this.id = id == null ? null : id.trim();
	}

	public void setIsUd(String isUd) {
		this.isUd = isUd == null ? null : isUd.trim();
	}

	public void setPrtSkuId(String prtSkuId) {
		this.prtSkuId = prtSkuId == null ? null : prtSkuId.trim();
	}
}
