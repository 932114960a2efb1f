/*
 * Fills each row of a patient's surgery-application list through WSListAdapter's helpers. The
 * title is the operation name, the subtitle the department and applying doctor, the detail name,
 * sex and age, and the time the creation time.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.HistoryOperationBean;

import java.util.List;

/** A patient's surgery applications: the operation, the department, the applying doctor and the date. */
public class OperationAdapter extends WSListAdapter<HistoryOperationBean> {

    public OperationAdapter(Context context, List<HistoryOperationBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, HistoryOperationBean bean, int position) {
        // field returns "" for an empty doctor and join drops empty parts, so a missing doctor
        // leaves only the department. When both are missing the subtitle is "" and set hides that
        // view.
        holder.set(bean.getItemName(),
                join(bean.getDeptName(), field("申请医生", bean.getApplyDoctorName())),
                join(bean.getName(), bean.getSex(), bean.getAge()),
                bean.getCreateTime());
    }
}
