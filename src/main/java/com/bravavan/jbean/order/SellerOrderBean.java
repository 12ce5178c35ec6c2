/*
 * Form and view state for a seller's order list and a single seller order. It holds the order and
 * logistics fields, the search conditions kept in three copies, CSS class names for the status
 * tabs, and parallel lists for a JSON order list. The setters of the five fields ending in 1 copy
 * each value into both the working condition and its Hid copy. setCondToHidCond and
 * setHidCondToCond then move those five conditions between the working and Hid sets. setStatus
 * marks the CSS field of the chosen status tab.
 */
package com.bravavan.jbean.order;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SellerOrderBean {
	/**
	 * A single seller remark; selRemarkList holds several, and no code here links the two.
	 */
	private String selRemark;
	
	private List<String> selRemarkList;
	/**
	 * chkOrderId holds a list of order ids while orderId holds one; nothing here keeps them in
	 * step.
	 */
	private List<BigDecimal> chkOrderId;
	private BigDecimal orderId;
	private String loginId;
	/**
	 * orderTotal is a String here, while orderTotalList holds BigDecimal values; no conversion
	 * between them takes place.
	 */
	private String orderTotal;
	private String orderNum;
	private String optFlg;
	private Date optDate;
	private String status;
	private String parentActUrl;
	private String logisticsNum;
	private String logisticsCompId;
	private String logisticsCompNm;
	private String logisticsId;
	private BigDecimal sellMemberId;
	/**
	 * An int, so it reads 0 until it is set, while the object fields read null.
	 */
	private int dayCount;
	private String searchUrl;
	private String currentUrl;	
//	Search condition Item
	private String productItmeTitle;
	/**
	 * The fields ending in 1 take raw search input. Their setters also overwrite the working
	 * condition and its Hid copy, so whichever setter runs last wins over an earlier setLoginName
	 * or similar call.
	 */
	private String orderNum1;
	private String endDate1;
	private String startDate1;
	private String loginName1;
	private String productItmeTitle1;

//	Hidden condition Item
	private String productItmeTitleHid;
	/**
	 * The Hid fields keep a second copy of the five conditions. setCondToHidCond fills them from
	 * the working fields, and setHidCondToCond restores from them.
	 */
	private String orderNumHid;
	private String loginNameHid;
	private String startDateHid;
	private String endDateHid;
	
	/**
	 * endDate, startDate and loginName are working conditions, together with productItmeTitle and
	 * orderNum. orderNum is the same field that holds the order number above, so it is both a
	 * condition and an order value.
	 */
	private String endDate;
	private String startDate;
	private String loginName;	
	private String msgNum;

	
//	order status css
	private String status0css;
	/**
	 * Each statusNcss field holds a CSS class for one status tab. setStatus writes
	 * por_table_current into exactly one of them and leaves the rest as they were, which is null
	 * unless they were set.
	 */
	private String status1css;
	private String status2css;
	private String status3css;
	private String status4css;
	private String status5css;
	private String status6css;
	private String status7css;
	
//	json order list
	private List<BigDecimal> itemId;
	/**
	 * These lists are stored and returned as given; nothing here checks that their sizes match or
	 * that index i refers to the same order in each list.
	 */
	private List<BigDecimal> orderTotalList;
	private List<BigDecimal> itemTotalList;
	private List<BigDecimal> logistPriceList;
	private List<String> logisIdList;
	private List<String> ordNumList;
	private List<BigDecimal> ordIdList;
	private List<BigDecimal> prdPriceList;
	private List<BigDecimal> logisticsPriceModList;
	/**
	 * Holds Short values, unlike the String status field; no conversion between the two happens
	 * here.
	 */
	private List<Short> statusList;
	public List<BigDecimal> getChkOrderId() {
		return chkOrderId;
	}
	public String getCurrentUrl() {
		return currentUrl;
	}
	public int getDayCount() {
		return dayCount;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getEndDate1() {
		return endDate1;
	}
	public String getEndDateHid() {
		return endDateHid;
	}
	public List<BigDecimal> getItemId() {
		return itemId;
	}
	public List<BigDecimal> getItemTotalList() {
		return itemTotalList;
	}
	public String getLoginId() {
		return loginId;
	}
	public String getLoginName() {
		return loginName;
	}
	public String getLoginName1() {
		return loginName1;
	}
	public String getLoginNameHid() {
		return loginNameHid;
	}
	public List<String> getLogisIdList() {
		return logisIdList;
	}
	public List<BigDecimal> getLogistPriceList() {
		return logistPriceList;
	}
	public String getLogisticsCompId() {
		return logisticsCompId;
	}
	public String getLogisticsCompNm() {
		return logisticsCompNm;
	}
	public String getLogisticsId() {
		return logisticsId;
	}
	public String getLogisticsNum() {
		return logisticsNum;
	}
	public List<BigDecimal> getLogisticsPriceModList() {
		return logisticsPriceModList;
	}
	public String getMsgNum() {
		return msgNum;
	}
	public Date getOptDate() {
		return optDate;
	}
	public String getOptFlg() {
		return optFlg;
	}
	public List<BigDecimal> getOrdIdList() {
		return ordIdList;
	}
	public List<String> getOrdNumList() {
		return ordNumList;
	}
	public BigDecimal getOrderId() {
		return orderId;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public String getOrderNum1() {
		return orderNum1;
	}
	public String getOrderNumHid() {
		return orderNumHid;
	}
	public String getOrderTotal() {
		return orderTotal;
	}
	public List<BigDecimal> getOrderTotalList() {
		return orderTotalList;
	}
	public String getParentActUrl() {
		return parentActUrl;
	}
	public List<BigDecimal> getPrdPriceList() {
		return prdPriceList;
	}
	public String getProductItmeTitle() {
		return productItmeTitle;
	}
	public String getProductItmeTitle1() {
		return productItmeTitle1;
	}
	public String getProductItmeTitleHid() {
		return productItmeTitleHid;
	}
	public String getSearchUrl() {
		return searchUrl;
	}
	public String getSelRemark() {
		return selRemark;
	}
	public List<String> getSelRemarkList() {
		return selRemarkList;
	}
	public BigDecimal getSellMemberId() {
		return sellMemberId;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getStartDate1() {
		return startDate1;
	}
	public String getStartDateHid() {
		return startDateHid;
	}
	public String getStatus() {
		return status;
	}
	public String getStatus0css() {
		return status0css;
	}
	public String getStatus1css() {
		return status1css;
	}
	public String getStatus2css() {
		return status2css;
	}
	public String getStatus3css() {
		return status3css;
	}
	public String getStatus4css() {
		return status4css;
	}
	public String getStatus5css() {
		return status5css;
	}
	public String getStatus6css() {
		return status6css;
	}
	public String getStatus7css() {
		return status7css;
	}
	public List<Short> getStatusList() {
		return statusList;
	}
	public void setChkOrderId(List<BigDecimal> chkOrderId) {
		this.chkOrderId = chkOrderId;
	}
	/**
	 * Copies the five working conditions into their Hid fields, overwriting them even with null
	 * values. It takes no argument, so bean introspection does not treat it as a property setter
	 * despite its name.
	 */
	public void setCondToHidCond() {
		this.productItmeTitleHid = this.productItmeTitle;
		this.orderNumHid = this.orderNum;
		this.loginNameHid = this.loginName;
		this.startDateHid = this.startDate;
		this.endDateHid = this.endDate;
		
	}
	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}
	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setEndDate1(String endDate1) {
		// Writes the same value to endDate1, endDate and endDateHid. After setEndDate1(v),
		// getEndDate1, getEndDate and getEndDateHid all return v until one of them is set again,
		// so a later setHidCondToCond keeps v.
		this.endDate1 = endDate1;
		this.endDate=endDate1;
		this.endDateHid=endDate1;
	}
	public void setEndDateHid(String endDateHid) {
		this.endDateHid = endDateHid;
	}
	/**
	 * Restores the five working conditions from their Hid copies, replacing current values even
	 * with null. Calling it right after setCondToHidCond leaves every field unchanged.
	 */
	public void setHidCondToCond() {
		this.productItmeTitle = this.productItmeTitleHid;
		this.orderNum = this.orderNumHid;
		this.loginName = this.loginNameHid;
		this.startDate = this.startDateHid;
		this.endDate = this.endDateHid;
		
	}
	public void setItemId(List<BigDecimal> itemId) {
		this.itemId = itemId;
	}
	public void setItemTotalList(List<BigDecimal> itemTotalList) {
		this.itemTotalList = itemTotalList;
	}
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public void setLoginName1(String loginName1) {
		// Works the same three-way write as setEndDate1, for loginName and loginNameHid.
		this.loginName1 = loginName1;
		this.loginName=loginName1;
		this.loginNameHid=loginName1;
	}
	public void setLoginNameHid(String loginNameHid) {
		this.loginNameHid = loginNameHid;
	}
	public void setLogisIdList(List<String> logisIdList) {
		this.logisIdList = logisIdList;
	}
	public void setLogistPriceList(List<BigDecimal> logistPriceList) {
		this.logistPriceList = logistPriceList;
	}
	public void setLogisticsCompId(String logisticsCompId) {
		this.logisticsCompId = logisticsCompId;
	}
	public void setLogisticsCompNm(String logisticsCompNm) {
		this.logisticsCompNm = logisticsCompNm;
	}
	public void setLogisticsId(String logisticsId) {
		this.logisticsId = logisticsId;
	}
	public void setLogisticsNum(String logisticsNum) {
		this.logisticsNum = logisticsNum;
	}
	public void setLogisticsPriceModList(List<BigDecimal> logisticsPriceModList) {
		this.logisticsPriceModList = logisticsPriceModList;
	}
	public void setMsgNum(String msgNum) {
		this.msgNum = msgNum;
	}
	public void setOptDate(Date optDate) {
		this.optDate = optDate;
	}
	public void setOptFlg(String optFlg) {
		this.optFlg = optFlg;
	}
	public void setOrdIdList(List<BigDecimal> ordIdList) {
		this.ordIdList = ordIdList;
	}
	public void setOrdNumList(List<String> ordNumList) {
		this.ordNumList = ordNumList;
	}
	public void setOrderId(BigDecimal orderId) {
		this.orderId = orderId;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setOrderNum1(String orderNum1) {
		// Works the same three-way write as setEndDate1. It also replaces orderNum, which doubles
		// as the order number, so a search value overwrites any order number set before.
		this.orderNum1 = orderNum1;
		this.orderNum=orderNum1;
		this.orderNumHid=orderNum1;
		
	}
	public void setOrderNumHid(String orderNumHid) {
		this.orderNumHid = orderNumHid;
	}
	public void setOrderTotal(String orderTotal) {
		this.orderTotal = orderTotal;
	}
	public void setOrderTotalList(List<BigDecimal> orderTotalList) {
		this.orderTotalList = orderTotalList;
	}
	public void setParentActUrl(String parentActUrl) {
		this.parentActUrl = parentActUrl;
	}
	public void setPrdPriceList(List<BigDecimal> prdPriceList) {
		this.prdPriceList = prdPriceList;
	}
	public void setProductItmeTitle(String productItmeTitle) {
		this.productItmeTitle = productItmeTitle;
	}
	public void setProductItmeTitle1(String productItmeTitle1) {
		// Works the same three-way write as setEndDate1, for productItmeTitle and
		// productItmeTitleHid.
		this.productItmeTitle1 = productItmeTitle1;
		this.productItmeTitle=productItmeTitle1;
		this.productItmeTitleHid=productItmeTitle1;
	}
	public void setProductItmeTitleHid(String productItmeTitleHid) {
		this.productItmeTitleHid = productItmeTitleHid;
	}
	public void setSearchUrl(String searchUrl) {
		this.searchUrl = searchUrl;
	}
	public void setSelRemark(String selRemark) {
		this.selRemark = selRemark;
	}
	public void setSelRemarkList(List<String> selRemarkList) {
		this.selRemarkList = selRemarkList;
	}
	public void setSellMemberId(BigDecimal sellMemberId) {
		this.sellMemberId = sellMemberId;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setStartDate1(String startDate1) {
		// Works the same three-way write as setEndDate1, for startDate and startDateHid.
		this.startDate1 = startDate1;
		this.startDate=startDate1;
		this.startDateHid= startDate1;
	}
	public void setStartDateHid(String startDateHid) {
		this.startDateHid = startDateHid;
	}
	/**
	 * Stores status and marks its tab. The values "1" to "7" set the matching statusNcss field;
	 * any other value, including null and "0", sets status0css. Other css fields are never
	 * cleared, so setStatus("2") followed by setStatus("5") leaves both status2css and status5css
	 * marked.
	 */
	public void setStatus(String status) {
		this.status = status;
		if("1".equals(status)){
			this.status1css="por_table_current";
		}else if("2".equals(status)){
			this.status2css= "por_table_current";
		}else if("3".equals(status)){
			this.status3css= "por_table_current";
		}else if("4".equals(status)){
			this.status4css= "por_table_current";
		}else if("5".equals(status)){
			this.status5css= "por_table_current";
		}else if("6".equals(status)){
			this.status6css= "por_table_current";
		}else if("7".equals(status)){
			this.status7css= "por_table_current";
		}else{
			this.status0css= "por_table_current";
		}
	}
	/**
	 * The direct css setters bypass setStatus and can overwrite or clear a mark that setStatus
	 * placed.
	 */
	public void setStatus0css(String status0css) {
		this.status0css = status0css;
	}
	public void setStatus1css(String status1css) {
		this.status1css = status1css;
	}
	public void setStatus2css(String status2css) {
		this.status2css = status2css;
	}
	public void setStatus3css(String status3css) {
		this.status3css = status3css;
	}
	public void setStatus4css(String status4css) {
		this.status4css = status4css;
	}
	public void setStatus5css(String status5css) {
		this.status5css = status5css;
	}
	public void setStatus6css(String status6css) {
		this.status6css = status6css;
	}
	public void setStatus7css(String status7css) {
		this.status7css = status7css;
	}
	public void setStatusList(List<Short> statusList) {
		this.statusList = statusList;
	}

}
