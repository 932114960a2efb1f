/*
 * Fills the name and detail lines of TwoLineAdapter's holder for each fee row. All three costs go
 * through MoneyUtils.format, so they share one money format.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.HospitalCostFormCaseBean;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.List;

/** The hospital's costs by fee item: the item, then its outpatient, inpatient and total cost. */
public class CostDetailAdapter extends TwoLineAdapter<HospitalCostFormCaseBean> {

    public CostDetailAdapter(List<HospitalCostFormCaseBean> items, Context context) {
        super(items, context);
    }

    @Override
    void bind(ViewHolder holder, HospitalCostFormCaseBean item, int position) {
        holder.name.setText(item.getFeeName());
        // The order is fixed: outpatient, then inpatient, then total, each with a Chinese label.
        holder.detail.setText("门诊 " + MoneyUtils.format(item.getOutpatientCost())
                + "  住院 " + MoneyUtils.format(item.getInpatientCost())
                + "  合计 " + MoneyUtils.format(item.getTotCost()));
    }
}
