/*
 * Builds lists of CalendarBean day cells for a six-week month grid or for a single week. Each cell
 * carries its date, its weekday, and Chinese month and day strings. Dates come from a lenient
 * Calendar, so out-of-range days roll into the neighbouring months. Month grids are memoized in a
 * static map keyed by year and month, and building a week clears that same map.
 */
package com.hr.deanoffice.ui.calendar;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarFactory {
    //缓存
    private static HashMap<String, List<CalendarBean>> cache = new HashMap<String, List<CalendarBean>>();

    /**
     * Converts the 1-based month to Calendar's 0-based one. Because Calendar is lenient, day 0
     * gives the last day of the previous month, e.g. (2024, 3, 0) becomes 2024-02-29.
     */
    public static CalendarBean geCalendarBean(int year, int moth, int day) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, moth - 1, day);
        CalendarBean calendarBean = new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendarBean.week = CalendarUtil.getDayOfWeek(calendarBean.year, calendarBean.moth, calendarBean.day);
        final String[] st = ChinaDate.getChinaDate(calendarBean.year, calendarBean.moth, calendarBean.day);
        calendarBean.chinaMonth = st[0];
        calendarBean.chinaDay = st[1];
        return calendarBean;
    }
    /**
     * Same as geCalendarBean, but shifts the date by addday days first, e.g. (2024, 1, 31, 1)
     * gives 2024-02-01.
     */
    public static CalendarBean adddate(int year, int moth, int day, int addday) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, moth - 1, day);
        calendar.add(Calendar.DATE, addday);
        CalendarBean calendarBean = new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendarBean.week = CalendarUtil.getDayOfWeek(calendarBean.year, calendarBean.moth, calendarBean.day);
        final String[] st = ChinaDate.getChinaDate(calendarBean.year, calendarBean.moth, calendarBean.day);
        calendarBean.chinaMonth = st[0];
        calendarBean.chinaDay = st[1];
        return calendarBean;
    }

    public static List<CalendarBean> getMonthOfDayList(int year, int month) {
        // The key is the two numbers joined as text, e.g. 2024 and 5 give "20245".
        String key = year + "" + month;
        if(cache.containsKey(key)) {
            List<CalendarBean> node = cache.get(key);
            // A key mapped to null is dropped and its list rebuilt.
            if (node == null){
                cache.remove(key);
            }else{
                return node;
            }
        }
        List<CalendarBean> list = new ArrayList<CalendarBean>();
        // The list is stored before it is filled, and this same object is what later callers get
        // back, so changing a returned list changes the cached one.
        cache.put(key, list);
        //获取一个月的天数
        int monthdaycount = CalendarUtil.getDayOfMaonth(year, month);
        //获取一个月第一天是周几
        int dayofweek = CalendarUtil.getDayOfWeek(year, month, 1);
        Log.e("xitong", "getMonthOfDayList: "+dayofweek );
        int frontdaycount = 0;
        // Adds dayofweek-1 leading days from the previous month, flagged -1. With dayofweek 4,
        // these are days -2, -1 and 0, the three days before day 1.
        for (int i = dayofweek-1; i > 0; i--) {
            CalendarBean c = geCalendarBean(year, month, 1 - i);//前面的
            c.mothFlag = -1;
            list.add(c);
            frontdaycount++;
        }
        for (int i = 0; i < monthdaycount; i++) {
            CalendarBean c = geCalendarBean(year, month, i + 1);//当前的
            c.mothFlag = 0;
            list.add(c);
        }
        // Pads the grid to 42 cells, six rows of seven. For example, 3 leading days and a 31-day
        // month leave 8 trailing days flagged 1.
        for (int i = 0; i < 42 - frontdaycount - monthdaycount; i++) {
            CalendarBean c = geCalendarBean(year, month, monthdaycount + i + 1);//后面的
            c.mothFlag = 1;
            list.add(c);
        }
        return list;
    }
    public static List<CalendarBean> getWeekOfDayList(int year, int month, int sign) {
        // Clears the whole shared cache, including month grids stored by getMonthOfDayList.
        cache.clear();
        // This key is built from the year and the week offset, not the month.
        String key = year + "" + sign;

        Log.e("listfinal", "getWeekOfDayList: key" + key);
        if(cache.containsKey(key)) {
            Log.e("listfinal", "getMonthOfDayList: ceshihuancun");
            List<CalendarBean> node = cache.get(key);
            if (node == null){
                cache.remove(key);
            }else{
                Log.e("listfinal", "getWeekOfDayList:+huancun " + node.get(node.size()-1).moth + "mouth" + node.get(node.size()-1).day + "日");
                return node;
            }
        }
        List<CalendarBean> list = new ArrayList<CalendarBean>();
        cache.put(key, list);
        //获取一个月第一天是周几
        int dayofweek = CalendarUtil.getDayOfWeek(year, month, 1);
        // Offset 0 is the week holding day 1: dayofweek-1 earlier days plus 8-dayofweek days from
        // day 1 always make 7, e.g. dayofweek 4 gives 3 + 4.
        if (sign==0) {
            CalendarBean c;
            list.clear();
            for (int i = dayofweek-1; i > 0; i--) {
                c = geCalendarBean(year, month, 1 - i);//前面的
                list.add(c);
            }
            for (int i = 0; i < 8 - dayofweek; i++) {
                c = geCalendarBean(year, month, i + 1);//当前的
                list.add(c);
            }
        } else {
            list.clear();
            CalendarBean c;
            // d is the week's first cell, day 2-dayofweek of the month.
            CalendarBean d = geCalendarBean(year, month, 1 - (dayofweek-1));
            for (int i = 0; i < 7; i++) {
                // Positive offsets start one day earlier than negative ones. With dayofweek 1,
                // sign 1 adds 6 to 12 days to day 1, and sign -1 adds -7 to -1.
                if (sign > 0) {
                    c = adddate(year, month, d.day, sign * 7 + i - 1);//当前的
                }  else {
                    c = adddate(year, month, d.day, sign * 7 + i);//当前的
                }
                Log.e("sunday", "getWeekOfDayList: sign" + sign + " " + c.moth + "月"+c.day + "日");
                list.add(c);
            }
        }

        // Both branches leave exactly 7 entries, so reading the last element is in range.
        Log.e("listfinal", "getWeekOfDayList: " + list.get(list.size()-1).moth + "mouth" + list.get(list.size()-1).day + "日");
        return list;
    }

    public static void main(String[] args) {
    }

}
