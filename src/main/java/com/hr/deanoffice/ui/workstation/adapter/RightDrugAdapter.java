package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import java.util.List;

/** The drugs of the chosen category at the right of the new-order screen. */
public class RightDrugAdapter extends WSListAdapter<String> {

    public RightDrugAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, String text, int position) {
        holder.set(text, "", "", "");
    }
}
