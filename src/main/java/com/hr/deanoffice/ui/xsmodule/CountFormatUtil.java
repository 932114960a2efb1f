package com.hr.deanoffice.ui.xsmodule;

import java.util.Locale;

/**
 * Counts as the lists show them: below 10,000 as they are, from 10,000 in units of 万 with one
 * decimal ("1.2万"), from 100,000,000 in units of 亿.
 */
public final class CountFormatUtil {

    private static final CountFormatUtil INSTANCE = new CountFormatUtil();

    private CountFormatUtil() {
    }

    public static CountFormatUtil getInstance() {
        return INSTANCE;
    }

    public String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            return trim(String.format(Locale.US, "%.1f", count / 10000.0)) + "万";
        }
        return trim(String.format(Locale.US, "%.1f", count / 100000000.0)) + "亿";
    }

    private static String trim(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}
