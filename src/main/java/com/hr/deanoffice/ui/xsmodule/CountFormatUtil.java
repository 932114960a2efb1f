package com.hr.deanoffice.ui.xsmodule;

/**
 * Counts as the lists show them: below 10,000 as they are, from 10,000 in units of 万 with one
 * decimal, cut rather than rounded (12,500 is "1.2万"), from 100,000,000 in units of 亿.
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
            return tenths(count / 1000) + "万";
        }
        return tenths(count / 10000000) + "亿";
    }

    /** A count of tenths as "12.3", or "12" when the tenths are 0. */
    private static String tenths(int count) {
        return count % 10 == 0 ? String.valueOf(count / 10) : (count / 10) + "." + (count % 10);
    }
}
