/*
 * Holds one order's data as a serializable bean. It covers the ids of the order, buyer, seller,
 * shop and receiving address, money totals as BigDecimal, lifecycle timestamps as Date, and status
 * codes as boxed Short. Each order field has its own getter and setter, and no method reads or
 * changes another field, so callers may fill fields in any order and leave any of them null. Every
 * String setter trims its argument and keeps null as null. The other setters store the argument as
 * given, so a Date passed in stays the same object the getter later returns.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class XmallOrder implements Serializable
{
	/**
	 * Fixed version id for Java serialization. While it stays 1L, adding or removing fields still
	 * lets older serialized orders load, with missing fields left null. Changing it makes those
	 * older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


    /**
     * Ids are BigDecimal, whose equals also compares scale, so 5 and 5.0 are unequal; compare ids
     * with compareTo when their scale may differ.
     */
    private BigDecimal orderId;		// 订单编号

    private BigDecimal memberId;	// 会员编号

    private BigDecimal sellMemberId;	//卖家会员编号

    private BigDecimal shopId;		//店铺编号

    /**
     * Text order number, kept separately from the numeric orderId above; its setter trims it, so
     * surrounding spaces never reach storage.
     */
    private String orderNum;		//订单号

    /**
     * A BigDecimal count, so no integer overflow, but nothing here stops fractional or negative
     * values.
     */
    private BigDecimal productNum;	//订单产品SKU数量

    private String productNameList;	//订单产品名称列表

    private String nvoiceTitle;		//发票抬头

    private String nvoiceContent;	//发票内容

    private String remark;			//买家留言

    /**
     * Nothing in this class links orderOriginalTotal, orderTotal, favOrderTotal and
     * logisticsPrice; any sum or discount among them must be kept by whoever sets them.
     */
    private BigDecimal orderOriginalTotal;		//订单原价

    private BigDecimal orderTotal;		//订单交易总金额

    private Date payDate;		//支付日期

    private Date canncelOrder;		//取消订单时间

    private Date deliverDate;		//订单发货时间

    private Date deliverEndDate;	//最后订单发货时间

    private Date receiveDate;		//订单收货时间

    private Date judgeDate;			//订单评价时间

    private String invoiceType;		//发票类型

    /**
     * Boxed Short, so it may be null; unboxing a null into a short throws NullPointerException. No
     * setter checks the range or meaning of the code.
     */
    private Short status;		//订单状态

    private String logisticsCompanay;	//物流公司

    private String logisticsNum;		//物流单号

    private String selRemark;		//卖家加备注

    private BigDecimal receiveId;		//收货地址编号

    private String receivePhone;	//收货人电话

    private String receiveTel;		//收货人固定电话

    private String receiveEmail;	//收货人电子邮件

    private BigDecimal favOrderTotal; //优惠后的订单总金额

    private String sellName;		//卖家姓名

    private String logisticsId;		//物流Id

    private BigDecimal logisticsPrice;		//物流价格

    private String receiveAddr;		//收货人详细地址

    private String receiveMember;	//收货人名

    private Date createDate;		//创建日期

    private Date orderLock;			//订单锁定时间

    private Date afterEndDate;		//售后结束时间

    /**
     * Like status, these two Short codes are stored without validation and may be null.
     */
    private Short afterStatus;		//售后状态

    private Short juderstatus;		//评价状态

    private String shopName;		//店铺名

    private BigDecimal blongServiceid;	//归属客服Id

    private String blongServicename;		//归属客服名

    private String loginName;	//购买者登录名

    /**
     * Flags such as isDel and isActivityPrice are free Strings, not booleans; the class accepts
     * any trimmed text, including an empty string.
     */
    private String isDel;	//是否删除

    private String financialFlow;		//财务流水号

    /**
     * Like the other Date fields, this holds whatever Date object was last passed to its setter,
     * or null if none was.
     */
    private Date updatePrice;	//加改价日期

    private String isActivityPrice;	//是否活动价

    /**
     * Each getter returns the stored reference itself; for Date fields, mutating the returned
     * object changes this order's value as well.
     */
    public Date getAfterEndDate() {
        return afterEndDate;
    }


    public Short getAfterStatus() {
        return afterStatus;
    }


    public BigDecimal getBlongServiceid() {
        return blongServiceid;
    }


    public String getBlongServicename() {
        return blongServicename;
    }

 
    public Date getCanncelOrder() {
        return canncelOrder;
    }


    public Date getCreateDate() {
        return createDate;
    }


    public Date getDeliverDate() {
        return deliverDate;
    }


    public Date getDeliverEndDate() {
        return deliverEndDate;
    }


    public BigDecimal getFavOrderTotal() {
        return favOrderTotal;
    }


    /**
     * Reads a field declared near the end of the class; Java lets methods use fields declared
     * later, so the order of declarations does not matter here.
     */
    public String getFinanceTradeNum() {
        return financeTradeNum;
    }


    public String getFinancialFlow() {
        return financialFlow;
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

 
    public Short getJuderstatus() {
        return juderstatus;
    }


    public Date getJudgeDate() {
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


    public BigDecimal getLogisticsPrice() {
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


    public Date getOrderLock() {
        return orderLock;
    }


    public String getOrderNum() {
        return orderNum;
    }


    public BigDecimal getOrderOriginalTotal() {
        return orderOriginalTotal;
    }

 
    public BigDecimal getOrderTotal() {
        return orderTotal;
    }

   
    public Date getPayDate() {
        return payDate;
    }


    /**
     * Like getFinanceTradeNum, this reads a field declared after all the methods.
     */
    public String getPaySource() {
        return paySource;
    }


    public String getProductNameList() {
        return productNameList;
    }


    public BigDecimal getProductNum() {
        return productNum;
    }


    public String getReceiveAddr() {
        return receiveAddr;
    }

  
    public Date getReceiveDate() {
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


    public String getSelRemark() {
        return selRemark;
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


    public Short getStatus() {
        return status;
    }


    public Date getUpdatePrice() {
        return updatePrice;
    }

  
    /**
     * Stores the caller's Date without copying, so later calls to setTime on that object also
     * change this order.
     */
    public void setAfterEndDate( Date afterEndDate ) {
        this.afterEndDate = afterEndDate;
    }


    public void setAfterStatus( Short afterStatus ) {
        this.afterStatus = afterStatus;
    }


    public void setBlongServiceid( BigDecimal blongServiceid ) {
        this.blongServiceid = blongServiceid;
    }


    public void setBlongServicename( String blongServicename ) {
        // Trims both ends, so "  A01 " becomes "A01". A string of only spaces becomes the empty
        // string rather than null, and null stays null.
        this.blongServicename = blongServicename == null ? null : blongServicename.trim();
    }

	
    public void setCanncelOrder( Date canncelOrder ) {
        this.canncelOrder = canncelOrder;
    }


    public void setCreateDate( Date createDate ) {
        this.createDate = createDate;
    }


    public void setDeliverDate( Date deliverDate ) {
        this.deliverDate = deliverDate;
    }


    public void setDeliverEndDate( Date deliverEndDate ) {
        this.deliverEndDate = deliverEndDate;
    }


    /**
     * Stored exactly as given, with no rounding or scale applied; 9.9 and 9.90 stay distinct
     * scales.
     */
    public void setFavOrderTotal( BigDecimal favOrderTotal ) {
        this.favOrderTotal = favOrderTotal;
    }


    public void setFinanceTradeNum( String financeTradeNum ) {
        // Same null-safe trim as the other String setters; it writes the field declared at the
        // bottom of the class.
        this.financeTradeNum = financeTradeNum == null ? null : financeTradeNum.trim();
    }


    public void setFinancialFlow( String financialFlow ) {
        this.financialFlow = financialFlow == null ? null : financialFlow.trim();
    }


    public void setInvoiceType( String invoiceType ) {
        this.invoiceType = invoiceType == null ? null : invoiceType.trim();
    }


    public void setIsActivityPrice( String isActivityPrice ) {
        this.isActivityPrice = isActivityPrice == null ? null : isActivityPrice.trim();
    }


    public void setIsDel( String isDel ) {
        this.isDel = isDel == null ? null : isDel.trim();
    }


    public void setJuderstatus( Short juderstatus ) {
        this.juderstatus = juderstatus;
    }


    public void setJudgeDate( Date judgeDate ) {
        this.judgeDate = judgeDate;
    }


    public void setLoginName( String loginName ) {
        this.loginName = loginName == null ? null : loginName.trim();
    }


    public void setLogisticsCompanay( String logisticsCompanay ) {
        this.logisticsCompanay = logisticsCompanay == null ? null : logisticsCompanay.trim();
    }


    public void setLogisticsId( String logisticsId ) {
        this.logisticsId = logisticsId == null ? null : logisticsId.trim();
    }


    public void setLogisticsNum( String logisticsNum ) {
        this.logisticsNum = logisticsNum == null ? null : logisticsNum.trim();
    }


    /**
     * No check keeps this price non-negative or consistent with orderTotal.
     */
    public void setLogisticsPrice( BigDecimal logisticsPrice ) {
        this.logisticsPrice = logisticsPrice;
    }


    public void setMemberId( BigDecimal memberId ) {
        this.memberId = memberId;
    }


    public void setNvoiceContent( String nvoiceContent ) {
        this.nvoiceContent = nvoiceContent == null ? null : nvoiceContent.trim();
    }


    public void setNvoiceTitle( String nvoiceTitle ) {
        this.nvoiceTitle = nvoiceTitle == null ? null : nvoiceTitle.trim();
    }


    /**
     * Overwrites the id with no uniqueness check; a duplicate or null id is accepted.
     */
    public void setOrderId( BigDecimal orderId ) {
        this.orderId = orderId;
    }


    public void setOrderLock( Date orderLock ) {
        this.orderLock = orderLock;
    }


    /**
     * Trimmed so lookups by order number are not thrown off by stray spaces in input; null is
     * kept.
     */
    public void setOrderNum( String orderNum ) {
        this.orderNum = orderNum == null ? null : orderNum.trim();
    }


    public void setOrderOriginalTotal( BigDecimal orderOriginalTotal ) {
        this.orderOriginalTotal = orderOriginalTotal;
    }

	
    public void setOrderTotal( BigDecimal orderTotal ) {
        this.orderTotal = orderTotal;
    }

	
    public void setPayDate( Date payDate ) {
        this.payDate = payDate;
    }


    public void setPaySource( String paySource ) {
        // paySource is trimmed like every other String field; a null argument leaves it null.
        this.paySource = paySource == null ? null : paySource.trim();
    }

	
    public void setProductNameList( String productNameList ) {
        this.productNameList = productNameList == null ? null : productNameList.trim();
    }


    public void setProductNum( BigDecimal productNum ) {
        this.productNum = productNum;
    }


    /**
     * Address text is only trimmed; inner spaces and line breaks are kept unchanged.
     */
    public void setReceiveAddr( String receiveAddr ) {
        this.receiveAddr = receiveAddr == null ? null : receiveAddr.trim();
    }


    public void setReceiveDate( Date receiveDate ) {
        this.receiveDate = receiveDate;
    }

	
    public void setReceiveEmail( String receiveEmail ) {
        this.receiveEmail = receiveEmail == null ? null : receiveEmail.trim();
    }


    public void setReceiveId( BigDecimal receiveId ) {
        this.receiveId = receiveId;
    }


    public void setReceiveMember( String receiveMember ) {
        this.receiveMember = receiveMember == null ? null : receiveMember.trim();
    }


    public void setReceivePhone( String receivePhone ) {
        this.receivePhone = receivePhone == null ? null : receivePhone.trim();
    }


    public void setReceiveTel( String receiveTel ) {
        this.receiveTel = receiveTel == null ? null : receiveTel.trim();
    }


    public void setRemark( String remark ) {
        this.remark = remark == null ? null : remark.trim();
    }


    public void setSelRemark( String selRemark ) {
        this.selRemark = selRemark == null ? null : selRemark.trim();
    }


    public void setSellMemberId( BigDecimal sellMemberId ) {
        this.sellMemberId = sellMemberId;
    }


    public void setSellName( String sellName ) {
        this.sellName = sellName == null ? null : sellName.trim();
    }


    public void setShopId( BigDecimal shopId ) {
        this.shopId = shopId;
    }


    public void setShopName( String shopName ) {
        this.shopName = shopName == null ? null : shopName.trim();
    }


    /**
     * Accepts any Short, including null, with no range check and no check against the other date
     * or status fields.
     */
    public void setStatus( Short status ) {
        this.status = status;
    }


    /**
     * Despite its name, this setter takes a Date, like the other timestamp setters, and stores it
     * by reference.
     */
    public void setUpdatePrice( Date updatePrice ) {
        this.updatePrice = updatePrice;
    }

    /**
     * NOTE 订单流水号
     */
    private String financeTradeNum;

    /**
	 * NOTE 支付来源
	 */
	private String paySource;


}
