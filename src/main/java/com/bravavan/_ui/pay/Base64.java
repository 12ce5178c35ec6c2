/*
 * Decodes Base64 text with Android's decoder in its default mode.
 */
package com.bravavan._ui.pay;

/**
 * Base64 text to bytes (standard alphabet, with padding).
 */
public final class Base64 {

	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}
}
