/*
 * Reports whether a network is usable, checking mobile first and then wifi; only the CONNECTED
 * state counts, so a link still CONNECTING returns false.
 */
package com.bravavan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetWorkUtil {

	public static boolean checkNetWorkReady(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A missing mobile NetworkInfo yields a null state, which skips to the wifi check.
		State gprs = mobile != null ? mobile.getState() : null;
		if (gprs == State.CONNECTED) {
			return true;
		}

		State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState();
		return (wifi == State.CONNECTED);
	}

}
