/*
 * Holds one inquiry cart line as a serializable JavaBean, with BigDecimal ids and amounts, a
 * creation Date, and String descriptors such as model, spec, voltage, color, type levels and unit.
 * Every String setter trims surrounding whitespace and keeps null as null, while other setters
 * store the argument unchanged. Nothing here computes or checks values, so price, num and total,
 * and the member and visitor identifiers, stay consistent only through callers.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CmallInquiryCart implements Serializable {

    /**
     * addrId, cartId, fileId and memberId are BigDecimal, so equality on them is scale-sensitive:
     * 3 and 3.00 differ by equals, though compareTo treats them as equal.
     */
    private BigDecimal addrId;

    private BigDecimal cartId;

    private String cartModel;

    private String cartSpec;

    private String cartVoltage;

    private String color;

    /**
     * createDate holds the caller's Date object itself, so mutating that object later changes this
     * cart line.
     */
    private Date createDate;

    private BigDecimal deliver;

    private String feature;

    private String featureone;

    private String featuretwo;

    private BigDecimal fileId;

    private String filePath;

    /**
     * firstType, secondType and thridType are three independent strings, and nothing requires a
     * lower level to be set only when a higher one is.
     */
    private String firstType;

    private String fuleName;

    /**
     * memberId and visitorId can both be set, both be null, or either be set alone, because the
     * class enforces no rule between them.
     */
    private BigDecimal memberId;

    /**
     * total is not derived from price and num: with price 2.50 and num 4, the class still returns
     * whatever total was last set, not 10.00.
     */
    private BigDecimal num;

    private BigDecimal price;

    private String require;

    private String secondType;

    private String thridType;

    private BigDecimal total;

    private String unit;

    private String visitorId;

    /**
     * A fixed serialVersionUID keeps older serialized cart lines readable when fields are added.
     */
    private static final long serialVersionUID = 1L;

    public BigDecimal getAddrId() {
        return addrId;
    }

    public BigDecimal getCartId() {
        return cartId;
    }

    public String getCartModel() {
        return cartModel;
    }

    public String getCartSpec() {
        return cartSpec;
    }

    public String getCartVoltage() {
        return cartVoltage;
    }

    public String getColor() {
        return color;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public BigDecimal getDeliver() {
        return deliver;
    }

    public String getFeature() {
        return feature;
    }

    public String getFeatureone() {
        return featureone;
    }

    public String getFeaturetwo() {
        return featuretwo;
    }

    public BigDecimal getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFirstType() {
        return firstType;
    }

    public String getFuleName() {
        return fuleName;
    }

    public BigDecimal getMemberId() {
        return memberId;
    }

    public BigDecimal getNum() {
        return num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRequire() {
        return require;
    }

    public String getSecondType() {
        return secondType;
    }

    public String getThridType() {
        return thridType;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setAddrId(BigDecimal addrId) {
        this.addrId = addrId;
    }

    public void setCartId(BigDecimal cartId) {
        this.cartId = cartId;
    }

    public void setCartModel(String cartModel) {
        this.cartModel = cartModel == null ? null : cartModel.trim();
    }

    public void setCartSpec(String cartSpec) {
        this.cartSpec = cartSpec == null ? null : cartSpec.trim();
    }

    public void setCartVoltage(String cartVoltage) {
        this.cartVoltage = cartVoltage == null ? null : cartVoltage.trim();
    }

    public void setColor(String color) {
        this.color = color == null ? null : color.trim();
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDeliver(BigDecimal deliver) {
        this.deliver = deliver;
    }

    public void setFeature(String feature) {
        this.feature = feature == null ? null : feature.trim();
    }

    public void setFeatureone(String featureone) {
        this.featureone = featureone == null ? null : featureone.trim();
    }

    public void setFeaturetwo(String featuretwo) {
        this.featuretwo = featuretwo == null ? null : featuretwo.trim();
    }

    public void setFileId(BigDecimal fileId) {
        this.fileId = fileId;
    }

    /**
     * filePath is trimmed but not checked against fileId, so the two may describe different files,
     * or only one may be set.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath == null ? null : filePath.trim();
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType == null ? null : firstType.trim();
    }

    public void setFuleName(String fuleName) {
        this.fuleName = fuleName == null ? null : fuleName.trim();
    }

    public void setMemberId(BigDecimal memberId) {
        this.memberId = memberId;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRequire(String require) {
        this.require = require == null ? null : require.trim();
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType == null ? null : secondType.trim();
    }

    public void setThridType(String thridType) {
        this.thridType = thridType == null ? null : thridType.trim();
    }

    /**
     * Stores total as given, with no recalculation from the new or current price and num.
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? null : unit.trim();
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId == null ? null : visitorId.trim();
    }
}
