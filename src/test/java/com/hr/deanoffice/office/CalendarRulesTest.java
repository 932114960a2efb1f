/*
 * Checks the date helpers that the schedule and meeting screens use. These are the lunar names
 * CalendarFactory gives a day, the month grid it builds and the bookable range TimeRangeUtils
 * accepts. No server or login is involved; only the range check needs the application context.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hr.deanoffice.ui.calendar.CalendarBean;
import com.hr.deanoffice.ui.calendar.CalendarFactory;
import com.hr.deanoffice.ui.chat.util.TimeRangeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The date rules the schedule and meeting screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    @Test
    public void dayCellsCarryTheirLunarNames() {
        // 2024-02-10 was the Spring Festival; 2023 had a leap second month
        CalendarBean festival = CalendarFactory.geCalendarBean(2024, 2, 10);
        // geCalendarBean takes the month as 1 to 12, so (2024, 2, 10) is 10 February.
        assertEquals("正月", festival.chinaMonth);
        assertEquals("初一", festival.chinaDay);
        // The first day of that leap month must carry the leap prefix in its month name as well as
        // 初一 as its day.
        CalendarBean leap = CalendarFactory.geCalendarBean(2023, 3, 22);
        assertEquals("闰二月", leap.chinaMonth);
        assertEquals("初一", leap.chinaDay);
    }

    @Test
    public void monthGridStartsOnSundayAndFlagsTheNeighbouringMonths() {
        List<CalendarBean> march = CalendarFactory.getMonthOfDayList(2024, 3);
        // 2024-03-01 was a Friday: Sunday 25 Feb to Thursday 29 Feb come first
        assertEquals(25, march.get(0).day);
        // mothFlag is -1 for days of the previous month, 0 for the shown month and 1 for the next.
        assertEquals(-1, march.get(0).mothFlag);
        // Five days, Sunday 25 to Thursday 29 February, fill indices 0 to 4, so 1 March sits at
        // index 5.
        assertEquals(1, march.get(5).day);
        assertEquals(0, march.get(5).mothFlag);
        // Index 41 is the 42nd cell, the last day of the sixth week, which falls in April.
        assertEquals(1, march.get(41).mothFlag);
    }

    @Test
    public void onlyTodayToAYearAheadCanBeBooked() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        // Today is in range and yesterday is not. Yesterday plus two years lies beyond a year
        // ahead, so it fails as well.
        assertTrue(TimeRangeUtils.isInRange(RuntimeEnvironment.getApplication(), day.format(c.getTime()), 3));
        c.add(Calendar.DATE, -1);
        assertFalse(TimeRangeUtils.isInRange(RuntimeEnvironment.getApplication(), day.format(c.getTime()), 3));
        c.add(Calendar.YEAR, 2);
        assertFalse(TimeRangeUtils.isInRange(RuntimeEnvironment.getApplication(), day.format(c.getTime()), 3));
        // Month 13 is no real date, and the check answers false for it rather than throwing.
        assertFalse(TimeRangeUtils.isInRange(RuntimeEnvironment.getApplication(), "2030-13-01 10:00", 4));
    }
}
