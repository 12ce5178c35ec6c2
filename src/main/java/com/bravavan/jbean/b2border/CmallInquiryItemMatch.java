/*
 * Groups one inquiry item match as a plain serializable bean: identifiers, quantities, prices,
 * return details, a file reference and descriptive text. It has no logic beyond getters and
 * setters. Every String setter trims its argument and passes null through, so whitespace-only
 * input is stored as an empty string, not null. BigDecimal and Date setters store the argument as
 * given. No field is derived from another, so any agreement between price, num and total comes
 * from the caller.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CmallInquiryItemMatch implements Serializable {
    /**
     * Ids here are BigDecimal, so compare them with compareTo rather than equals.
     * BigDecimal.equals also compares scale, so 7 and 7.0 are not equal under it.
     */
    private BigDecimal inquiryItemMatchId;

    private String thridType;

    private String secondType;

    private String inquiryModel;

    private String inquirySpec;

    private String inquiryVoltage;

    private BigDecimal inquiryId;

    private BigDecimal inquiryItemId;

    /**
     * num, deliver and returnNumber are independent quantities. Nothing here checks that
     * returnNumber stays within num or deliver, or that any of them is non-negative.
     */
    private BigDecimal num;

    private BigDecimal deliver;

    private BigDecimal returnNumber;

    private String returnReason;

    private String returnOperator;

    /**
     * The same Date object is kept and returned, so a caller that changes the Date it passed in or
     * got back also changes this field.
     */
    private Date returnDate;

    private String unit;

    /**
     * The accepted values of this String flag are not checked here; its setter only trims.
     */
    private String isAllReturn;

    private BigDecimal fileId;

    private String fuleName;

    private String filePath;

    /**
     * Neither price nor total is computed here. With price 2.50 and num 4 set, total stays null
     * until setTotal is called, and it stays at whatever was last set.
     */
    private BigDecimal price;

    private BigDecimal total;

    private String firstType;

    private String require;

    private BigDecimal productId;

    /**
     * Kept separate from price; setting one never changes the other.
     */
    private BigDecimal fareastPrice;

    private String inquiryFeature;

    private BigDecimal srNum;

    private String scjhcpgg;

    /**
     * Fixed at 1 for Java serialization. Changing this number makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public BigDecimal getInquiryItemMatchId() {
        return inquiryItemMatchId;
    }

    public String getThridType() {
        return thridType;
    }

    public String getSecondType() {
        return secondType;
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

    public BigDecimal getInquiryId() {
        return inquiryId;
    }

    public BigDecimal getInquiryItemId() {
        return inquiryItemId;
    }

    public BigDecimal getNum() {
        return num;
    }

    public BigDecimal getDeliver() {
        return deliver;
    }

    public BigDecimal getReturnNumber() {
        return returnNumber;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getReturnOperator() {
        return returnOperator;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public String getUnit() {
        return unit;
    }

    public String getIsAllReturn() {
        return isAllReturn;
    }

    public BigDecimal getFileId() {
        return fileId;
    }

    public String getFuleName() {
        return fuleName;
    }

    public String getFilePath() {
        return filePath;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getFirstType() {
        return firstType;
    }

    public String getRequire() {
        return require;
    }

    public BigDecimal getProductId() {
        return productId;
    }

    public BigDecimal getFareastPrice() {
        return fareastPrice;
    }

    public String getInquiryFeature() {
        return inquiryFeature;
    }

    public BigDecimal getSrNum() {
        return srNum;
    }

    public String getScjhcpgg() {
        return scjhcpgg;
    }

    /**
     * The BigDecimal argument itself is kept. BigDecimal is immutable, so sharing the instance
     * cannot change this field's value later.
     */
    public void setInquiryItemMatchId(BigDecimal inquiryItemMatchId) {
        this.inquiryItemMatchId = inquiryItemMatchId;
    }

    public void setThridType(String thridType) {
        // Trims leading and trailing whitespace only, so inner spaces and case are kept. For
        // example, "  A1 " is stored as "A1" and "   " as "".
        this.thridType = thridType == null ? null : thridType.trim();
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType == null ? null : secondType.trim();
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

    public void setInquiryId(BigDecimal inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryItemId(BigDecimal inquiryItemId) {
        this.inquiryItemId = inquiryItemId;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public void setDeliver(BigDecimal deliver) {
        this.deliver = deliver;
    }

    public void setReturnNumber(BigDecimal returnNumber) {
        this.returnNumber = returnNumber;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason == null ? null : returnReason.trim();
    }

    public void setReturnOperator(String returnOperator) {
        this.returnOperator = returnOperator == null ? null : returnOperator.trim();
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? null : unit.trim();
    }

    public void setIsAllReturn(String isAllReturn) {
        this.isAllReturn = isAllReturn == null ? null : isAllReturn.trim();
    }

    public void setFileId(BigDecimal fileId) {
        this.fileId = fileId;
    }

    public void setFuleName(String fuleName) {
        this.fuleName = fuleName == null ? null : fuleName.trim();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath == null ? null : filePath.trim();
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType == null ? null : firstType.trim();
    }

    public void setRequire(String require) {
        this.require = require == null ? null : require.trim();
    }

    public void setProductId(BigDecimal productId) {
        this.productId = productId;
    }

    public void setFareastPrice(BigDecimal fareastPrice) {
        this.fareastPrice = fareastPrice;
    }

    public void setInquiryFeature(String inquiryFeature) {
        this.inquiryFeature = inquiryFeature == null ? null : inquiryFeature.trim();
    }

    public void setSrNum(BigDecimal srNum) {
        this.srNum = srNum;
    }

    public void setScjhcpgg(String scjhcpgg) {
        // Follows the same trim-or-null rule as the other String setters, so text read back from
        // this bean never carries surrounding whitespace.
        this.scjhcpgg = scjhcpgg == null ? null : scjhcpgg.trim();
    }
    
}
