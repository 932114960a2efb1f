package com.hr.deanoffice.common.utils;

/** A voice message's length as the chat shows it: 9 gives 9", 75 gives 1'15". */
public class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(int seconds) {
        int s = Math.max(0, seconds);
        if (s < 60) {
            return s + "\"";
        }
        return (s / 60) + "'" + (s % 60) + "\"";
    }
}
