package com.hr.deanoffice.utils;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * The date picker of the statistics and follow-up screens: {@link DatePickerDialog} with a range
 * mode. Mode 1 allows dates up to today only (and from minDate on, when one is given); other
 * modes allow any date.
 */
public class DatePickerHelper extends DatePickerDialog {

    /** Dates up to today only. */
    public static final int MODE_UNTIL_TODAY = 1;

    public DatePickerHelper(Context context, int themeResId, OnDateSetListener listener, int year,
                            int monthOfYear, int dayOfMonth, boolean showDay, int mode) {
        this(context, themeResId, listener, year, monthOfYear, dayOfMonth, showDay, mode, null);
    }

    /** @param minDate the earliest date that can be picked in mode 1; null for none */
    public DatePickerHelper(Context context, int themeResId, OnDateSetListener listener, int year,
                            int monthOfYear, int dayOfMonth, boolean showDay, int mode, Date minDate) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth, showDay);
        if (mode == MODE_UNTIL_TODAY) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 23);
            today.set(Calendar.MINUTE, 59);
            today.set(Calendar.SECOND, 59);
            getDatePicker().setMaxDate(today.getTimeInMillis());
            if (minDate != null && minDate.getTime() < today.getTimeInMillis()) {
                getDatePicker().setMinDate(minDate.getTime());
            }
        }
    }
}
