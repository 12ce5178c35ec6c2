/*
 * Links a product to one attribute and one attribute value by id strings. It also carries an
 * optional user-defined value, a display type and a unit. Every setter trims non-null strings and
 * keeps null.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;

public class PrtAttrVal implements Serializable{

	/**
	 * Kept at 1L. Changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	private String id;

    /**
     * 产品id
     */
    private String prtId;

    /**
     * 属性id
     */
    private String attrId;

    /**
     * 属性值id
     */
    private String attrValId;

    /**
     * 用户自定义属性值
     */
    private String udAttrVal;

    /**
     * 展现类型
     */
    private String showType;

    /**
     * 属性单位
     */
    private String unit;

	public String getAttrId() {
		return attrId;
	}

	public String getAttrValId() {
		return attrValId;
	}

	public String getId() {
		return id;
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

	public String getUnit() {
		return unit;
	}

	public void setAttrId(String attrId) {
        this.attrId = attrId == null ? null : attrId.trim();
	}

	public void setAttrValId(String attrValId) {
        this.attrValId = attrValId == null ? null : attrValId.trim();
	}

	public void setId(String id) {
        this.id = id == null ? null : id.trim();
	}

	public void setPrtId(String prtId) {
        this.prtId = prtId == null ? null : prtId.trim();
	}

	public void setShowType(String showType) {
        this.showType = showType == null ? null : showType.trim();
	}

	public void setUdAttrVal(String udAttrVal) {
        // Only the ends are trimmed, so " 10 kg " is stored as "10 kg" and the inner space stays.
        this.udAttrVal = udAttrVal == null ? null : udAttrVal.trim();
	}

	public void setUnit(String unit) {
        // The unit is trimmed but not checked against any list of allowed units.
        this.unit = unit == null ? null : unit.trim();
	}
    
    
}
