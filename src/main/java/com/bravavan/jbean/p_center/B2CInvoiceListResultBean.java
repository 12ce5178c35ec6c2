/*
 * Carries a list of SsoInvoice records in a BaseBean subclass.
 */
package com.bravavan.jbean.p_center;

import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.SsoInvoice;

import java.util.List;

/**
 * 发票列表返回结果
 */
public class B2CInvoiceListResultBean extends BaseBean{

	// B2C发票列表
	private List<SsoInvoice> memberB2CInvoiceList;

	public List<SsoInvoice> getMemberB2CInvoiceList() {
		return memberB2CInvoiceList;
	}

	/**
	 * The list is kept by reference with no null or empty check, so callers see whatever list was
	 * last set.
	 */
	public void setMemberB2CInvoiceList(List<SsoInvoice> memberB2CInvoiceList) {
		this.memberB2CInvoiceList = memberB2CInvoiceList;
	}
	

}
