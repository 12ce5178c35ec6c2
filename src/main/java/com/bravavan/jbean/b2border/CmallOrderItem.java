/*
 * Carries one order line as a serializable bean. It holds quote, order, product, match, inquiry,
 * contract and address ids; product descriptors; quantities, buyer and seller prices, totals and
 * profit; several dates; and shipping data in two sets of fields. There is no logic beyond
 * accessors: profit and the totals are never computed from the prices and num here. Most String
 * setters trim and keep null, but setLogistics_company and setLogistics_no store the value as
 * given.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CmallOrderItem implements Serializable
{
    /**
     * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every id here is a BigDecimal, so compare ids with compareTo. new BigDecimal("5").equals(new
     * BigDecimal("5.0")) is false because equals also checks scale.
     */
    private BigDecimal itemId;

    private BigDecimal quoteItemId;

    private BigDecimal quoteId;

    private BigDecimal orderId;

    private BigDecimal productId;

    private BigDecimal matchId;

    private BigDecimal inquiryItemId;

    private BigDecimal inquiryId;

    private String require;

    private String firstType;

    private String secondType;

    private String thirdType;

    private String model;

    private String voltage;

    private BigDecimal memberId;

    private String feature;

    private String spec;

    /**
     * num and deliver are independent; nothing here checks that deliver stays within num or that
     * either is non-negative.
     */
    private BigDecimal num;

    private BigDecimal deliver;

    /**
     * price, buyerPrice and salerPrice are three separate values; setting one never changes the
     * others.
     */
    private BigDecimal price;

    private BigDecimal buyerPrice;

    private BigDecimal salerPrice;

    /**
     * Not derived from the prices or totals. After setBuyerTotal(120) and setSalerTotal(100),
     * getProfit still returns whatever was set before.
     */
    private BigDecimal profit;

    private BigDecimal buyerTotal;

    private BigDecimal salerTotal;

    private String unit;

    private BigDecimal fileId;

    private String fuleName;

    private String filePath;

    private BigDecimal addrId;

    private BigDecimal salerOrderId;

    private BigDecimal contractId;

    /**
     * Each date field keeps the caller's Date object, so later changes to that object show through
     * its getter.
     */
    private Date quoteDate;

    private Date createDate;

    private Date deliverDate;

    private Date receiveDate;

    private Date readyDate;

    private Date sendDate;
    /**
     * Independent of memberId; setting the id does not look up or change the name.
     */
    private String  memberName;

    /**
     * rate and rateSub are plain BigDecimals, and isRateSub is a trimmed String flag. Nothing here
     * ties rateSub to the flag or to rate.
     */
    private BigDecimal rate;

    private String isRateSub;

    private BigDecimal rateSub;

    /**
     * A trimmed String flag whose accepted values are not checked here.
     */
    private String isMin;

    private String itemCode;
    

    /**
     * shippedHasNum and shippedLastestNum are separate counters. Setting shippedLastestNum does
     * not add to shippedHasNum, and neither is compared with num.
     */
    private BigDecimal shippedHasNum;

    private BigDecimal shippedLastestNum;
    
    
    /**
     * No relation to num or to the shipped counters is enforced; it holds whatever was last set.
     */
    private BigDecimal current_num;
    
    /**
     * Unlike the other String fields, these two are not trimmed by their setters, so " X " is
     * stored with its spaces.
     */
    private String logistics_company;
    private String logistics_no;
    
    public BigDecimal getCurrent_num()
    {
        return current_num;
    }

    public String getLogistics_company()
    {
        return logistics_company;
    }

    /**
     * Stores the value as given, including surrounding whitespace and null.
     */
    public void setLogistics_company(String logistics_company)
    {
        this.logistics_company = logistics_company;
    }

    public String getLogistics_no()
    {
        return logistics_no;
    }

    public void setLogistics_no(String logistics_no)
    {
        this.logistics_no = logistics_no;
    }

    /**
     * Stored as passed; setting it leaves num, deliver and the shipped counters unchanged.
     */
    public void setCurrent_num(BigDecimal current_num)
    {
        this.current_num = current_num;
    }

    /**
     * A second pair of shipping fields beside logistics_company and logistics_no. These two are
     * trimmed by their setters, and nothing keeps the two pairs in step.
     */
    private String  logisName;// 物流名称

    private String logisSerial;

    public String getLogisName()
    {
        return logisName;
    }

    public void setLogisName(String logisName)
    {
        this.logisName = logisName == null?null:logisName.trim();
    }

    public String getLogisSerial()
    {
        return logisSerial;
    }

    public void setLogisSerial(String logisSerial)
    {
        this.logisSerial = logisSerial == null?null:logisSerial.trim();
    }

    public BigDecimal getShippedHasNum()
    {
        return shippedHasNum;
    }

    public void setShippedHasNum(BigDecimal shippedHasNum)
    {
        this.shippedHasNum = shippedHasNum;
    }

    public BigDecimal getShippedLastestNum()
    {
        return shippedLastestNum;
    }

    public void setShippedLastestNum(BigDecimal shippedLastestNum)
    {
        this.shippedLastestNum = shippedLastestNum;
    }

    public String getItemCode()
    {
        return itemCode;
    }

    public void setItemCode(String itemCode)
    {
        // Trims and keeps null, so "  C-01 " is stored as "C-01".
        this.itemCode = itemCode == null?null:itemCode.trim();
    }

    public String getMemberName()
    {
        return memberName;
    }

    public void setMemberName(String memberName)
    {
        this.memberName = memberName == null?null:memberName.trim();
    }

    public BigDecimal getRate()
    {
        return rate;
    }

    public void setRate(BigDecimal rate)
    {
        this.rate = rate;
    }

    public String getIsRateSub()
    {
        return isRateSub;
    }

    public void setIsRateSub(String isRateSub)
    {
        this.isRateSub = isRateSub == null?null:isRateSub.trim();
    }

    public BigDecimal getRateSub()
    {
        return rateSub;
    }

    public void setRateSub(BigDecimal rateSub)
    {
        this.rateSub = rateSub;
    }

    public void setIsMin(String isMin)
    {
        this.isMin = isMin == null?null:isMin.trim();
    }

    public String getIsMin()
    {
        return isMin;
    }

    public BigDecimal getItemId()
    {
        return itemId;
    }

    public BigDecimal getQuoteItemId()
    {
        return quoteItemId;
    }

    public BigDecimal getQuoteId()
    {
        return quoteId;
    }

    public BigDecimal getOrderId()
    {
        return orderId;
    }

    public BigDecimal getProductId()
    {
        return productId;
    }

    public BigDecimal getMatchId()
    {
        return matchId;
    }

    public BigDecimal getInquiryItemId()
    {
        return inquiryItemId;
    }

    public BigDecimal getInquiryId()
    {
        return inquiryId;
    }

    public String getRequire()
    {
        return require;
    }

    public String getFirstType()
    {
        return firstType;
    }

    public String getSecondType()
    {
        return secondType;
    }

    public String getThirdType()
    {
        return thirdType;
    }

    public String getModel()
    {
        return model;
    }

    public String getVoltage()
    {
        return voltage;
    }

    public BigDecimal getMemberId()
    {
        return memberId;
    }

    public String getFeature()
    {
        return feature;
    }

    public String getSpec()
    {
        return spec;
    }

    public BigDecimal getNum()
    {
        return num;
    }

    public BigDecimal getDeliver()
    {
        return deliver;
    }

    public BigDecimal getPrice()
    {
        return price;
    }

    public BigDecimal getBuyerPrice()
    {
        return buyerPrice;
    }

    public BigDecimal getSalerPrice()
    {
        return salerPrice;
    }

    public BigDecimal getProfit()
    {
        return profit;
    }

    public BigDecimal getBuyerTotal()
    {
        return buyerTotal;
    }

    public BigDecimal getSalerTotal()
    {
        return salerTotal;
    }

    public String getUnit()
    {
        return unit;
    }

    public BigDecimal getFileId()
    {
        return fileId;
    }

    public String getFuleName()
    {
        return fuleName;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public BigDecimal getAddrId()
    {
        return addrId;
    }

    public BigDecimal getSalerOrderId()
    {
        return salerOrderId;
    }

    public BigDecimal getContractId()
    {
        return contractId;
    }

    public Date getQuoteDate()
    {
        return quoteDate;
    }

    public Date getCreateDate()
    {
        return createDate;
    }

    public Date getDeliverDate()
    {
        return deliverDate;
    }

    public Date getReceiveDate()
    {
        return receiveDate;
    }

    public Date getReadyDate()
    {
        return readyDate;
    }

    public Date getSendDate()
    {
        return sendDate;
    }

    public void setItemId(BigDecimal itemId)
    {
        this.itemId = itemId;
    }

    public void setQuoteItemId(BigDecimal quoteItemId)
    {
        this.quoteItemId = quoteItemId;
    }

    public void setQuoteId(BigDecimal quoteId)
    {
        this.quoteId = quoteId;
    }

    public void setOrderId(BigDecimal orderId)
    {
        this.orderId = orderId;
    }

    public void setProductId(BigDecimal productId)
    {
        this.productId = productId;
    }

    public void setMatchId(BigDecimal matchId)
    {
        this.matchId = matchId;
    }

    public void setInquiryItemId(BigDecimal inquiryItemId)
    {
        this.inquiryItemId = inquiryItemId;
    }

    public void setInquiryId(BigDecimal inquiryId)
    {
        this.inquiryId = inquiryId;
    }

    public void setRequire(String require)
    {
        this.require = require == null?null:require.trim();
    }

    public void setFirstType(String firstType)
    {
        this.firstType = firstType == null?null:firstType.trim();
    }

    public void setSecondType(String secondType)
    {
        this.secondType = secondType == null?null:secondType.trim();
    }

    public void setThirdType(String thirdType)
    {
        this.thirdType = thirdType == null?null:thirdType.trim();
    }

    public void setModel(String model)
    {
        this.model = model == null?null:model.trim();
    }

    public void setVoltage(String voltage)
    {
        this.voltage = voltage == null?null:voltage.trim();
    }

    public void setMemberId(BigDecimal memberId)
    {
        this.memberId = memberId;
    }

    public void setFeature(String feature)
    {
        this.feature = feature == null?null:feature.trim();
    }

    public void setSpec(String spec)
    {
        this.spec = spec == null?null:spec.trim();
    }

    public void setNum(BigDecimal num)
    {
        this.num = num;
    }

    public void setDeliver(BigDecimal deliver)
    {
        this.deliver = deliver;
    }

    public void setPrice(BigDecimal price)
    {
        this.price = price;
    }

    public void setBuyerPrice(BigDecimal buyerPrice)
    {
        this.buyerPrice = buyerPrice;
    }

    public void setSalerPrice(BigDecimal salerPrice)
    {
        this.salerPrice = salerPrice;
    }

    public void setProfit(BigDecimal profit)
    {
        this.profit = profit;
    }

    public void setBuyerTotal(BigDecimal buyerTotal)
    {
        this.buyerTotal = buyerTotal;
    }

    /**
     * Stored as given; buyerTotal, salerTotal and profit never update one another.
     */
    public void setSalerTotal(BigDecimal salerTotal)
    {
        this.salerTotal = salerTotal;
    }

    public void setUnit(String unit)
    {
        this.unit = unit == null?null:unit.trim();
    }

    public void setFileId(BigDecimal fileId)
    {
        this.fileId = fileId;
    }

    public void setFuleName(String fuleName)
    {
        this.fuleName = fuleName == null?null:fuleName.trim();
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath == null?null:filePath.trim();
    }

    public void setAddrId(BigDecimal addrId)
    {
        this.addrId = addrId;
    }

    public void setSalerOrderId(BigDecimal salerOrderId)
    {
        this.salerOrderId = salerOrderId;
    }

    public void setContractId(BigDecimal contractId)
    {
        this.contractId = contractId;
    }

    public void setQuoteDate(Date quoteDate)
    {
        this.quoteDate = quoteDate;
    }

    public void setCreateDate(Date createDate)
    {
        this.createDate = createDate;
    }

    public void setDeliverDate(Date deliverDate)
    {
        this.deliverDate = deliverDate;
    }

    public void setReceiveDate(Date receiveDate)
    {
        this.receiveDate = receiveDate;
    }

    public void setReadyDate(Date readyDate)
    {
        this.readyDate = readyDate;
    }

    /**
     * Keeps the caller's Date instance, so later changes to that object show through getSendDate.
     */
    public void setSendDate(Date sendDate)
    {
        this.sendDate = sendDate;
    }
}
