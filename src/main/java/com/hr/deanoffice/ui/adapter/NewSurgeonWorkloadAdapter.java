package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.SurgeonWork;

import java.util.List;

/**
 * Surgeons' workload, one row each: the name, the number of operations and a ring showing the row's share of the total.
 */
public class NewSurgeonWorkloadAdapter extends RingShareAdapter<SurgeonWork> {

    public NewSurgeonWorkloadAdapter(Context context, List<SurgeonWork> items) {
        super(context, items);
    }

    /** The figure a row's ring is measured against (the total of the list). */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    double valueOf(SurgeonWork bean) {
        return bean.getYsGzlNum();
    }

    @Override
    String nameOf(SurgeonWork bean) {
        return bean.getDept_name();
    }

    @Override
    String format(double value) {
        return String.valueOf((long) value);
    }
}
