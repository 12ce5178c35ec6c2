/*
 * Reads the app's own package data. The version code and name come from the Context passed in. The
 * IS_DEBUG flag comes from manifest meta-data read through the application singleton.
 */
package com.bravavan.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bravavan.app.MMBApplication;

/**
 * 获取app信息的工具类
 */

public class AppInfoUtil {

    //获取app当前版本：
    public static int getAppVersionCode(Context paramContext) {
        // Stays -1 when the package lookup throws, so callers can tell a failure from a real code.
        int versionCode = -1;
        try {
            PackageManager pm = paramContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(paramContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getAppVersionName(Context paramContext) {
        String strVersion = "";
        try {
            PackageManager pm = paramContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(paramContext.getPackageName(), 0);
            strVersion = pi.versionName;

            // A null versionName is turned into "", so this method never returns null.
            if (TextUtils.isEmpty(strVersion)) {
                strVersion = "";
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return strVersion;
    }

    /*
    * app是否是debug版本
    * */
    public static String isDebug() {
        String isDebug = "no";
        try {
            PackageManager pm = MMBApplication.getInstance().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(MMBApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // "no" is returned only when the lookup throws NameNotFoundException. A missing
            // IS_DEBUG key makes getString return null. A null metaData throws
            // NullPointerException, which this catch does not handle.
            isDebug = appInfo.metaData.getString("IS_DEBUG");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isDebug;
    }


}
