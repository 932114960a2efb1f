package com.hr.deanoffice.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hr.deanoffice.bean.WorkStationDepartmentsBean;

import java.util.List;

/**
 * A small list of the doctor's departments shown at a given place on the screen (x, y from the
 * top left, in pixels). The entry at selectedIndex (-1: none) is highlighted; a tap on an entry
 * hands its position to the listener, which dismisses the dialog.
 */
public class DepartmentPickDialog extends Dialog {

    /** Receives the tapped position of the department list. */
    public interface DepartmentSelectListener {
        void onDepartmentSelected(DepartmentPickDialog dialog, int position);
    }

    public DepartmentPickDialog(Context context, int selectedIndex, List<WorkStationDepartmentsBean> departments,
                                final DepartmentSelectListener listener, int x, int y) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < departments.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(departments.get(i).getText());
            item.setTextSize(15);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(i == selectedIndex ? Color.WHITE : Color.DKGRAY);
            item.setBackgroundColor(i == selectedIndex ? 0xFF3F8FE8 : Color.WHITE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDepartmentSelected(DepartmentPickDialog.this, position);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }
}
