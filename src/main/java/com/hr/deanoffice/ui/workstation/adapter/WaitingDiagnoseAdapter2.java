package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;

/**
 * The waiting (not yet seen) outpatients of a department: name, sex, age, clinic number and
 * registration; with showOrderNo the queue number is put before the name.
 */
public class WaitingDiagnoseAdapter2 extends WSListAdapter<WSWaitingDiagnoseBean> {

    private final boolean showOrderNo;

    public WaitingDiagnoseAdapter2(Context context, List<WSWaitingDiagnoseBean> items, boolean showOrderNo) {
        super(context, items);
        this.showOrderNo = showOrderNo;
    }

    @Override
    protected void bind(Holder holder, WSWaitingDiagnoseBean bean, int position) {
        String name = bean.getPatientName() != null ? bean.getPatientName() : bean.getName();
        String title = showOrderNo && bean.getOrderNo() > 0 ? bean.getOrderNo() + ". " + join(name) : join(name);
        String clinicNo = bean.getClinicNo() != null ? bean.getClinicNo() : bean.getCliniCode();
        holder.set(join(title, bean.getSex(), bean.getAge()),
                join(field("门诊号", clinicNo), bean.getPactName()),
                join(bean.getTriagetypeName(), bean.getDeptName()),
                bean.getRegDate() != null ? bean.getRegDate() : bean.getDiagnoseDate());
    }
}
