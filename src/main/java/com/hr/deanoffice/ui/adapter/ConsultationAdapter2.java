/*
 * Binds consultation application beans to the item_cm_consultation_manage layout. Each holder
 * looks up its six TextViews once, when the row is inflated, and keeps them for later binds. A tap
 * reports the holder's position at the moment of the tap, not the position it was bound at. This
 * keeps the index right after rows are inserted or removed without a rebind.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.CMConsultationApplyBean;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/**
 * The rows of the consultation-management lists (applications, to confirm, records): patient,
 * outpatient or inpatient number, applying department and doctor, invited department and doctor,
 * and the application date; "急" marks an urgent one. A tap goes to the click listener with the
 * row's position. The list is the caller's own instance.
 */
public class ConsultationAdapter2 extends RecyclerView.Adapter<ConsultationAdapter2.ViewHolder> {

    /** Receives a tapped row. */
    public interface ConsultationRecordClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<CMConsultationApplyBean> items;
    /**
     * May be set at any time. It is read when a tap happens, and while it is null taps are
     * ignored.
     */
    private ConsultationRecordClickListener listener;

    public ConsultationAdapter2(Context context, List<CMConsultationApplyBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(ConsultationRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cm_consultation_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Positions index the caller's list directly, so changes to that list need a notify call
        // from the caller.
        CMConsultationApplyBean bean = items.get(position);
        holder.patient.setText(StringUtils.join(bean.getPatientName(), bean.getSex(), bean.getAge()));
        // The outpatient number is preferred. When it is null or empty the inpatient case number
        // is used instead. For example, clinicNo "" and caseNo "Z1" show "Z1".
        String number = !TextUtils.isEmpty(bean.getClinicNo()) ? bean.getClinicNo() : bean.getCaseNo();
        holder.number.setText("门诊号/住院流水号：" + StringUtils.nullToEmpty(number));
        holder.dept.setText("申请：" + StringUtils.join(bean.getDeptName(), bean.getDocName()));
        holder.invited.setText("受邀：" + StringUtils.join(bean.getCnslDeptName(), bean.getCnslDocName()));
        holder.date.setText("申请时间：" + StringUtils.nullToEmpty(bean.getApplyDate()));
        // The urgent mark is shown only for the exact flag "1"; any other value hides it. GONE
        // also removes the space it takes.
        holder.urgent.setVisibility("1".equals(bean.getUrgentFlag()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed or the data changed before layout, so
                // that tap is dropped.
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list would throw here.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView patient;
        final TextView urgent;
        final TextView number;
        final TextView dept;
        final TextView invited;
        final TextView date;

        ViewHolder(View view) {
            super(view);
            patient = view.findViewById(R.id.cm_item_patient);
            urgent = view.findViewById(R.id.cm_item_urgent);
            number = view.findViewById(R.id.cm_item_number);
            dept = view.findViewById(R.id.cm_item_dept);
            invited = view.findViewById(R.id.cm_item_invited);
            date = view.findViewById(R.id.cm_item_date);
        }
    }
}
