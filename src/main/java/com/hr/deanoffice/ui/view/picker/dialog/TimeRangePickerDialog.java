/*
 * Builds a plain dialog in code: a centred title, two number pickers side by side filled from the
 * start and end lists, and a confirm text button. The constructor assembles the whole view tree
 * once, show sets the title and displays it, and close dismisses it. On confirm, the current value
 * of each picker indexes its own list and both items go to the callback together. The dialog stays
 * open after confirm until the caller calls close.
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
import com.hr.deanoffice.ui.chat.util.PairSelectCallback;

import java.util.List;

/**
 * Picks a start and an end side by side (by name), starting at the given positions. The confirm
 * button hands both to the callback, which closes the dialog with {@link #close()} when it takes
 * them.
 */
public class TimeRangePickerDialog {

    private final Dialog dialog;
    private final TextView titleView;

    public TimeRangePickerDialog(Context context, final List<XSAddPatientTyPeBean.MarryBean> starts, int startPosition,
                                 final List<XSAddPatientTyPeBean.MarryBean> ends, int endPosition,
                                 final PairSelectCallback<XSAddPatientTyPeBean.MarryBean, XSAddPatientTyPeBean.MarryBean> callback) {
        dialog = new Dialog(context);
        // This has to run before setContentView, because a window feature cannot be requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12 dp is converted to pixels for the current screen (36 px at density 3). The same value
        // pads the layout and the confirm button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker start = OptionPickerDialog.picker(context, starts, startPosition);
        final NumberPicker end = OptionPickerDialog.picker(context, ends, endPosition);
        // A zero width with weight 1 splits the row evenly between the two pickers.
        pickers.addView(start, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(end, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(pickers);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list there is nothing to hand over, so the tap is ignored and the
                // callback is not called.
                if (starts.isEmpty() || ends.isEmpty()) {
                    return;
                }
                // The value of each picker is used directly as an index into its own list.
                callback.onSelected(starts.get(start.getValue()), ends.get(end.getValue()));
            }
        });
        root.addView(confirm);
        dialog.setContentView(root);
    }

    /** Shows the dialog under the title. */
    public TimeRangePickerDialog show(String title) {
        // The title can differ on each call. Returning this allows chaining a later close.
        titleView.setText(title);
        dialog.show();
        return this;
    }

    public void close() {
        dialog.dismiss();
    }
}
