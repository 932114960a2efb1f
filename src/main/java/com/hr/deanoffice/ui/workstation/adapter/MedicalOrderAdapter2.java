package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;
import android.util.TypedValue;

import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;

import java.util.List;

/**
 * The orders of the current visit: name and spec, dose, usage, frequency and the ordering
 * doctor. The text is scaled by the screen's font scale (1 = as designed).
 */
public class MedicalOrderAdapter2 extends WSListAdapter<VerifyMedicalOrderDetailBean> {

    private final float scale;

    public MedicalOrderAdapter2(Context context, List<VerifyMedicalOrderDetailBean> items, float scale) {
        super(context, items);
        this.scale = scale > 0 ? scale : 1f;
    }

    @Override
    protected void bind(Holder holder, VerifyMedicalOrderDetailBean bean, int position) {
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 / scale);
        holder.set(join(bean.getAdviceName(), bean.getSpecs()),
                join(dose(bean), bean.getUsageName(), bean.getFrequency()),
                join(field("开立医生", bean.getOpenDoctor()), field("执行科室", bean.getExecutiveDept())),
                bean.getStartTime());
    }

    /** The order in one line: name, spec, dose, usage and frequency. */
    static String describe(VerifyMedicalOrderDetailBean order) {
        return join(order.getAdviceName(), order.getSpecs(), dose(order), order.getUsageName(), order.getFrequency());
    }

    private static String dose(VerifyMedicalOrderDetailBean order) {
        String dosage = order.getDosage();
        if (dosage == null || dosage.isEmpty()) {
            return "";
        }
        return "每次" + dosage + (order.getUnit() == null ? "" : order.getUnit());
    }
}
