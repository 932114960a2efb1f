/*
 * Fills the two lines of TwoLineAdapter's holder for each drug, numbering the rows and formatting
 * the cost with MoneyUtils.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.AntisepsisDrugCaseBean;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.List;

/** Antibacterial drugs used: the drug with its form and specification, quantity and cost. */
public class DrugCaseAdapter extends TwoLineAdapter<AntisepsisDrugCaseBean> {

    public DrugCaseAdapter(List<AntisepsisDrugCaseBean> items, Context context) {
        super(items, context);
    }

    @Override
    void bind(ViewHolder holder, AntisepsisDrugCaseBean item, int position) {
        // The numbering is 1-based, so position 0 shows "1. ".
        holder.name.setText((position + 1) + ". " + item.getDrugName());
        holder.detail.setText(item.getDosageForm() + " " + item.getSpecs() + "  数量 " + item.getTotQty()
                + "  金额 " + MoneyUtils.format(item.getTotCost()));
    }
}
