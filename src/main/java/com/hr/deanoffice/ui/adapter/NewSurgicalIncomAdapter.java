package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.IncomBean;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.List;

/**
 * Surgical income by item, one row each: the name, the amount and a ring showing the row's share of the total.
 */
public class NewSurgicalIncomAdapter extends RingShareAdapter<IncomBean> {

    public NewSurgicalIncomAdapter(Context context, List<IncomBean> items) {
        super(context, items);
    }

    /** The figure a row's ring is measured against (the total of the list). */
    public void setMaxValue(String maxValue) {
        this.maxValue = Double.parseDouble(maxValue);
    }

    @Override
    double valueOf(IncomBean bean) {
        return Double.parseDouble(bean.getValue());
    }

    @Override
    String nameOf(IncomBean bean) {
        return bean.getName();
    }

    @Override
    String format(double value) {
        return MoneyUtils.format(value);
    }
}
