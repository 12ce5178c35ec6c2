/*
 * Carries one SKU row joined with one of its attribute values: ids, the attribute's name, value
 * and order, several price fields and other figures. String setters trim their input and keep
 * null, while numeric setters store values unchanged. No field is derived from another; each
 * getter returns exactly what was last set.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class VPrtSkuSkuItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
    *产品ID
    */
    private String prtId;

    /**
    *销售属性ID
    */
    private String attrId;

    private String attrValId;

    /**
     * Kept as text; no code in this class limits its value.
     */
    private String isGroupAttr;

    /**
    *序号
    */
    private Short attrSequence;

    /**
    *属性名
    */
    private String attrName;

    /**
    *属性值
    */
    private String attrVal;

    /**
    *Sku Id
    */
    private String id;

    /**
    *基础价
    */
    private BigDecimal prtBasePrice;

    /**
     * A second order field beside attrSequence, of a different type; the two are set separately
     * and nothing keeps them equal.
     */
    private BigDecimal attrSeq;

    /**
    *价格
    */
    private BigDecimal prtSalePrice;

    /**
     * The Long and BigDecimal figures are stored as given; no setter rejects negatives or null.
     */
    private Long prtAmount;

    private BigDecimal saleNum;

    private String itemid;

    private String prtImgPath1;

    private String isUd;

    private String isActivityPrice;

    /**
     * No ordering between oldPrice, prtSalePrice and prtBasePrice is checked.
     */
    private BigDecimal oldPrice;


    public String getAttrId() {
        return attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public BigDecimal getAttrSeq() {
        return attrSeq;
    }

    public Short getAttrSequence() {
        return attrSequence;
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

    public String getIsActivityPrice() {
        return isActivityPrice;
    }

    public String getIsGroupAttr() {
        return isGroupAttr;
    }

    public String getIsUd() {
        return isUd;
    }

    public String getItemid() {
        return itemid;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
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

    /**
     * Null passes through; other input loses leading and trailing whitespace, so " 12 " is stored
     * as "12".
     */
    public void setAttrId(String attrId) {
        this.attrId = attrId == null ? null : attrId.trim();
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName == null ? null : attrName.trim();
    }

    public void setAttrSeq(BigDecimal attrSeq) {
        this.attrSeq = attrSeq;
    }

    /**
     * A Short holds at most 32767, so a larger order number fits only in attrSeq.
     */
    public void setAttrSequence(Short attrSequence) {
        this.attrSequence = attrSequence;
    }

    public void setAttrVal(String attrVal) {
        this.attrVal = attrVal == null ? null : attrVal.trim();
    }

    public void setAttrValId(String attrValId) {
        this.attrValId = attrValId == null ? null : attrValId.trim();
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setIsActivityPrice(String isActivityPrice) {
        this.isActivityPrice = isActivityPrice == null ? null : isActivityPrice.trim();
    }

    public void setIsGroupAttr(String isGroupAttr) {
        this.isGroupAttr = isGroupAttr == null ? null : isGroupAttr.trim();
    }

    public void setIsUd(String isUd) {
        this.isUd = isUd == null ? null : isUd.trim();
    }

    public void setItemid(String itemid) {
        this.itemid = itemid == null ? null : itemid.trim();
    }

    public void setOldPrice(BigDecimal oldPrice) {
        this.oldPrice = oldPrice;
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

    /**
     * Keeps the scale the BigDecimal arrives with, so 9.9 and 9.90 stay distinct under equals.
     */
    public void setPrtSalePrice(BigDecimal prtSalePrice) {
        this.prtSalePrice = prtSalePrice;
    }

    public void setSaleNum(BigDecimal saleNum) {
        this.saleNum = saleNum;
    }
}
