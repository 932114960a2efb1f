package com.hr.deanoffice.ui.calendar;

import java.util.Calendar;
import java.util.Date;

/** Date arithmetic for the calendar grids; months are 1-based. */
public class CalendarUtil {

    private CalendarUtil() {
    }

    /** {year, month, day, hour of day, minute} of the date. */
    public static int[] getYMD(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    /** The number of days of the month. */
    public static int getDayOfMaonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The weekday of the date: 1 Sunday, 2 Monday .. 7 Saturday. */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
