/*
 * Wraps a list of CmallInvoice records in a BaseBean subclass. The list is stored and returned by
 * reference and is null until set.
 */
package com.bravavan.jbean.b2border;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class B2BInvoiceListResultBean extends BaseBean {
	private List<CmallInvoice> invoiceList;

	public List<CmallInvoice> getInvoiceList() {
		return invoiceList;
	}

	public void setInvoiceList(List<CmallInvoice> invoiceList) {
		this.invoiceList = invoiceList;
	}
	 
}
