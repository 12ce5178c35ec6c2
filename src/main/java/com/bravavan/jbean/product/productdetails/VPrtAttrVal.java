/*
 * Carries one attribute-value record tied to a product: ids for the product, attribute and value,
 * the value's key and text, display settings, an attribute name and two ordering numbers. String
 * setters trim and keep null, BigDecimal setters store the value as given, and getters return the
 * stored field, so no call order matters.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;

public class VPrtAttrVal implements Serializable{
	private static final long serialVersionUID = 1L;

	private String id;

    private String prtId;

    private String attrId;

    private String attrValId;

    private String showType;

    private String attrValKey;

    private String attrValValue;

    private String isShow;

    /**
     * udAttrVal is stored apart from attrValValue, and nothing in this class chooses between the
     * two or links them.
     */
    private String udAttrVal;

    /**
     * Both sequence fields are BigDecimal, so sorting by them should use compareTo; this class
     * neither sorts nor checks them.
     */
    private BigDecimal attrSequence;

    private BigDecimal attrValSequence;
    
    private String attrName;

    public String getAttrId() {
        return attrId;
    }

    public String getAttrName() {
		return attrName;
	}

    public BigDecimal getAttrSequence() {
        return attrSequence;
    }

    public String getAttrValId() {
        return attrValId;
    }

    public String getAttrValKey() {
        return attrValKey;
    }

    public BigDecimal getAttrValSequence() {
        return attrValSequence;
    }

    public String getAttrValValue() {
        return attrValValue;
    }

    public String getId() {
        return id;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getPrtId() {
        return prtId;
    }

    public String getShowType() {
        return showType;
    }

    public String getUdAttrVal() {
        return udAttrVal;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId == null ? null : attrId.trim();
    }

    /**
     * Trims like the other String setters: " Size " is stored as "Size", and a blank argument
     * becomes "" rather than null.
     */
    public void setAttrName(String attrName) {
		this.attrName = attrName == null ? null : attrName.trim();
	}

    public void setAttrSequence(BigDecimal attrSequence) {
        this.attrSequence = attrSequence;
    }

    public void setAttrValId(String attrValId) {
        this.attrValId = attrValId == null ? null : attrValId.trim();
    }

    public void setAttrValKey(String attrValKey) {
        this.attrValKey = attrValKey == null ? null : attrValKey.trim();
    }

    public void setAttrValSequence(BigDecimal attrValSequence) {
        this.attrValSequence = attrValSequence;
    }

    public void setAttrValValue(String attrValValue) {
        this.attrValValue = attrValValue == null ? null : attrValValue.trim();
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow == null ? null : isShow.trim();
    }

    public void setPrtId(String prtId) {
        this.prtId = prtId == null ? null : prtId.trim();
    }

    public void setShowType(String showType) {
        this.showType = showType == null ? null : showType.trim();
    }

    public void setUdAttrVal(String udAttrVal) {
        this.udAttrVal = udAttrVal == null ? null : udAttrVal.trim();
    }
}
