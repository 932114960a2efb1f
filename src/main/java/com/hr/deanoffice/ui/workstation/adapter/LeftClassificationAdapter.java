package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import java.util.List;

/** The order categories at the left of the new-order screen. */
public class LeftClassificationAdapter extends WSListAdapter<String> {

    public LeftClassificationAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, String text, int position) {
        holder.set(text, "", "", "");
    }
}
