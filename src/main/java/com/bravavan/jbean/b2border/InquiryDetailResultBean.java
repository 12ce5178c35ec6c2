/*
 * Adds one InquiryDetailJsonBean, under the inquiryDetail property, to whatever BaseBean carries;
 * it reads null until set.
 */
package com.bravavan.jbean.b2border;

import com.bravavan.jbean.BaseBean;

public class InquiryDetailResultBean extends BaseBean{
	private InquiryDetailJsonBean inquiryDetail;

	public InquiryDetailJsonBean getInquiryDetail() {
		return inquiryDetail;
	}

	public void setInquiryDetail(InquiryDetailJsonBean inquiryDetail) {
		this.inquiryDetail = inquiryDetail;
	}
}
