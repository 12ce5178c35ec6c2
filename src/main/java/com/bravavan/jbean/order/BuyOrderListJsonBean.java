/*
 * Holds one order row as a flat set of properties: several ids, receiver contact data, invoice,
 * logistics, date and status fields, plus the order's item list and an attribute map. Every field
 * is private and reached only through a matching getter and setter that read or assign it
 * directly, with no checks, conversion or defaults, so any field stays null until its setter runs.
 * Each setter touches only its own field, so no value is derived from another; for example
 * orderTotal and favOrderTotal are set independently and nothing keeps them consistent.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of this bean succeeds only if every value it holds at that moment is
 * serializable too, including the objects in items, the values in prtAttrVal and the List and Map
 * implementations passed in; otherwise writing it throws NotSerializableException.
 */
public class BuyOrderListJsonBean implements Serializable {
    /**
     * All dates are kept as plain strings except subDate, which is a java.util.Date; no format is
     * parsed or enforced, so each string comes back exactly as it was set.
     */
    private String afterEndDate;
    /**
     * Short wrapper rather than short, so an unset status is null instead of 0; unboxing a null
     * afterStatus, juderstatus or status in arithmetic or a switch throws NullPointerException.
     */
    private Short afterStatus;
    private String createDate;
    private String deliverDate;
    private String deliverEndDate;
    /**
     * Amounts use mixed types: favOrderTotal and both financialFlow fields are BigDecimal, while
     * orderTotal and logisticsPrice are Strings, so combining them needs a conversion such as new
     * BigDecimal(orderTotal), which throws NumberFormatException for a non-numeric string.
     */
    private BigDecimal favOrderTotal;
    private BigDecimal financialFlow;
    private BigDecimal financialFlowSystem;
    private String invoiceType;
    /**
     * isActivityPrice and isDel are Strings, not booleans, so the type allows any text; readers
     * and writers must agree on the values used.
     */
    private String isActivityPrice;
    private String isDel;

    private List<XmallOrderItem> items;

    private Short juderstatus;
    private String judgeDate;
    private String loginName;
    private String logisticsCompanay;
    private String logisticsId;
    private String logisticsNum;
    private String logisticsPrice;
    /**
     * Ids are BigDecimal, so compare them with compareTo rather than equals: new
     * BigDecimal("5").equals(new BigDecimal("5.0")) is false because the scales differ, while
     * compareTo returns 0.
     */
    private BigDecimal memberId;
    private String nvoiceContent;
    private String nvoiceTitle;
    private BigDecimal orderId;
    private BigDecimal orderMergeId;
    private String orderNum;
    private String orderTotal;
    private String payDate;
    private String productNameList;
    private BigDecimal productNum;
    /**
     * Values are typed as Object, so each read needs a cast by the caller, and a wrong cast fails
     * there with ClassCastException.
     */
    private Map<String, Object> prtAttrVal;
    private String receiveAddr;
    private String receiveDate;
    private String receiveEmail;
    private BigDecimal receiveId;
    private String receiveMember;
    private String receivePhone;
    private String receiveTel;
    private String remark;
    private BigDecimal sellMemberId;
    private String sellName;
    private BigDecimal shopId;

    private String shopName;
    private Short status;
    private Date subDate;
    /**
     * Stored as a String and returned as set; no page count is computed from items or anything
     * else in this class.
     */
    private String totalPage;

    public String getAfterEndDate() {
        return afterEndDate;
    }

    public Short getAfterStatus() {
        return afterStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public String getDeliverEndDate() {
        return deliverEndDate;
    }

    public BigDecimal getFavOrderTotal() {
        return favOrderTotal;
    }

    public BigDecimal getFinancialFlow() {
        return financialFlow;
    }

    public BigDecimal getFinancialFlowSystem() {
        return financialFlowSystem;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getIsActivityPrice() {
        return isActivityPrice;
    }

    public String getIsDel() {
        return isDel;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean; null until setItems is called.
     */
    public List<XmallOrderItem> getItems() {
        return items;
    }

    public Short getJuderstatus() {
        return juderstatus;
    }

    public String getJudgeDate() {
        return judgeDate;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLogisticsCompanay() {
        return logisticsCompanay;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public String getLogisticsPrice() {
        return logisticsPrice;
    }

    public BigDecimal getMemberId() {
        return memberId;
    }

    public String getNvoiceContent() {
        return nvoiceContent;
    }

    public String getNvoiceTitle() {
        return nvoiceTitle;
    }

    public BigDecimal getOrderId() {
        return orderId;
    }

    public BigDecimal getOrderMergeId() {
        return orderMergeId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getProductNameList() {
        return productNameList;
    }

    public BigDecimal getProductNum() {
        return productNum;
    }

    /**
     * Returns the stored map itself, so changes made through the result show up in this bean.
     */
    public Map<String, Object> getPrtAttrVal() {
        return prtAttrVal;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public BigDecimal getReceiveId() {
        return receiveId;
    }

    public String getReceiveMember() {
        return receiveMember;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getSellMemberId() {
        return sellMemberId;
    }

    public String getSellName() {
        return sellName;
    }

    public BigDecimal getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * May return null; check before assigning to a primitive short, or the unboxing throws
     * NullPointerException.
     */
    public Short getStatus() {
        return status;
    }

    /**
     * Returns the stored Date instance itself, so calling setTime on the result changes this
     * bean's subDate.
     */
    public Date getSubDate() {
        return subDate;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setAfterEndDate(String afterEndDate) {
        this.afterEndDate = afterEndDate;
    }

    public void setAfterStatus(Short afterStatus) {
        this.afterStatus = afterStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public void setDeliverEndDate(String deliverEndDate) {
        this.deliverEndDate = deliverEndDate;
    }

    public void setFavOrderTotal(BigDecimal favOrderTotal) {
        this.favOrderTotal = favOrderTotal;
    }

    public void setFinancialFlow(BigDecimal financialFlow) {
        this.financialFlow = financialFlow;
    }

    public void setFinancialFlowSystem(BigDecimal financialFlowSystem) {
        this.financialFlowSystem = financialFlowSystem;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsActivityPrice(String isActivityPrice) {
        this.isActivityPrice = isActivityPrice;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    /**
     * Keeps the caller's list rather than copying it, so later changes the caller makes to that
     * list appear through getItems; passing null clears the items.
     */
    public void setItems(List<XmallOrderItem> items) {
        this.items = items;
    }

    public void setJuderstatus(Short juderstatus) {
        this.juderstatus = juderstatus;
    }

    public void setJudgeDate(String judgeDate) {
        this.judgeDate = judgeDate;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLogisticsCompanay(String logisticsCompanay) {
        this.logisticsCompanay = logisticsCompanay;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public void setLogisticsPrice(String logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public void setMemberId(BigDecimal memberId) {
        this.memberId = memberId;
    }

    public void setNvoiceContent(String nvoiceContent) {
        this.nvoiceContent = nvoiceContent;
    }

    public void setNvoiceTitle(String nvoiceTitle) {
        this.nvoiceTitle = nvoiceTitle;
    }

    public void setOrderId(BigDecimal orderId) {
        this.orderId = orderId;
    }

    public void setOrderMergeId(BigDecimal orderMergeId) {
        this.orderMergeId = orderMergeId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setProductNameList(String productNameList) {
        this.productNameList = productNameList;
    }

    public void setProductNum(BigDecimal productNum) {
        this.productNum = productNum;
    }

    /**
     * Keeps the caller's map by reference, like setItems, so the caller's later edits are visible
     * here.
     */
    public void setPrtAttrVal(Map<String, Object> prtAttrVal) {
        this.prtAttrVal = prtAttrVal;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setReceiveEmail(String receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public void setReceiveId(BigDecimal receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveMember(String receiveMember) {
        this.receiveMember = receiveMember;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellMemberId(BigDecimal sellMemberId) {
        this.sellMemberId = sellMemberId;
    }

    public void setSellName(String sellName) {
        this.sellName = sellName;
    }

    public void setShopId(BigDecimal shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * Stores the given Date instance itself; mutating it afterwards also changes subDate.
     */
    public void setSubDate(Date subDate) {
        this.subDate = subDate;
    }

    /**
     * No check ties this value to the size of items or to any other field.
     */
    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }


}
