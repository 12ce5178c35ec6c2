/*
 * Formats dates in a China locale. Each call builds a new SimpleDateFormat, so the methods don't
 * share a formatter across threads, and a null date gives "".
 */
package com.bravavan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats shown by the app.
 */
public class DateUtil {

    public static String formatDatetime(Date date) {
        // Uses the device's default time zone, as SimpleDateFormat does by default.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String simpleFormatDatetime(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    public static String currentDatetime() {
        return formatDatetime(new Date());
    }

    /**
     * Epoch milliseconds, the same value System.currentTimeMillis gives.
     */
    public static long millis() {
        return System.currentTimeMillis();
    }
}
