/*
 * Has only a getter, so cartCount stays 0 until something sets the field.
 */
package com.bravavan.jbean.cart;

import com.bravavan.jbean.BaseBean;

/**
 * The number of goods in the member's cart (the badge on the cart icon).
 */
public class CartCountResultBean extends BaseBean {

	private int cartCount;

	public int getCartCount() {
		return cartCount;
	}
}
