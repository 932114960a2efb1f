package com.hr.deanoffice.ui.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/** Chinese lunar calendar names of a day, from the platform's ICU ChineseCalendar. */
public class ChinaDate {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private ChinaDate() {
    }

    /** {lunar month name (闰 for a leap month), lunar day name} of the date; month is 1-based. */
    public static String[] getChinaDate(int year, int month, int day) {
        Calendar gregorian = Calendar.getInstance();
        gregorian.clear();
        gregorian.set(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar(gregorian.getTime());
        int lunarMonth = lunar.get(ChineseCalendar.MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        return new String[]{(leap ? "闰" : "") + MONTHS[lunarMonth], dayName(lunarDay)};
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return TENS[day / 10] + DIGITS[day % 10];
    }
}
