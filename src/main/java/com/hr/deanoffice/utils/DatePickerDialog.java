package com.hr.deanoffice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.hr.deanoffice.bean.XXCommonReturnCodeRequestBean;
import com.hr.deanoffice.common.util.storage.SettingsStore;

import java.util.List;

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

    /** Receives a date picked together with a visit period (see the period constructor). */
    public interface DatePickerListener {
        /**
         * @param month     0-based
         * @param noonIndex the position of the picked period in the period list
         */
        void onDateSelected(DatePicker view, int year, int month, int dayOfMonth, Integer noonIndex);
    }

    /** Settings keys under which the period picked last is kept: its name and its code. */
    public static final String KEY_NOON_NAME = "xf_value";
    public static final String KEY_NOON_CODE = "xf_code";

    /**
     * A date picker with a column of visit periods (morning, afternoon...) beside the date. On
     * "OK" the picked period's name and code are stored under {@link #KEY_NOON_NAME} and
     * {@link #KEY_NOON_CODE}, then the listener gets the date and the period's position.
     *
     * @param noonMode  1 shows the period column (other values: the date alone)
     * @param noonIndex the period shown first
     * @param noons     the periods (name and code); may still be empty
     */
    public DatePickerDialog(Context context, int themeResId, final DatePickerListener listener, int year,
                            int monthOfYear, int dayOfMonth, boolean showDay, int noonMode, int noonIndex,
                            final List<XXCommonReturnCodeRequestBean> noons) {
        this(context, themeResId, (OnDateSetListener) null, year, monthOfYear, dayOfMonth, showDay);
        final NumberPicker noonPicker = new NumberPicker(context);
        if (noonMode == 1 && noons != null && !noons.isEmpty()) {
            String[] names = new String[noons.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = noons.get(i).getName();
            }
            noonPicker.setDisplayedValues(names);
            noonPicker.setMinValue(0);
            noonPicker.setMaxValue(names.length - 1);
            noonPicker.setValue(Math.max(0, Math.min(noonIndex, names.length - 1)));
            DatePicker datePicker = getDatePicker();
            if (datePicker.getParent() instanceof ViewGroup) {
                ((ViewGroup) datePicker.getParent()).removeView(datePicker);
            }
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.addView(datePicker);
            row.addView(noonPicker);
            setView(row);
        }
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker picker = getDatePicker();
                        int index = noonPicker.getValue();
                        if (noons != null && index < noons.size()) {
                            SettingsStore.getInstance().put(KEY_NOON_NAME, noons.get(index).getName());
                            SettingsStore.getInstance().put(KEY_NOON_CODE, noons.get(index).getEncode());
                        }
                        if (listener != null) {
                            listener.onDateSelected(picker, picker.getYear(), picker.getMonth(),
                                    picker.getDayOfMonth(), index);
                        }
                    }
                });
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
