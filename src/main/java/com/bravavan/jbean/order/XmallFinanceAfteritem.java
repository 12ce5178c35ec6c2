/*
 * Serializable, and it declares no fields besides its serialVersionUID.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;

/**
 * One goods line of an after-sale application.
 */
public class XmallFinanceAfteritem implements Serializable {
	private static final long serialVersionUID = 1L;
}
