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
import android.widget.TextView;

/**
 * The visit kind of an outpatient record: 1 first visit (初诊), 2 return visit (复诊), 3
 * emergency (急诊). Shown at the given offsets from the top right; the current kind is marked,
 * a tap hands the chosen kind to the listener and closes the dialog.
 */
public class DiagnoseTypeDialog extends Dialog {

    /** Receives the chosen kind (1, 2 or 3). */
    public interface OnDiagnoseTypeListener {
        void onTypeSelected(DiagnoseTypeDialog dialog, int type);
    }

    private static final String[] NAMES = {"初诊", "复诊", "急诊"};

    public DiagnoseTypeDialog(Context context, int currentType, final OnDiagnoseTypeListener listener, int x, int y) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < NAMES.length; i++) {
            final int type = i + 1;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setTextSize(15);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(type == currentType ? 0xFF3F8FE8 : Color.DKGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onTypeSelected(DiagnoseTypeDialog.this, type);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.END;
            params.x = Math.abs(x);
            params.y = y;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }
}
