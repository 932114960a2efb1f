package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;
import com.hr.deanoffice.bean.WSCheckHistoryMedicalOrderBean;

import java.util.List;

/**
 * A patient's earlier order sets (one per visit: date, department, doctor). The selected visit
 * is opened up with its orders, taken from the detail list the screen fills for it.
 */
public class MedicalOrderAdapter extends WSListAdapter<WSCheckHistoryMedicalOrderBean> {

    private final List<VerifyMedicalOrderDetailBean> details;

    public MedicalOrderAdapter(Context context, List<WSCheckHistoryMedicalOrderBean> items,
                               List<VerifyMedicalOrderDetailBean> details) {
        super(context, items);
        this.details = details;
    }

    @Override
    protected void bind(Holder holder, WSCheckHistoryMedicalOrderBean bean, int position) {
        String detail = "";
        if (position == getSelectedPosition()) {
            StringBuilder sb = new StringBuilder();
            for (VerifyMedicalOrderDetailBean order : details) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(MedicalOrderAdapter2.describe(order));
            }
            detail = sb.length() == 0 ? "无医嘱" : sb.toString();
        }
        holder.set(join(bean.getDeptName(), bean.getDoctName()),
                join(bean.getPatientName(), bean.getSex(), bean.getAge()),
                detail,
                bean.getCreatTime());
    }
}
