/*
 * Serializable holder for one shipment event. time stays a string in the documented format rather
 * than a Date, so nothing is parsed here.
 */
package com.bravavan.jbean;

import java.io.Serializable;

/**
 * One event of a shipment: its time ("yyyy-MM-dd HH:mm:ss") and what happened.
 */
public class LogisticsItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String time;
	private String context;

	public String getTime() {
		return this.time;
	}

	public String getContext() {
		return this.context;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
