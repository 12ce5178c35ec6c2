/*
 * Splits links into page, query and parameters with plain string searches. A skipPage link carries
 * a url value that has its own '?' query, so the name and url lookups treat everything after
 * "url=" as one value.
 */
package com.bravavan.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the links of the H5 pages, such as {@code mmbao://product?prtId=1&name=x} or
 * {@code mmbao://skipPage?name=x&url=cyh/list.html?id=2}. Values are returned as they stand in the
 * link (not URL-decoded).
 */
public class UrlParseUtil {

	/** The link before its query: {@code mmbao://product}. */
	public static String UrlPage(String url) {
		// "[?]" is a character class because a bare ? is a regex quantifier; only the part before
		// the first '?' is kept.
		String[] parts = url.trim().split("[?]");
		return parts[0];
	}

	/** The query after the first '?', or "" when there is none. */
	private static String query(String url) {
		int i = url.indexOf('?');
		// Everything after the first '?' stays together, so a nested "?id=2" inside a url value
		// remains in the query.
		return i < 0 ? "" : url.substring(i + 1);
	}

	/**
	 * The name of the page a link leads to: its {@code name} value, read before any {@code url}
	 * value (which may hold a query of its own); "" when it has none.
	 */
	public static String pickSkipPageName(String url) {
		String q = query(url);
		for (String pair : q.split("&")) {
			// Pairs after "url=" belong to the inner page: in "name=x&url=a.html?name=y" the
			// answer is x.
			if (pair.startsWith("url="))
				break;
			if (pair.startsWith("name="))
				return pair.substring("name=".length());
		}
		return "";
	}

	/**
	 * The page a skipPage link opens: everything after its {@code url=}, with that page's own
	 * query ({@code cyh/list.html?id=2}).
	 */
	public static String getNativeUrl(String url) {
		String q = query(url);
		// Start of the url pair. When "&url=" is absent, indexOf gives -1, so i becomes 0 and the
		// check below fails unless the query itself starts with "url=".
		int i = q.startsWith("url=") ? 0 : q.indexOf("&url=") + 1;
		if (!q.startsWith("url=", i))
			return "";
		// For "name=x&url=cyh/list.html?id=2", i is 7 and the result is "cyh/list.html?id=2".
		return q.substring(i + "url=".length());
	}

	/** The query's names and values. */
	public static Map<String, String> URLRequest(String url) {
		Map<String, String> params = new HashMap<String, String>();
		String q = query(url);
		for (String pair : q.split("&")) {
			// Split on the first '=', so "url=cyh/list.html?id=2" maps url to
			// "cyh/list.html?id=2".
			int i = pair.indexOf('=');
			// Pairs with no '=' or with an empty name are skipped; a repeated name keeps its last
			// value.
			if (i > 0)
				params.put(pair.substring(0, i), pair.substring(i + 1));
		}
		return params;
	}
}
