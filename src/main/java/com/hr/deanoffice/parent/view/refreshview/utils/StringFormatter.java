package com.hr.deanoffice.parent.view.refreshview.utils;

import java.util.Locale;

/**
 * Fills the placeholders of a resource string ("%d 分钟前更新") for the refresh header.
 */
public class StringFormatter {

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
