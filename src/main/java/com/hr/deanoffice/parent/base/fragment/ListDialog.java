/*
 * Builds the whole dialog in code, once, in the constructor: a white vertical column of title,
 * list, and then either a confirm button or a tap watcher on the list. The config is read only
 * here, so later changes to its gravity or button choice do not reach a dialog already built. show
 * only sets the title text and displays the dialog.
 */
package com.hr.deanoffice.parent.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A dialog with a title and the list its {@link ListConfig} gives; with a confirm button when the
 * config wants one (the config's onConfirm runs, then the dialog closes). Without it a tap on a row
 * is the choice: the row's adapter hands the tap to the config, and the dialog closes.
 */
public class ListDialog {

    private final Dialog dialog;
    private final TextView titleView;

    public ListDialog(Context context, final ListConfig config) {
        dialog = new Dialog(context);
        // The platform needs this before any content is set, which happens further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12 dp in pixels for this screen, e.g. 36 px at density 3.0. It pads both the column and
        // the confirm button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xff333333);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(config.getLayoutManager());
        list.setAdapter(config.getAdapter());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (config.showConfirmButton()) {
            TextView confirm = new TextView(context);
            confirm.setText("确定");
            confirm.setTextSize(16);
            confirm.setTextColor(0xff3f8fe8);
            confirm.setGravity(Gravity.CENTER);
            confirm.setPadding(padding, padding, padding, padding);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    config.onConfirm();
                    dialog.dismiss();
                }
            });
            root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Reports only finished single taps, so scrolling or flinging the list does not close
            // the dialog.
            final GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Closes only when the tap lands on a row, not on empty space below the rows.
                    // Returning false leaves the event with the row, so the adapter's own click
                    // handler still gets it.
                    if (taps.onTouchEvent(e) && rv.findChildViewUnder(e.getX(), e.getY()) != null) {
                        dialog.dismiss();
                    }
                    return false;
                }
            });
        }
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Gravity.CENTER unless the config gives another value.
            dialog.getWindow().setGravity(config.getGravity());
        }
    }

    /** Shows the dialog under the title. */
    public void show(String title) {
        // The title is set on each show, so one dialog can be reused with different titles.
        titleView.setText(title);
        dialog.show();
    }
}
