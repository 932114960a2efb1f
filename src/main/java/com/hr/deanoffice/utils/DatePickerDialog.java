package com.hr.deanoffice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * The app's date picker dialog: spinner columns for year, month and day, opening on the given
 * date, handing the picked one to the {@link OnDateSetListener} (month 0-based, as DatePicker gives
 * it). Screens that pick a month pass showDay false, which hides the day column.
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    /**
     * @param themeResId  the dialog theme; 0 picks the spinner-style light dialog
     * @param monthOfYear 0-based
     * @param showDay     false hides the day column
     */
    public DatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year,
                            int monthOfYear, int dayOfMonth, boolean showDay) {
        super(context, themeResId == 0 ? AlertDialog.THEME_HOLO_LIGHT : themeResId, listener, year,
                monthOfYear, dayOfMonth);
        if (!showDay) {
            hideColumn(this, "day");
        }
    }

    /** Hides one of the picker's spinner columns ("year", "month" or "day"). */
    static void hideColumn(android.app.DatePickerDialog dialog, String name) {
        int id = Resources.getSystem().getIdentifier(name, "id", "android");
        View column = id == 0 ? null : dialog.getDatePicker().findViewById(id);
        if (column != null) {
            column.setVisibility(View.GONE);
        }
    }
}
