/*
 * Builds a white column with a hidden title line followed by one text row per bean. The row at
 * chosenIndex gets a check mark and blue text. Tapping a row only reports its position, and the
 * dialog stays open until the listener closes it. setTitle can be called after construction
 * because the title view already exists, and the caller shows the dialog.
 */
package com.hr.deanoffice.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.bean.WorkStationDepartmentsBean;

import java.util.List;

/**
 * A choice among a few options (their text), with a title line. The option at chosenIndex (-1:
 * none) is marked; a tap on an option hands its position to the listener, which dismisses the
 * dialog.
 */
public class SelectDialog extends Dialog {

    /** Receives the tapped position of the options. */
    public interface OnItemChosenListener {
        /**
         * The dialog is passed along so the listener can dismiss it or keep it open.
         */
        void onItemChosen(SelectDialog dialog, int position);
    }

    private final TextView titleView;

    public SelectDialog(Context context, int chosenIndex, List<WorkStationDepartmentsBean> options,
                        final OnItemChosenListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 14dp in pixels by density, truncated; for example, 42 px at density 3.0.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(padding, padding, padding, padding);
        // GONE takes no space, so without setTitle the options start at the top.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        // options must not be null; size() is read on every pass.
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            TextView option = new TextView(context);
            // With chosenIndex 1, the second row reads "✓ " plus its text. A value of -1, or any
            // index past the end, marks no row.
            option.setText((i == chosenIndex ? "✓ " : "") + options.get(i).getText());
            option.setTextSize(15);
            option.setTextColor(i == chosenIndex ? 0xFF3F8FE8 : Color.DKGRAY);
            option.setPadding(padding, padding, padding, padding);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No dismiss here; closing is left to the listener.
                    if (listener != null) {
                        listener.onItemChosen(SelectDialog.this, position);
                    }
                }
            });
            root.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    /** Shows the title line above the options. */
    public SelectDialog setTitle(String title) {
        // This String overload sits beside Dialog's own setTitle. The window title is turned off
        // by FEATURE_NO_TITLE, so this line is the only visible title.
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }
}
