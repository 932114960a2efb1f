package com.hr.deanoffice.ui.chat.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Whether a chosen date or time can be booked: from today (a date, type 3, "yyyy-MM-dd") or from
 * now (a date and time, type 4, "yyyy-MM-dd HH:mm") up to one year ahead.
 */
public class TimeRangeUtils {

    private TimeRangeUtils() {
    }

    public static boolean isInRange(Context context, String text, int type) {
        String pattern = type == 3 ? "yyyy-MM-dd" : type == 4 ? "yyyy-MM-dd HH:mm" : null;
        if (pattern == null || text == null) {
            return false;
        }
        Date chosen;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            chosen = format.parse(text);
        } catch (ParseException e) {
            return false;
        }
        Calendar from = Calendar.getInstance();
        if (type == 3) {
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
        } else {
            from.set(Calendar.SECOND, 0);
        }
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.YEAR, 1);
        return !chosen.before(from.getTime()) && !chosen.after(to.getTime());
    }
}
