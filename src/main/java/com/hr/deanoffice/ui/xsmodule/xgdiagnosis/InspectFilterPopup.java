/*
 * Builds a ListPopupWindow once, in the constructor, and shows it on show(). The same item list
 * backs both the displayed names and the callback, so positions line up.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.hr.deanoffice.bean.XGPopupWindowBean;

import java.util.List;

import rx.functions.Action2;

/**
 * The report-kind filter of the inspection reports (all, checkout, inspection): a list dropped
 * below the anchor. The tapped entry's name and position go to the callback and the list closes.
 */
public class InspectFilterPopup {

    private final ListPopupWindow popup;

    public InspectFilterPopup(Context context, View anchor, final List<XGPopupWindowBean> items, int selected,
                              final Action2<String, Integer> callback) {
        // Null names are shown as empty text, so the adapter gets no nulls; the callback still
        // receives the raw name, which may be null.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName() == null ? "" : items.get(i).getName();
        }
        popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        popup.setAnchorView(anchor);
        // Modal, so the popup takes focus while it is shown.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback runs, so the list is gone before the caller acts
                // on the choice.
                popup.dismiss();
                if (callback != null) {
                    callback.call(items.get(position).getName(), position);
                }
            }
        });
        // An out-of-range selection, such as -1 for none, is ignored rather than passed to the
        // popup.
        if (selected >= 0 && selected < names.length) {
            popup.setSelection(selected);
        }
    }

    public void show() {
        popup.show();
    }
}
