package com.hr.deanoffice.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Picks a date, a time of day or both through the system picker dialogs and hands the choice back
 * as text: "yyyy-MM-dd", "HH:mm" or "yyyy-MM-dd HH:mm". The pickers open on the given current
 * value when it parses in that format, otherwise on now. Nothing is handed back when the user
 * cancels.
 */
public class LoadingDialog {

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    private final Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /** Picks a date; the result reads like "2024-03-05". */
    public void showDatePicker(String current, Context context, final Action1<String> onPicked) {
        final Calendar calendar = start(current, DATE);
        askDate(context, calendar, new Runnable() {
            @Override
            public void run() {
                onPicked.call(format(calendar, DATE));
            }
        });
    }

    /** Picks a time of day; the result reads like "08:30". */
    public void showTimePicker(String current, Context context, final Action1<String> onPicked) {
        final Calendar calendar = start(current, TIME);
        askTime(context, calendar, new Runnable() {
            @Override
            public void run() {
                onPicked.call(format(calendar, TIME));
            }
        });
    }

    /** Picks a date, then a time; the result reads like "2024-03-05 08:30". */
    public void showDateTimePicker(String current, final Context context,
                                   final Action1<String> onPicked) {
        final Calendar calendar = start(current, DATE_TIME);
        askDate(context, calendar, new Runnable() {
            @Override
            public void run() {
                askTime(context, calendar, new Runnable() {
                    @Override
                    public void run() {
                        onPicked.call(format(calendar, DATE_TIME));
                    }
                });
            }
        });
    }

    private void askDate(Context context, final Calendar calendar, final Runnable then) {
        new DatePickerDialog(context(context), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                then.run();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void askTime(Context context, final Calendar calendar, final Runnable then) {
        new TimePickerDialog(context(context), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                then.run();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private Context context(Context given) {
        return given != null ? given : context;
    }

    private static Calendar start(String current, String pattern) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(current)) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(current));
            } catch (ParseException e) {
                // Not in this format: start on now.
            }
        }
        return calendar;
    }

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
