/*
 * Adds pad, PC and phone content strings to PrtEntity, and each setter trims surrounding
 * whitespace while keeping null as null.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;

public class PrtEntityWithBLOBs extends PrtEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String padContent;

    private String pcContent;

    private String phoneContent;

    public String getPadContent() {
		return padContent;
	}

	public String getPcContent() {
		return pcContent;
	}

	public String getPhoneContent() {
		return phoneContent;
	}

	public void setPadContent(String padContent) {
		// An argument of "  <p>x</p>  " is stored as "<p>x</p>"; an all-blank argument becomes the
		// empty string, not null.
		this.padContent = padContent == null ? null : padContent.trim();
	}

	public void setPcContent(String pcContent) {
		this.pcContent = pcContent == null ? null : pcContent.trim();
	}

	public void setPhoneContent(String phoneContent) {
		this.phoneContent = phoneContent == null ? null : phoneContent.trim();
	}
}
