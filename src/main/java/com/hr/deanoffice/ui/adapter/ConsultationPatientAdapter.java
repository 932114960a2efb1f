package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.PMConsultationPatientBean;
import com.hr.deanoffice.ui.workstation.adapter.WSListAdapter;

import java.util.List;

/**
 * The consultation patients of the patient-management hub: name, sex, age, department and
 * inpatient number; a tap on a row goes to the listener.
 */
public class ConsultationPatientAdapter extends WSListAdapter<PMConsultationPatientBean> {

    /** Receives the tapped row. */
    public interface OnItemClickListener extends OnItemClickListener2 {
    }

    public ConsultationPatientAdapter(Context context, List<PMConsultationPatientBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(WSListAdapter.Holder holder, PMConsultationPatientBean bean, int position) {
        holder.set(join(bean.getPatientName(), bean.getSex(), bean.getAge()),
                bean.getDeptName(),
                bean.getCaseNo() == null ? "" : "住院号：" + bean.getCaseNo(),
                "");
    }
}
