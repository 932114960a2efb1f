package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.InHospitalPatientBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;
import java.util.Locale;

/** Patients in hospital by department: the department, its count and its share of the total. */
public class InpatientAdapter extends BaseListAdapter<InHospitalPatientBean> {

    private final float total;

    /** @param total the number of all patients in hospital, as the server sends it (text) */
    public InpatientAdapter(Context context, List<InHospitalPatientBean> items, String total) {
        super(context, items, android.R.layout.simple_list_item_2);
        this.total = Float.parseFloat(total);
    }

    @Override
    public void convert(ViewHolder holder, InHospitalPatientBean item, int position) {
        holder.setText(android.R.id.text1, item.getName());
        float percent = total == 0 ? 0 : item.getTotal() / total * 100;
        holder.setText(android.R.id.text2,
                String.format(Locale.US, "%d人次  %.2f%%", item.getTotal(), percent));
    }
}
