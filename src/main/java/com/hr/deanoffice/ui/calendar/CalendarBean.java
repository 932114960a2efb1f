package com.hr.deanoffice.ui.calendar;

/**
 * One day of a calendar grid: year, month (1-based, "moth") and day; its weekday (1 Sunday .. 7
 * Saturday); its Chinese lunar month and day names; and whether it belongs to the month shown
 * (mothFlag 0), the month before (-1) or the month after (1).
 */
public class CalendarBean {

    public int year;
    public int moth;
    public int day;
    public int week;
    public int mothFlag;
    public String chinaMonth;
    public String chinaDay;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }

    @Override
    public String toString() {
        return year + "-" + moth + "-" + day;
    }
}
