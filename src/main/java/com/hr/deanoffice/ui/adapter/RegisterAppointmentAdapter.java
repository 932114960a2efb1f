package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.RegisterAppointmentBean;
import com.hr.deanoffice.ui.workstation.adapter.WSListAdapter;

import java.util.List;

/**
 * The registration appointments of a day: patient, sex and age, department and expert, the
 * appointment number and the booked period; a tap on a row goes to the listener.
 */
public class RegisterAppointmentAdapter extends WSListAdapter<RegisterAppointmentBean> {

    /** Receives the tapped row. */
    public interface OnItemClickListener extends OnItemClickListener2 {
    }

    public RegisterAppointmentAdapter(Context context, List<RegisterAppointmentBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(WSListAdapter.Holder holder, RegisterAppointmentBean bean, int position) {
        String age = bean.getPreregisterAge() > 0
                ? bean.getPreregisterAge() + (bean.getPreregisterAgeunit() == null ? "" : bean.getPreregisterAgeunit()) : "";
        holder.set(join(bean.getPreregisterName(), bean.getPreregisterSex(), age),
                join(bean.getPreregisterDeptName(), bean.getPreregisterExpertName(), bean.getPreregisterGradeName()),
                join("预约号：" + (bean.getPreregisterNo() == null ? "" : bean.getPreregisterNo()), bean.getPreregisterMiddayname()),
                bean.getPreregisterDate());
    }
}
