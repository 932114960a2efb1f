package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;

import java.util.List;

/** The consultation bookings of a patient: the asking department and doctor, the purpose and the booked time. */
public class AppointmentRecordAdapter extends WSListAdapter<WSCheckHistoryConsultationBean> {

    public AppointmentRecordAdapter(Context context, List<WSCheckHistoryConsultationBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSCheckHistoryConsultationBean bean, int position) {
        holder.set(join(bean.getPatientName(), bean.getSex(), bean.getAge()),
                join(bean.getDeptName(), bean.getDocName()),
                field("会诊目的", bean.getCnslNote()),
                bean.getCnslDate() != null ? bean.getCnslDate() : bean.getMoStdt());
    }
}
