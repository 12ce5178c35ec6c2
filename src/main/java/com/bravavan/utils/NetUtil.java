/*
 * Classifies connectivity as one of three int constants, checking wifi before mobile so that wifi
 * wins when both are up.
 */
package com.bravavan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetUtil {
	public static final int NETWORN_NONE = 0;
	public static final int NETWORN_WIFI = 1;
	public static final int NETWORN_MOBILE = 2;

	/**
	 * Counts CONNECTING as connected, unlike checkNetWorkReady; a missing mobile NetworkInfo gives
	 * a null state, which leads to NETWORN_NONE.
	 */
	public static int getNetworkState(Context ctx) {
		ConnectivityManager mgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		State wifi = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			return NETWORN_WIFI;
		}

		NetworkInfo mobileInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		State mobile = mobileInfo == null ? null : mobileInfo.getState();
		if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			return NETWORN_MOBILE;
		}

		return NETWORN_NONE;
	}

}
