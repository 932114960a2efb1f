package com.hr.deanoffice.common.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the statistics screens and date text of the app.
 * <p>
 * The statistics screens share one selected date in the static fields year, month (1-12) and
 * day, which start at today and are moved by the screens (buttons, pickers, addDays); calendar
 * holds today. getDateText gives the selected date in the screen's period mode: 3 by day
 * ("yyyy-MM-dd"), 2 by month ("yyyy-MM"), 1 by year ("yyyy"); the same text is shown and sent.
 */
public class DateUtils {

    private static final int MODE_MONTH = 2;
    private static final int MODE_DAY = 3;

    /** Today. */
    public static Calendar calendar = Calendar.getInstance();
    public static int year = calendar.get(Calendar.YEAR);
    /** 1 = January. */
    public static int month = calendar.get(Calendar.MONTH) + 1;
    public static int day = calendar.get(Calendar.DAY_OF_MONTH);

    /** The mode getDateText was last asked for. */
    private static int lastMode = MODE_MONTH;

    /** The selected date in this period mode (3 day, 2 month, anything else year). */
    public static String getDateText(int mode) {
        lastMode = mode;
        if (mode == MODE_DAY) {
            return String.format(Locale.US, "%d-%02d-%02d", year, month, day);
        } else if (mode == MODE_MONTH) {
            return getYearMonth();
        }
        return String.valueOf(year);
    }

    /** The selected date as a request parameter, in the mode the screen last showed it in. */
    public static String getSearchTime() {
        return getDateText(lastMode);
    }

    /** The selected month, "yyyy-MM". */
    public static String getYearMonth() {
        return String.format(Locale.US, "%d-%02d", year, month);
    }

    /** Moves the selected date by this many days (negative: back), across months and years. */
    public static void addDays(int days) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        c.add(Calendar.DAY_OF_MONTH, days);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whether a chart's period names run from newest to oldest, judged by its first and last
     * name. Names of one chart share one pattern ("2024-05", "2024年5月"...), so their runs of
     * digits compared as numbers in turn give their order; type is the chart's period kind.
     */
    public static boolean isDescending(String firstName, String lastName, int type) {
        return compareGroups(firstName, lastName) > 0;
    }

    private static int compareGroups(String first, String last) {
        String[] a = (first == null ? "" : first).split("\\D+");
        String[] b = (last == null ? "" : last).split("\\D+");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int c = Long.compare(digits(a[i]), digits(b[i]));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long digits(String text) {
        String d = text == null ? "" : text.replaceAll("\\D", "");
        if (d.isEmpty()) {
            return 0;
        }
        return Long.parseLong(d.length() > 18 ? d.substring(0, 18) : d);
    }

    /** "yyyy-MM-dd" of a time in milliseconds. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** The date part ("yyyy-MM-dd") of a date-time text from the server; "" for null. */
    public static String formatDate(String dateTime) {
        return cut(dateTime, 10);
    }

    /** A date-time text from the server to the minute ("yyyy-MM-dd HH:mm"); "" for null. */
    public static String formatDateTime(String dateTime) {
        return cut(dateTime, 16);
    }

    private static String cut(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() > length ? text.substring(0, length) : text;
    }

    /** "yyyy-MM-dd HH:mm" of a time in milliseconds (message and file times). */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** Whether the text is a real date written "yyyy-MM-dd". */
    public static boolean isValidDate(String text) {
        if (text == null || !text.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
