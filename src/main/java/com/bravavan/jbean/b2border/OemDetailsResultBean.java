/*
 * Adds one CmallOem, under the oemDetails property, to what BaseBean carries; it is null until
 * setOemDetails is called.
 */
package com.bravavan.jbean.b2border;

import com.bravavan.jbean.BaseBean;

public class OemDetailsResultBean extends BaseBean{
	private CmallOem oemDetails;

	public CmallOem getOemDetails() {
		return oemDetails;
	}

	public void setOemDetails(CmallOem oemDetails) {
		this.oemDetails = oemDetails;
	}
}
