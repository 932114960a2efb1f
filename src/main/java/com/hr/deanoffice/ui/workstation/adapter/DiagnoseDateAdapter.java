package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * The date tabs of the seen-patients list: "今天" for the first, the date (MM-dd) for the next
 * ones and "全部" for an empty date (the undated tab).
 */
public class DiagnoseDateAdapter extends WSListAdapter<String> {

    public DiagnoseDateAdapter(Context context, List<String> dates) {
        super(context, dates);
        setSelectedPosition(0);
    }

    @Override
    protected void bind(Holder holder, String date, int position) {
        String text;
        if (TextUtils.isEmpty(date)) {
            text = "全部";
        } else if (position == 0) {
            text = "今天";
        } else {
            text = date.length() > 5 ? date.substring(5) : date;
        }
        holder.set(text, "", "", "");
    }
}
