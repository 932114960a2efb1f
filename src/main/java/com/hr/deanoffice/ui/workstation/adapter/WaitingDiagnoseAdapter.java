package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;

/**
 * The consultation patients: name, sex, age, the asking department and doctor, the question and
 * the time limit; an urgent request (urgentFlag "1") is marked "急".
 */
public class WaitingDiagnoseAdapter extends WSListAdapter<WSWaitingDiagnoseBean> {

    public WaitingDiagnoseAdapter(Context context, List<WSWaitingDiagnoseBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSWaitingDiagnoseBean bean, int position) {
        String name = bean.getPatientName() != null ? bean.getPatientName() : bean.getName();
        holder.set(join("1".equals(bean.getUrgentFlag()) ? "[急]" : "", name, bean.getSex(), bean.getAge()),
                join(bean.getDeptName(), bean.getDocName(), bean.getLocation()),
                field("会诊目的", bean.getCnslNote()),
                bean.getMoEddt() != null ? bean.getMoEddt() : bean.getMoStdt());
    }
}
