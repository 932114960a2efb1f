package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.TotalHospitalInComeInfo;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.List;

/**
 * Hospital income by kind, one row each: the name, the amount and a ring showing the row's share of the total.
 */
public class NewTotalHospitalIncomeAdapter extends RingShareAdapter<TotalHospitalInComeInfo> {

    public NewTotalHospitalIncomeAdapter(Context context, List<TotalHospitalInComeInfo> items) {
        super(context, items);
    }

    /** The figure a row's ring is measured against (the total of the list). */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    double valueOf(TotalHospitalInComeInfo bean) {
        return bean.getValue();
    }

    @Override
    String nameOf(TotalHospitalInComeInfo bean) {
        return bean.getName();
    }

    @Override
    String format(double value) {
        return MoneyUtils.format(value);
    }
}
