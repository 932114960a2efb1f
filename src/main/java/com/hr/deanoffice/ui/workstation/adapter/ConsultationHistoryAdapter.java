/*
 * Fills the four text slots of the shared row holder from a consultation bean, and keeps no state
 * of its own.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;

import java.util.List;

/** A patient's consultation requests: the asked department and doctor, the purpose, the result and the dates. */
public class ConsultationHistoryAdapter extends WSListAdapter<WSCheckHistoryConsultationBean> {

    public ConsultationHistoryAdapter(Context context, List<WSCheckHistoryConsultationBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSCheckHistoryConsultationBean bean, int position) {
        // Only an urgent flag of exactly "1" adds the mark; any other value, null included, gives
        // an empty part. The apply date falls back to the order start date when it is null.
        holder.set(join("1".equals(bean.getUrgentFlag()) ? "[急]" : "", bean.getCnslDeptName(), bean.getCnslDocName()),
                field("会诊目的", bean.getCnslNote()),
                field("会诊结果", bean.getCnslRslt()),
                bean.getApplyDate() != null ? bean.getApplyDate() : bean.getMoStdt());
    }
}
