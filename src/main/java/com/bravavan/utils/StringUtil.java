/*
 * Builds coloured Spanned labels by wrapping text in font tags and passing the markup to
 * Html.fromHtml. It also has a blank-string check and phone-number masking.
 */
package com.bravavan.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * String checks and two-part coloured labels ("label" + value) shown with Html.fromHtml.
 * tcX: the whole text in colour X; tcGrayB: grey label, black value; GrayRed: grey label, red value;
 * toX: the label in colour X, the value plain.
 */
public class StringUtil {

    private static final String GRAY = "#999999";
    private static final String BLACK = "#333333";
    private static final String RED = "#e4393c";
    private static final String BLUE = "#2a72c5";

    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty; null counts as empty too.
        return s == null || s.trim().length() == 0;
    }

    private static String font(String color, Object text) {
        // Null text becomes an empty tag. Text is not escaped, so any HTML in a label or value is
        // read as markup.
        return "<font color='" + color + "'>" + (text == null ? "" : text) + "</font>";
    }

    public static Spanned tcGray(String label, Object value) {
        // Label and value are joined before colouring. A null label here comes out as the word
        // "null", while a null value adds nothing.
        return Html.fromHtml(font(GRAY, label + (value == null ? "" : value)));
    }

    public static Spanned tcBlack(String label, Object value) {
        return Html.fromHtml(font(BLACK, label + (value == null ? "" : value)));
    }

    public static Spanned tcRed(String label, Object value) {
        return Html.fromHtml(font(RED, label + (value == null ? "" : value)));
    }

    public static Spanned tcGrayB(String label, Object value) {
        // Two tags: tcGrayB("Price: ", 12) shows "Price: " in grey followed by "12" in black.
        return Html.fromHtml(font(GRAY, label) + font(BLACK, value));
    }

    public static Spanned GrayRed(String label, Object value) {
        return Html.fromHtml(font(GRAY, label) + font(RED, value));
    }

    public static Spanned toRed(String label, Object value) {
        // The value sits outside the font tag, so it keeps the TextView's own colour.
        return Html.fromHtml(font(RED, label) + (value == null ? "" : value));
    }

    public static Spanned toBlue(String label, Object value) {
        return Html.fromHtml(font(BLUE, label) + (value == null ? "" : value));
    }

    public static Spanned toGray(String label, Object value) {
        return Html.fromHtml(font(GRAY, label) + (value == null ? "" : value));
    }

    /** 13812345678 -> 138****5678 */
    public static String hidePhoneNum(String phone) {
        // Strings shorter than 7, and null, are returned unchanged.
        if (phone == null || phone.length() < 7) return phone;
        // Always puts exactly four stars between the first three and the last four characters,
        // whatever the length of the part between them.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
