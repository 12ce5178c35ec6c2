package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DirectBuyResultBean extends BaseBean
{

	/**
	 * 收货地址列表.
	 */
	private List<SsoMemberAddress> addressList;
	/**
	 * 发票信息列表.
	 */
	private List<SsoInvoice> invoices;
	/**
	 *登录用户id. 
	 */
	private String memberId;
	/**
	 * 数量.
	 */
	private String num;
	/**
	 * 产品id.
	 */
	private String productId;
	/**
	 * 二级规格id.
	 */
	private String prtSkuId;
	
	/**
	 * Per-shop cart summaries; getDbenList reads this list.
	 */
	private List<CartSummaryBean> summaries;
	
	public List<SsoMemberAddress> getAddressList() {
		return addressList;
	}
	/**
	 * Derived on each call from summaries, not stored. summaries must be non-null, or this throws
	 * NullPointerException. Each summary adds one entry (index i belongs to shop i), which takes
	 * its shop id from its summary.
	 */
	public List<ShopDeliveryBean> getDbenList() {
		List<ShopDeliveryBean> datas = new ArrayList<ShopDeliveryBean>();
		for (int i=0;i<summaries.size();i++) {
			ShopDeliveryBean bean=new ShopDeliveryBean();
			bean.setShopId(summaries.get(i).getShopId());
			bean.setChildren(summaries.get(i).getDeliveryTypeList());
			datas.add(bean);
		}
		return datas;
	}
	
	public List<SsoInvoice> getInvoices() {
		return invoices;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getNum() {
		return num;
	}
	public String getProductId() {
		return productId;
	}
	public String getPrtSkuId() {
		return prtSkuId;
	}
	
	public List<CartSummaryBean> getSummaries() {
		return summaries;
	}
	public void setAddressList(List<SsoMemberAddress> addressList) {
		this.addressList = addressList;
	}
	
	public void setInvoices(List<SsoInvoice> invoices) {
		this.invoices = invoices;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setPrtSkuId(String prtSkuId) {
		this.prtSkuId = prtSkuId;
	}
	public void setSummaries(List<CartSummaryBean> summaries) {
		this.summaries = summaries;
	}
	
}
