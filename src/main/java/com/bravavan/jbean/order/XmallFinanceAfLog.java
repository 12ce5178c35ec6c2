/*
 * Serializable, read-only entry of an after-sale log. operateDate is a Date, so a screen has to
 * format it, for example with DateUtil.formatDatetime, which returns "" for null.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of an order's after-sale log: who did it, when, and what.
 */
public class XmallFinanceAfLog implements Serializable {
	private static final long serialVersionUID = 1L;
	private String operateUsername;
	private Date operateDate;
	private String remark;

	public String getOperateUsername() {
		return operateUsername;
	}

	public Date getOperateDate() {
		return operateDate;
	}

	public String getRemark() {
		return remark;
	}
}
