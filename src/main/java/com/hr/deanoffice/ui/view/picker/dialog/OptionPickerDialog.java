/*
 * Builds a title-less dialog with a centred title, a NumberPicker wheel of option names and a "确定"
 * text button. show(title) fills the title in and shows the dialog. Confirm closes the dialog and
 * passes the option at the wheel's index to the callback. The static picker helper always gives
 * the wheel at least one entry, and keeps the start position inside the list.
 */
package com.hr.deanoffice.ui.view.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hr.deanoffice.bean.XSAddPatientTyPeBean;
import com.hr.deanoffice.ui.chat.util.ResultCallback;

import java.util.List;

/** Picks one option (by name), starting at the given position; confirm hands it over and closes. */
public class OptionPickerDialog {

    private final Dialog dialog;
    private final TextView titleView;

    /**
     * options must not be null, and callback must not be null when options has items.
     */
    public OptionPickerDialog(Context context, final List<XSAddPatientTyPeBean.MarryBean> options, int position,
                              final ResultCallback<XSAddPatientTyPeBean.MarryBean> callback) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        // The position is clamped inside the helper, so any int is accepted here.
        final NumberPicker picker = picker(context, options, position);
        root.addView(picker);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the result is delivered.
                dialog.dismiss();
                // For an empty list the wheel shows one blank entry and confirm passes nothing.
                if (!options.isEmpty()) {
                    // Wheel index and list index match because names were filled in list order; a
                    // value of 2 passes options.get(2).
                    callback.onResult(options.get(picker.getValue()));
                }
            }
        });
        root.addView(confirm);
        dialog.setContentView(root);
    }

    /** Shows the dialog under the title. */
    public void show(String title) {
        titleView.setText(title);
        dialog.show();
    }

    /** A wheel of the options' names, on the position (kept inside the list). */
    static NumberPicker picker(Context context, List<XSAddPatientTyPeBean.MarryBean> options, int position) {
        NumberPicker picker = new NumberPicker(context);
        // At least one slot, so an empty list still gives the wheel a valid 0..0 range.
        String[] names = new String[Math.max(1, options.size())];
        for (int i = 0; i < options.size(); i++) {
            // A null bean or null name appears as a blank entry, not the text "null".
            names[i] = options.get(i) == null || options.get(i).getName() == null ? "" : options.get(i).getName();
        }
        // With no options the single slot would otherwise stay null.
        if (options.isEmpty()) {
            names[0] = "";
        }
        picker.setMinValue(0);
        // The maximum is the last array index, so every value from 0 to max has a displayed name.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Clamps the start: position 7 with three names starts at 2, and -1 starts at 0.
        picker.setValue(Math.max(0, Math.min(position, names.length - 1)));
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so the
        // names cannot be typed over.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }
}
