/*
 * Regex checks for mobile and landline phone numbers.
 */
package com.bravavan.utils;

/**
 * 表单校验：手机号码、固定电话
 */
public class ValidationUtil {

    /** 手机号码：1 开头的 11 位数字 */
    public static boolean isMobileNum(String mobile) {
        // matches() must cover the whole string: "13812345678" passes, " 13812345678" fails.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** 固定电话：区号(3-4位，可带"-")加 7-8 位号码，可带"-"分机号 */
    public static boolean isTelNum(String tel) {
        // For example "010-12345678-123" passes: area code 010, dash, eight digits, dash
        // extension.
        return tel != null && tel.matches("(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?");
    }
}
