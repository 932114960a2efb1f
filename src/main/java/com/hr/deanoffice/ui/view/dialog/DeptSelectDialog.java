/*
 * Builds one tappable text row per ward bean inside a scrolling white column, then moves the
 * window so its top-left corner sits just under the anchor view on screen. Everything is set up in
 * the constructor and nothing here calls show(), so the caller shows the dialog. Each row's click
 * listener captures its own bean, closes the dialog, and then hands the bean's text and value to
 * the raw Action2.
 */
package com.hr.deanoffice.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.List;

import rx.functions.Action2;

/**
 * The ward list of the resident workstation, shown below the view that opened it. The ward
 * marked selected (or named like the current one) is highlighted; a tap hands the ward's name
 * and code to the callback and closes the dialog.
 */
public class DeptSelectDialog extends Dialog {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public DeptSelectDialog(Context context, View anchor, List<ResidentWorkstationBean> depts, String current,
                            final Action2 onPicked) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12dp converted to pixels and truncated; at density 2.0 this gives 24 px, used on all
        // four sides of every row.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // A null list still builds the dialog, just with no rows.
        if (depts != null) {
            for (final ResidentWorkstationBean dept : depts) {
                // A row is highlighted when its bean is flagged or its text equals current. An
                // empty or null current never matches by name, and several rows can end up
                // highlighted at once.
                boolean selected = dept.isSelect() || (!TextUtils.isEmpty(current) && current.equals(dept.getText()));
                TextView item = new TextView(context);
                item.setText(dept.getText());
                item.setTextSize(15);
                item.setPadding(padding, padding, padding, padding);
                item.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
                // A selected row is filled blue with white text. The others are dark gray on
                // white.
                item.setBackgroundColor(selected ? 0xFF3F8FE8 : Color.WHITE);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the callback runs.
                        dismiss();
                        if (onPicked != null) {
                            // Action2 is raw, so this call is unchecked, which is what the
                            // constructor's suppressed warnings cover.
                            onPicked.call(dept.getText(), dept.getValue());
                        }
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Wrapping the column in a ScrollView lets a long ward list scroll instead of running off
        // the screen.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        Window window = getWindow();
        // Without an anchor or a window, the dialog keeps its default centred position.
        if (window != null && anchor != null) {
            int[] location = new int[2];
            // location receives the anchor's top-left in screen pixels. For example, an anchor at
            // (40, 300) with height 96 places the dialog at x 40, y 396, measured from the
            // top-left under TOP|START gravity.
            anchor.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1] + anchor.getHeight();
            window.setAttributes(params);
        }
        // A tap outside closes the dialog without calling onPicked.
        setCanceledOnTouchOutside(true);
    }
}
