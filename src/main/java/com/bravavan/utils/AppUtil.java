/*
 * Static helpers for the soft keyboard and the network state. The keyboard methods act on the
 * given activity's focused view or window and do nothing when there is none.
 */
package com.bravavan.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘与网络状态工具
 */
public class AppUtil {

	/** 弹出软键盘（给当前获得焦点的输入框） */
	public static void showSoftInput(Activity activity) {
		// Without a focused view there is no field to show the keyboard for, so the call is
		// skipped.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/** 关闭软键盘 */
	public static void closeSoftInput(Activity activity) {
		// peekDecorView returns null before the window has a decor view, and then nothing is
		// hidden. Otherwise the window token hides the keyboard whichever field holds focus.
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 当前是否有可用的网络连接 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, which gives false.
		return info != null && info.isConnected();
	}
}
