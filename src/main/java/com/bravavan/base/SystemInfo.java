/*
 * Stores the logged-in user's account fields in SharedPrenfenceUtil under fixed "mmb_" keys. Reads
 * return an empty string when a key was never written. Each setter commits right after its write.
 * Login state is derived from the member id alone.
 */
package com.bravavan.base;

import android.content.Context;

import com.bravavan.utils.SharedPrenfenceUtil;

//首先账号信息都是基于Memberid和登陆是否这两个状况下
public class SystemInfo {
    private SharedPrenfenceUtil sp;
    /**
     * Shared instance, built on the first getInstance call.
     */
    private static SystemInfo instance;

    public SystemInfo(Context context) {
        super();
        sp = SharedPrenfenceUtil.getInstance();
    }

    /**
     * Double-checked locking builds a single instance. Only the context passed on the first call
     * reaches the constructor; contexts passed later are ignored.
     */
    public static SystemInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (SystemInfo.class) {
                if (instance == null) {
                    instance = new SystemInfo(context);
                }
            }
        }
        return instance;
    }

    public String getAccount() {
        return sp.getStringValue("mmb_account", "");
    }

    public String getEmail() {
        return sp.getStringValue("mmb_email", "");
    }

    public String getLoginid() {
        return sp.getStringValue("mmb_loginid", "");
    }

    public String getMemberid() {
        return sp.getStringValue("mmb_memberid", "");
    }

    public String getPassword() {
        return sp.getStringValue("mmb_password", "");
    }

    public String getPhone() {
        return sp.getStringValue("mmb_phone", "");
    }

    public String getToken() {
        return sp.getStringValue("mmb_token", "");
    }

    public boolean isLogin() {
        String memberid = sp.getStringValue("mmb_memberid", "");
        // For example, a stored "" or a missing key yields false, while any non-empty id such as
        // "42" yields true.
        return !(memberid == null || memberid.equals(""));
    }

    public void setAccount(String account) {
        sp.putStringValue("mmb_account", account);
        sp.commit();
    }

    public void setEmail(String email) {
        sp.putStringValue("mmb_email", email);
        sp.commit();
    }

    public void setLoginid(String loginid) {
        sp.putStringValue("mmb_loginid", loginid);
        sp.commit();
    }

    /**
     * Writing an empty id makes isLogin return false, and it makes checkLoginStatus in the base
     * activity open Login.
     */
    public void setMemberid(String memberid) {
        sp.putStringValue("mmb_memberid", memberid);
        sp.commit();
    }

    public void setPassword(String password) {
        sp.putStringValue("mmb_password", password);
        sp.commit();
    }

    public void setPhone(String phone) {
        sp.putStringValue("mmb_phone", phone);
        sp.commit();
    }

    public void setToken(String token) {
        sp.putStringValue("mmb_token", token);
        sp.commit();
    }
}
