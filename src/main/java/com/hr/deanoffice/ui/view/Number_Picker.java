package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** The system NumberPicker as the schedule's reminder popup lays it out (hour and minute wheels). */
public class Number_Picker extends NumberPicker {

    public Number_Picker(Context context) {
        super(context);
    }

    public Number_Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Number_Picker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
