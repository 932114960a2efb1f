package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.DiagnoseHistoryBean;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A patient's visits (date, department, doctor). A visit whose record history was handed over
 * with {@link #setDiagnoseHistory} is opened up with those entries; {@link #refreshData} forgets
 * them after the list was reloaded.
 */
public class WSWaitingDiagnoseAdapter extends WSListAdapter<WSWaitingDiagnoseBean> {

    private final Map<Integer, List<DiagnoseHistoryBean>> histories = new HashMap<>();

    public WSWaitingDiagnoseAdapter(Context context, List<WSWaitingDiagnoseBean> items) {
        super(context, items);
    }

    /** Opens the visit at the position with its history entries (the others close). */
    public void setDiagnoseHistory(List<DiagnoseHistoryBean> history, int position) {
        histories.clear();
        histories.put(position, history);
        setSelectedPosition(position);
    }

    /** Closes every opened visit. */
    public void refreshData() {
        histories.clear();
        setSelectedPosition(-1);
    }

    @Override
    protected void bind(Holder holder, WSWaitingDiagnoseBean bean, int position) {
        String detail = "";
        List<DiagnoseHistoryBean> history = histories.get(position);
        if (history != null) {
            StringBuilder sb = new StringBuilder();
            for (DiagnoseHistoryBean entry : history) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(join(entry.getBlmc00(), entry.getBlzlx0()));
            }
            detail = sb.length() == 0 ? "无病历" : sb.toString();
        }
        holder.set(join(bean.getDeptName(), bean.getDocName()),
                field("诊断类型", bean.getDiagnoseType()),
                detail,
                bean.getDiagnoseDate());
    }
}
