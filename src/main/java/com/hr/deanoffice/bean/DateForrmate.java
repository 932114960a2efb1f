/*
 * Turns a chart axis position into a label by using the float value as an index into a list of
 * strings supplied at construction.
 */
package com.hr.deanoffice.bean;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class DateForrmate implements IAxisValueFormatter {

    private int type;
    private int dateType;
    List<String> list;
    public DateForrmate(int dateType,List<String> list,int type){
        this.dateType = dateType;
        this.list = list;
        this.type = type;
    }
    @SuppressLint("SimpleDateFormat")
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so an axis value of 2.7 shows list entry 2. Values below
        // 0, or at or beyond the list size, produce an empty label.
        if (value < 0 || value >= list.size() || list == null || list.size() == 0)
            return "";
        return list.get((int) value);
    }
}
