package com.hr.deanoffice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * A dialog that picks a year: the spinner date picker with its month column hidden (and its day
 * column too unless showDay is true). It opens on the given date and hands the picked date to the
 * {@link OnYearSetListener}, whose callers read the year.
 */
public class YearPickerDialog extends android.app.DatePickerDialog {

    public interface OnYearSetListener {
        void onYearSet(DatePicker view, int year, int month, int day);
    }

    /**
     * @param themeResId  the dialog theme; 0 picks the spinner-style light dialog
     * @param monthOfYear 0-based
     */
    public YearPickerDialog(Context context, int themeResId, final OnYearSetListener listener,
                            int year, int monthOfYear, int dayOfMonth, boolean showDay) {
        super(context, themeResId == 0 ? AlertDialog.THEME_HOLO_LIGHT : themeResId,
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (listener != null) {
                            listener.onYearSet(view, year, month, dayOfMonth);
                        }
                    }
                }, year, monthOfYear, dayOfMonth);
        DatePickerDialog.hideColumn(this, "month");
        if (!showDay) {
            DatePickerDialog.hideColumn(this, "day");
        }
    }
}
