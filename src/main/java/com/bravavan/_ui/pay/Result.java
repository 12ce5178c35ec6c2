/*
 * Splits the raw result at semicolons into key and value, strips one pair of braces from each
 * value, and keeps the three known keys. getMessage prefers the memo and falls back to the text
 * for the status code.
 */
package com.bravavan._ui.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * The result text of an Alipay payment, "resultStatus={9000};memo={...};result={...}".
 * 9000 paid, 8000 being processed, 4000 failed, 6001 cancelled by the user, 6002 network error.
 */
public class Result {
	private static final Map<String, String> STATUS_TEXT = new HashMap<String, String>();
	static {
		STATUS_TEXT.put("9000", "支付成功");
		STATUS_TEXT.put("8000", "支付结果确认中");
		STATUS_TEXT.put("4000", "订单支付失败");
		STATUS_TEXT.put("6001", "用户取消支付");
		STATUS_TEXT.put("6002", "网络连接出错");
	}

	private String resultStatus = "";
	private String memo = "";
	private String result = "";

	public Result(String rawResult) {
		// A null input leaves all three fields empty, so getMessage gives 支付失败().
		if (rawResult == null)
			return;
		for (String part : rawResult.split(";")) {
			// Pieces without '=' are skipped. Only the first '=' splits a piece, so a value may
			// contain more of them.
			int eq = part.indexOf('=');
			if (eq < 0)
				continue;
			String key = part.substring(0, eq).trim();
			String value = part.substring(eq + 1).trim();
			if (value.startsWith("{") && value.endsWith("}"))
				value = value.substring(1, value.length() - 1);
			if (key.equals("resultStatus"))
				resultStatus = value;
			else if (key.equals("memo"))
				memo = value;
			else if (key.equals("result"))
				result = value;
		}
	}

	/** [0] the status code, [1] the memo, [2] the result text. */
	public String[] getStatusParts() {
		return new String[] { resultStatus, memo, result };
	}

	/** The memo the service sent, else the meaning of the status code. */
	public String getMessage() {
		if (memo.length() > 0)
			return memo;
		String text = STATUS_TEXT.get(resultStatus);
		// An unknown code such as 5000 gives 支付失败(5000).
		return text != null ? text : "支付失败(" + resultStatus + ")";
	}
}
