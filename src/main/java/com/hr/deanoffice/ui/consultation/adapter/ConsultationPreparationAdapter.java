/*
 * Shows the consultations waiting to be held, read-only, since no tap handler is set. Each row
 * gives the patient, the department with the doctor, the clinic or inpatient number, and the date.
 */
package com.hr.deanoffice.ui.consultation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.ConsultationPreparation;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/** The consultations still to be held: patient, department and doctor, number, date. */
public class ConsultationPreparationAdapter extends TextRowAdapter<ConsultationPreparation> {

    public ConsultationPreparationAdapter(Context context, List<ConsultationPreparation> items) {
        super(context, items);
    }

    @Override
    protected String[] texts(ConsultationPreparation p) {
        return new String[]{StringUtils.join(p.getName(), p.getSexCodeName(), p.getAge()), StringUtils.join(p.getDeptName(), p.getDoctName()),
                labelled("门诊号/住院号", p.getClinicCode()), labelled("日期", p.getInDate())};
    }
}
