/*
 * Static helpers that read device, telephony and network facts from Android system services and
 * build properties, each returning a boolean or a string. Most methods fetch a system service from
 * the given Context on every call. The only shared state is the device id cached in ESN, which
 * getESN fills lazily. Some methods catch every exception and return their default ("" or null),
 * while the rest let exceptions reach the caller. getIMEI_MD5 needs no Context and hashes whatever
 * string the caller passes, for example the result of getIMEI.
 */
package com.bravavan.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class DeviceUtil {


	/**
	 * Caches the device id across calls; it starts empty, so the first getESN call queries the
	 * telephony service.
	 */
	private static String ESN = "";

	/**
	 * Returns true when the mobile network is CONNECTED, and otherwise when wifi is CONNECTED; a
	 * CONNECTING state on either counts as not ready.
	 */
	public static boolean checkNetWorkReady(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A null NetworkInfo gives a null state, which never equals CONNECTED, so control falls
		// through to the wifi check.
		State gprs = mobileInfo == null ? null : mobileInfo.getState();
		if (gprs == State.CONNECTED) {
			return true;
		}

		State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState();
		return (wifi == State.CONNECTED);
	}

	/**
	 * True only when the state is exactly MEDIA_MOUNTED, so storage mounted read-only reports a
	 * different state and gives false.
	 */
	public static boolean checkSDCardReady() {
		boolean isExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		return isExist;
	}
	/**
	 * Integer.MAX_VALUE asks for every running service; the given fully qualified class name must
	 * match a component class name exactly, and the first match returns.
	 */
	public static boolean checkServiceIsAlive(Context context, String calssName){
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		for(RunningServiceInfo info : services){
			if(calssName.equals(info.service.getClassName())){
				return true;
			}
		}
		return false;
	}

	public static String getAvailMemory(Context context) {// 获取android当前可用内存大小

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		MemoryInfo mi = new MemoryInfo();
		am.getMemoryInfo(mi);
		// availMem is a byte count held in a long, so 1073741824 free bytes gives the string
		// "1073741824".
		return mi.availMem + "";// 转为字符串
	}

	/**
	 * Returns the cached id when present, otherwise asks TelephonyManager and stores the answer in
	 * ESN; a failing lookup is ignored and leaves ESN unchanged, and a null answer makes the next
	 * call query again.
	 */
	public static String getESN(Context context) {
		if (ESN == null || ESN.equals("") || ESN.length() == 0) {
			try {
				TelephonyManager tManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				ESN = tManager.getDeviceId();
			} catch (Exception e) {

			}
		}
		return ESN;
	}

	/**
	 * Unlike getESN there is no caching and no exception handling; the value comes straight from
	 * getDeviceId on each call.
	 */
	public static String getIMEI(Context context) {
		String imei = null;
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		imei = telephonyManager.getDeviceId();
		return imei;
	}

	/**
	 * Hashes the string's bytes in the platform default charset with MD5 and returns 32 lowercase
	 * hex characters, or "" if MD5 is unavailable.
	 */
	public static String getIMEI_MD5(String imei) {
		String mysecret = "";
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(imei.getBytes());
			StringBuffer sb = new StringBuffer();
			byte[] tmp = md.digest();
			for (int i = 0; i < tmp.length; i++) {
				// Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example byte
				// -1 becomes 255 and prints as "ff".
				int v = tmp[i];
				if (v < 0)
					v = 256 + v;
				// Pads values below 16, e.g. 10 becomes "0a", so every byte contributes exactly
				// two characters.
				if (v < 16)
					sb.append("0");
				sb.append(Integer.toHexString(v));
			}
			mysecret = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return mysecret;

	}

	/**
	 * Returns the subscriber id straight from TelephonyManager, with no caching or exception
	 * handling.
	 */
	public static String getIMSI(Context context) {
		String imsi = null;
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		imsi = telephonyManager.getSubscriberId();

		return imsi;
	}

	/**
	 * When the connection info reports no MAC address, "0" is returned in place of null.
	 */
	public static String getMac(Context context) {
		String mac = null;
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		mac = info.getMacAddress();
		if (mac == null)
			mac = "0";
		return mac;
	}

	/**
	 * Yields a short code for the operator codes listed below, the operator name for any other
	 * code, and "" when the operator code is empty or an exception occurs.
	 */
	public static String getMobileType(Context context) {
		String mobiletype = "";
		try {
			// 1.得到TelephonyManager
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// 2.getSimOperator如果存在，则手机已插入SIM卡
			String mSimString = tm.getSimOperator();
			if (mSimString.length() > 0) {
				// 3.运营商代号如果为46000和46002,则是中国移动
				if (mSimString.equals("46000") || mSimString.equals("46002"))
					mobiletype = "YD";
				else if (mSimString.equals("46001"))// 4.运营商代号如果为46001,则是中国联通
					mobiletype = "LT";
				else if (mSimString.equals("46003"))// 5.运营商代号如果为46003,则是中国电信
					mobiletype = "DX";
				else// 如果是其他则已电话运为名
				mobiletype = tm.getSimOperatorName();
			}
		}catch(Exception e){

		}

		return mobiletype;
	}

	/**
	 * Returns the same value as getModel, Build.MODEL; the OS release string comes from
	 * getOSVersion.
	 */
	public static String getMobileVersion() {
		return Build.MODEL;
	}
	
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * With no active network the NetworkInfo is null, the call throws, and the catch leaves the
	 * result as "".
	 */
	public static String getNTType(Context context) {
		String NTType = "";
		try{

			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			NTType = netInfo.getTypeName(); // 当前活动网络的类型名称
		}catch(Exception e){

		}

		return NTType;
	}

	/**
	 * Converts the numeric network type into a label for codes 0 to 10; code 0 gives a localized
	 * text label, and any other code or any failure gives "".
	 */
	public static String getNetWorkType(Context context) {
		String Type = "";
		try{

			TelephonyManager mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// 判断networkType:1为gprs，2为EDGE，3为UMTS
			Type = "";
			switch (mTelephonyManager.getNetworkType()) {
				case 0:
					// NETWORK_TYPE_UNKNOWN 网络类型未知
					Type = "网络类型未知";
					break;
				case 1:
					// NETWORK_TYPE_GPRS GPRS网络
					Type = "GPRS";
					break;
				case 2:
					// NETWORK_TYPE_EDGE EDGE网络
					Type = "EDGE";
					break;
				case 3:
					// NETWORK_TYPE_UMTS UMTS网络
					Type = "UMTS";
					break;
				case 4:
					// NETWORK_TYPE_CDMA CDMA网络,IS95A 或 IS95B.
					Type = "CDMA";
					break;
				case 5:
					// NETWORK_TYPE_EVDO_0 EVDO网络, revision 0.
					Type = "EVDO,revision 0.";
					break;
				case 6:
					// NETWORK_TYPE_EVDO_A EVDO网络, revision A.
					Type = "EVDO,revision A.";
					break;
				case 7:
					// NETWORK_TYPE_1xRTT 1xRTT网络
					Type = "1xRTT";
					break;
				case 8:
					// NETWORK_TYPE_HSDPA HSDPA网络
					Type = "HSDPA";
					break;
				case 9:
					// NETWORK_TYPE_HSUPA HSUPA网络
					Type = "HSUPA";
					break;
				case 10:
					// NETWORK_TYPE_HSPA HSPA网络
					Type = "HSPA";
					break;
				// Codes above 10 land here and give "".
				default:
					Type = "";
			}
		}catch(Exception e){

		}
		return Type;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Returns "" on every call without looking at storage; checkSDCardReady is the method that
	 * inspects the storage state.
	 */
	public static String getSDcard() {
		return "";
	}

	/**
	 * Build.VERSION.SDK is the API level as a string, e.g. "19".
	 */
	public static String getSDKVersion() {
		return Build.VERSION.SDK;
	}

	/**
	 * Calls the static get(String) of android.os.SystemProperties through reflection, passing the
	 * class as the receiver, which a static call ignores; any failure prints a stack trace and
	 * returns null.
	 */
	public static String getSerialNumber() {
		String serial = null;
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			serial = (String) get.invoke(c, "ro.serialno");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serial;
	}

	public static String getTelNum(Context context) {
		String tel = null;
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		tel = telephonyManager.getLine1Number();

		return tel;
	}

}
