/*
 * Hashes the bytes with MessageDigest and writes each byte as two hex digits, high nibble first;
 * any exception gives null.
 */
package com.bravavan._ui.pay.wechat;

import java.security.MessageDigest;

/**
 * MD5 digest as lower-case hex.
 */
public final class MD5 {

	public static String hexDigest(byte[] buffer) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xf drops the sign bits: byte -1 gives "f" and then "f".
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
