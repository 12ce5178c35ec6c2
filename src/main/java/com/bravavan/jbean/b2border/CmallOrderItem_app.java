/*
 * Serializable holder for one order line: contract, order, inquiry and quote IDs, product
 * description, buyer and seller prices and totals, delivery dates, quantities, and a list of
 * CmallOrderItem_Logistics_app records. Nothing is computed here. Each getter returns its field,
 * and each setter stores its argument, except that the String setters trim the value and pass null
 * through. Fields are independent of one another, so callers may set them in any order, and any
 * field never set reads as null.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance also serializes the list and its elements, so it fails with
 * NotSerializableException if the stored list or any CmallOrderItem_Logistics_app in it is not
 * serializable.
 */
public class CmallOrderItem_app implements Serializable{

	/**
	 * With a fixed serialVersionUID, streams written before fields were added or removed still
	 * deserialize: missing fields come back null and unknown ones are skipped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * IDs and amounts are BigDecimal, so compare them with compareTo, not equals. For example, new
	 * BigDecimal("1.0").equals(new BigDecimal("1")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	private BigDecimal contractId;
	/**
	 * Date is mutable, and the getters return the stored instance itself, so calling setTime on a
	 * returned Date changes this item too.
	 */
	private Date createDate;
	private BigDecimal deliver; // 交货状态
	private Date receiveDate; // 交货时间
	private Date readyDate;// 备货日期
	private Date deliverDate;// 发货日期

	private BigDecimal itemId;
	private BigDecimal orderId;
	private BigDecimal inquiryId; // 询价单ID
	private BigDecimal inquiryItemId; // 询价单详情ID

	private BigDecimal quoteId; // 报价单ID
	private BigDecimal quoteItemId; // 报价单详情ID

	private BigDecimal productId; // 产品ID

		/**
		 * Each of the 15 String fields is trimmed by its setter. For example, setItemCode("  A-12
		 * ") stores "A-12", and an all-blank input such as "   " becomes the empty string, not
		 * null.
		 */
		private String itemCode; // ItemCode
	private String model;
	private String spec;
	private String require; // 要求
	private String isRateSub;

	private BigDecimal memberId; // 购买用户ID
	private String memberName;

	private String firstType;
	private String secondType;
	private String thirdType;
	private BigDecimal profit;// 利润率
	private BigDecimal rate; // 收益率
	private BigDecimal rateSub;
	private String isMin; // 是否最小包装量
	/**
	 * Totals are stored apart from the prices and num; no method multiplies price by num, so
	 * changing num leaves buyerTotal and salerTotal as they were.
	 */
	private BigDecimal buyerPrice; // 买家报价
	private BigDecimal buyerTotal; // 买家总额
	private BigDecimal salerPrice; // 卖家报价
	private BigDecimal salerTotal; // 卖家总额
	private Date sendDate; // 发送时间

	/** 合同匹配ID */
	private BigDecimal matchId;
	private String unit;
	/** 已经分配的数量 */
	private BigDecimal shippedHasNum;
	/** 此次分配的数量 */
	private BigDecimal shippedLastestNum;
	/**
	 * num, shippedHasNum and shippedLastestNum are separate values; no code here adds or compares
	 * them.
	 */
	private BigDecimal num;

	/** 询价时添加的特性！ */
	private String feature;
	
	private String filePath;
	private String fuleName;
	private String voltage;
	/** 收货地址ID */
	private BigDecimal addrId;
	private BigDecimal fileId;
	/** 物流信息 */
	private List<CmallOrderItem_Logistics_app> logstics_list;
	/**
	 * JavaBeans property names come from these method names. For example, getLogstics_list exposes
	 * "logstics_list" and getIsMin exposes "isMin", so renaming a method renames the property seen
	 * by introspection.
	 */
	public BigDecimal getAddrId() {
		return addrId;
	}

	public BigDecimal getBuyerPrice() {
		return buyerPrice;
	}

	public BigDecimal getBuyerTotal() {
		return buyerTotal;
	}

	public BigDecimal getContractId() {
		return contractId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public BigDecimal getDeliver() {
		return deliver;
	}

	public Date getDeliverDate() {
		return deliverDate;
	}

	public String getFeature() {
		return feature;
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

	public BigDecimal getInquiryId() {
	return inquiryId;
}

	public BigDecimal getInquiryItemId() {
		return inquiryItemId;
	}

	public String getIsMin() {
		return isMin;
	}

	public String getIsRateSub() {
		return isRateSub;
	}

	public String getItemCode() {
		return itemCode;
	}

	public BigDecimal getItemId() {
		return itemId;
	}

	public List<CmallOrderItem_Logistics_app> getLogstics_list() {
		return logstics_list;
	}

	public BigDecimal getMatchId() {
		return matchId;
	}

	public BigDecimal getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	  public String getModel() {
		return model;
	}

	public BigDecimal getNum() {
		return num;
	}

	public BigDecimal getOrderId() {
		return orderId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public BigDecimal getProductId() {
		return productId;
	}

	public BigDecimal getProfit() {
		return profit;
	}

	public Date getQuoteDate() {
		return quoteDate;
	}

	public BigDecimal getQuoteId() {
		return quoteId;
	}
	public BigDecimal getQuoteItemId() {
		return quoteItemId;
	}
	public BigDecimal getRate() {
		return rate;
	}

	public BigDecimal getRateSub() {
		return rateSub;
	}

	public Date getReadyDate() {
		return readyDate;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public String getRequire() {
		return require;
	}

	public BigDecimal getSalerOrderId() {
		return salerOrderId;
	}

	public BigDecimal getSalerPrice() {
		return salerPrice;
	}

	public BigDecimal getSalerTotal() {
		return salerTotal;
	}

	public String getSecondType() {
		return secondType;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public BigDecimal getShippedHasNum() {
		return shippedHasNum;
	}

	public BigDecimal getShippedLastestNum() {
		return shippedLastestNum;
	}

	public String getSpec() {
		return spec;
	}

	public String getThirdType() {
		return thirdType;
	}

	public String getUnit() {
		return unit;
	}

	public String getVoltage() {
		return voltage;
	}

	/**
	 * BigDecimal and Date setters store the argument unchanged, with no null check or rounding;
	 * 12.500 keeps its scale of 3.
	 */
	public void setAddrId(BigDecimal addrId) {
		this.addrId = addrId;
	}

	public void setBuyerPrice(BigDecimal buyerPrice) {
		this.buyerPrice = buyerPrice;
	}

	public void setBuyerTotal(BigDecimal buyerTotal) {
		this.buyerTotal = buyerTotal;
	}

	public void setContractId(BigDecimal contractId) {
		this.contractId = contractId;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setDeliver(BigDecimal deliver) {
		this.deliver = deliver;
	}

	public void setDeliverDate(Date deliverDate) {
		this.deliverDate = deliverDate;
	}

	public void setFeature(String feature) {
		// The null test keeps trim from throwing NullPointerException. String.trim strips only
		// characters up to U+0020, so a full-width space U+3000 at either end stays.
		this.feature = feature == null ? null : feature.trim();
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

	public void setInquiryId(BigDecimal inquiryId) {
		this.inquiryId = inquiryId;
	}

	public void setInquiryItemId(BigDecimal inquiryItemId) {
		this.inquiryItemId = inquiryItemId;
	}

	public void setIsMin(String isMin) {
		this.isMin = isMin == null ? null : isMin.trim();
	}

	public void setIsRateSub(String isRateSub) {
		this.isRateSub = isRateSub == null ? null : isRateSub.trim();
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode == null ? null : itemCode.trim();
	}

	public void setItemId(BigDecimal itemId) {
		this.itemId = itemId;
	}

	public void setLogstics_list(List<CmallOrderItem_Logistics_app> logstics_list) {
		this.logstics_list = logstics_list;
	}

	public void setMatchId(BigDecimal matchId) {
		this.matchId = matchId;
	}

	public void setMemberId(BigDecimal memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	   public void setModel(String model) {
		this.model = model == null ? null : model.trim();
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public void setOrderId(BigDecimal orderId) {
		this.orderId = orderId;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setProductId(BigDecimal productId) {
		this.productId = productId;
	}

	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}

	public void setQuoteDate(Date quoteDate) {
		this.quoteDate = quoteDate;
	}

	public void setQuoteId(BigDecimal quoteId) {
		this.quoteId = quoteId;
	}
	
	public void setQuoteItemId(BigDecimal quoteItemId) {
		this.quoteItemId = quoteItemId;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public void setRateSub(BigDecimal rateSub) {
		this.rateSub = rateSub;
	}
	public void setReadyDate(Date readyDate) {
		this.readyDate = readyDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}
	public void setRequire(String require) {
		this.require = require == null ? null : require.trim();
	}

	public void setSalerOrderId(BigDecimal salerOrderId) {
		this.salerOrderId = salerOrderId;
	}

	public void setSalerPrice(BigDecimal salerPrice) {
		this.salerPrice = salerPrice;
	}

	public void setSalerTotal(BigDecimal salerTotal) {
		this.salerTotal = salerTotal;
	}

	public void setSecondType(String secondType) {
		this.secondType = secondType == null ? null : secondType.trim();
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public void setShippedHasNum(BigDecimal shippedHasNum) {
		this.shippedHasNum = shippedHasNum;
	}

	public void setShippedLastestNum(BigDecimal shippedLastestNum) {
		this.shippedLastestNum = shippedLastestNum;
	}

	public void setSpec(String spec) {
		this.spec = spec == null ? null : spec.trim();
	}

	public void setThirdType(String thirdType) {
		this.thirdType = thirdType == null ? null : thirdType.trim();
	}

	public void setUnit(String unit) {
		this.unit = unit == null ? null : unit.trim();
	}

	public void setVoltage(String voltage) {
		this.voltage = voltage == null ? null : voltage.trim();
	}
	/**
	 * These fields are declared after the methods that use them, which Java allows. They start as
	 * null and are serialized like the rest.
	 */
	private BigDecimal salerOrderId;
	// 售价
	private BigDecimal price;
	// 报价时间
	private Date quoteDate;
}
