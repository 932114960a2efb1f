package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The time units of a reminder (minutes, hours, days...) for a Spinner. */
public class UnitSpinnerAdapter extends ArrayAdapter<String> {

    public UnitSpinnerAdapter(Context context, String[] units) {
        super(context, android.R.layout.simple_spinner_item, units);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
