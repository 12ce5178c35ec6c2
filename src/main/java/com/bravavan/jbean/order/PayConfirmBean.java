/*
 * Holds the list of per-shop summaries for payment confirmation; each PayConfirmSummariesbean in
 * turn holds its item rows.
 */
package com.bravavan.jbean.order;

import java.util.List;

public class PayConfirmBean {
	
	private List<PayConfirmSummariesbean> summaries;

	public List<PayConfirmSummariesbean> getSummaries() {
		return summaries;
	}

	public void setSummaries(List<PayConfirmSummariesbean> summaries) {
		this.summaries = summaries;
	}
	
	
}
