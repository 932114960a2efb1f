package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A small menu of columns (the family doctor's functions, article or questionnaire columns)
 * dropped at a screen position, the selected one checked. A tap hands the dialog and the
 * position to the listener, which dismisses it.
 */
public class ColumnMenuDialog {

    /** An entry of the menu. */
    public interface Column {
        String getMenuName();
    }

    /** Told which entry was tapped. */
    public interface OnItemClickListener {
        void onItemClick(ColumnMenuDialog dialog, int position);
    }

    private final Dialog dialog;

    /**
     * @param selected the position shown checked (-1 for none)
     * @param x        the menu's left edge on the screen, in pixels
     * @param y        the menu's top edge on the screen, in pixels
     */
    public ColumnMenuDialog(Context context, int selected, List<? extends Column> columns,
                            final OnItemClickListener listener, int x, int y) {
        String[] names = new String[columns.size()];
        for (int i = 0; i < names.length; i++) {
            String name = columns.get(i) == null ? null : columns.get(i).getMenuName();
            names[i] = name == null ? "" : name;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        if (selected >= 0 && selected < names.length) {
            list.setItemChecked(selected, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(ColumnMenuDialog.this, position);
                } else {
                    dismiss();
                }
            }
        });
        dialog.setContentView(list);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
