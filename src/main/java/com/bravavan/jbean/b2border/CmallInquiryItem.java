/*
 * Holds one item of an inquiry as a serializable JavaBean, with BigDecimal ids, quantities and
 * prices and String descriptors for model, spec, voltage, feature, color, type levels, unit and
 * status. String setters trim surrounding whitespace and keep null, while BigDecimal setters store
 * the argument unchanged. There are no computed values and no validation, so any link to a parent
 * inquiry and any consistency between num and price rest with callers.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;

public class CmallInquiryItem implements Serializable {

    private String color;

    private BigDecimal deliver;

    private BigDecimal fileId;

    private String filePath;

    private String firstType;

    private String fuleName;

    private String inquiryFeature;

    /**
     * inquiryId has the same BigDecimal type as the inquiryId on CmallInquiry, and matching the
     * two with equals fails when scales differ, as with 12 against 12.0.
     */
    private BigDecimal inquiryId;

    /**
     * inquiryItemId is separate from inquiryId, and nothing checks that either is set or unique.
     */
    private BigDecimal inquiryItemId;

    private String inquiryModel;

    private String inquirySpec;

    private String inquiryVoltage;

    /**
     * num and price are stored independently and no method multiplies them, so an item with price
     * 3 and num 5 carries no 15 anywhere in this class.
     */
    private BigDecimal num;

    private BigDecimal price;

    private String require;

    private String scjhcpgg;

    private String secondType;

    /**
     * status is a String here but a Short on CmallInquiry, so code comparing the two must convert.
     * It is trimmed and may be null.
     */
    private String status;

    private String thridType;

    private String unit;

    /**
     * A fixed serialVersionUID keeps items serialized earlier readable when fields are added, but
     * changing a field's type breaks that.
     */
    private static final long serialVersionUID = 1L;

    public String getColor() {
        return color;
    }

    public BigDecimal getDeliver() {
        return deliver;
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

    public String getInquiryFeature() {
        return inquiryFeature;
    }

    public BigDecimal getInquiryId() {
        return inquiryId;
    }

    public BigDecimal getInquiryItemId() {
        return inquiryItemId;
    }

    public String getInquiryModel() {
        return inquiryModel;
    }

    public String getInquirySpec() {
        return inquirySpec;
    }

    public String getInquiryVoltage() {
        return inquiryVoltage;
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

    public String getScjhcpgg() {
        return scjhcpgg;
    }

    public String getSecondType() {
        return secondType;
    }

    public String getStatus() {
        return status;
    }

    public String getThridType() {
        return thridType;
    }

    public String getUnit() {
        return unit;
    }

    public void setColor(String color) {
        this.color = color == null ? null : color.trim();
    }

    public void setDeliver(BigDecimal deliver) {
        this.deliver = deliver;
    }

    public void setFileId(BigDecimal fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath == null ? null : filePath.trim();
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType == null ? null : firstType.trim();
    }

    public void setFuleName(String fuleName) {
        this.fuleName = fuleName == null ? null : fuleName.trim();
    }

    public void setInquiryFeature(String inquiryFeature) {
        this.inquiryFeature = inquiryFeature == null ? null : inquiryFeature.trim();
    }

    public void setInquiryId(BigDecimal inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryItemId(BigDecimal inquiryItemId) {
        this.inquiryItemId = inquiryItemId;
    }

    public void setInquiryModel(String inquiryModel) {
        this.inquiryModel = inquiryModel == null ? null : inquiryModel.trim();
    }

    public void setInquirySpec(String inquirySpec) {
        this.inquirySpec = inquirySpec == null ? null : inquirySpec.trim();
    }

    public void setInquiryVoltage(String inquiryVoltage) {
        this.inquiryVoltage = inquiryVoltage == null ? null : inquiryVoltage.trim();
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

    public void setScjhcpgg(String scjhcpgg) {
        this.scjhcpgg = scjhcpgg == null ? null : scjhcpgg.trim();
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType == null ? null : secondType.trim();
    }

    /**
     * Trims status, so " 1 " is stored as "1", and a whitespace-only value becomes an empty string
     * rather than null.
     */
    public void setStatus(String status) {
        this.status = status == null ? null : status.trim();
    }

    public void setThridType(String thridType) {
        this.thridType = thridType == null ? null : thridType.trim();
    }

    /**
     * Like the other String setters, this trims unit and keeps null as null, and no list of
     * allowed units is enforced.
     */
    public void setUnit(String unit) {
        this.unit = unit == null ? null : unit.trim();
    }
}
