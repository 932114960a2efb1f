/*
 * Flattens the doctor groups into one row list on every count and bind, so positions come from
 * rows() rather than from stored state. The group list is kept by reference, so the caller's
 * changes show once the adapter is notified. Group rows get a grey background and a patient count.
 * Patient rows are clickable and copy the patient into a WSWaitingDiagnoseBean for the
 * workstation. setLoading only stores the flag, so the caller must notify the adapter for the
 * placeholder to appear or go.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ExamineMedicalOrderBean;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.WorkStationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The medical orders waiting for review, grouped by the ordering doctor: a header row per doctor
 * followed by a row per patient. Tapping a patient opens the patient workstation on its order
 * tab (jump type 3, position 1): DiagnoseWsActivity from the doctor workstation, otherwise
 * PMDiagnoseWsActivity. While loading with nothing to show, one "加载中..." row is shown.
 */
public class ExamineMedicalOrderAdapter extends RecyclerView.Adapter<WSListAdapter.Holder> {

    private final Context context;
    private final List<ExamineMedicalOrderBean> groups;
    /**
     * This flag matters only while the flattened list is empty, where it adds the single
     * placeholder row.
     */
    private boolean loading;

    public ExamineMedicalOrderAdapter(Context context, List<ExamineMedicalOrderBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The rows: a group (doctor) or one of its patients. */
    private List<Object> rows() {
        // The list is rebuilt on each call, so every bind walks all groups. A group with a null
        // patient list still gets its header row.
        List<Object> rows = new ArrayList<>();
        for (ExamineMedicalOrderBean group : groups) {
            rows.add(group);
            if (group.getPatientList() != null) {
                rows.addAll(group.getPatientList());
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        int count = rows().size();
        // For example, 2 doctors with 3 and 0 patients give 5 rows. No groups while loading give 1
        // row for the placeholder; no groups when not loading give 0.
        return count == 0 && loading ? 1 : count;
    }

    @NonNull
    @Override
    public WSListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WSListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ws_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WSListAdapter.Holder holder, int position) {
        List<Object> rows = rows();
        // These are reset before branching because holders are reused: the check box never shows
        // here, and a click listener left from a patient row must not stay on a header or
        // placeholder.
        holder.check.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        // This is reached only in the loading case, where the count is 1 and the list is empty.
        if (rows.isEmpty()) {
            holder.set("加载中...", "", "", "");
            return;
        }
        Object row = rows.get(position);
        if (row instanceof ExamineMedicalOrderBean) {
            ExamineMedicalOrderBean group = (ExamineMedicalOrderBean) row;
            // A null patient list counts as 0 patients.
            int size = group.getPatientList() == null ? 0 : group.getPatientList().size();
            holder.itemView.setBackgroundColor(0xFFF2F2F2);
            holder.set(WSListAdapter.join("医生", group.getDoctName()), "", "", size + "人");
            return;
        }
        final ExamineMedicalOrderBean.PatientListBean patient = (ExamineMedicalOrderBean.PatientListBean) row;
        // The background is set in both branches so that a reused holder does not keep the colour
        // of the other row kind.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        holder.set(WSListAdapter.join(patient.getPatientName(), patient.getSex(), patient.getAge()),
                WSListAdapter.field("门诊号", patient.getCliniCode()),
                WSListAdapter.field("诊断类型", patient.getDiagnoseType()),
                patient.getDiagnoseDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The patient fields are copied into a new bean, passed in the order of this
                // constructor's parameters, which then goes into the diagnoseBean extra.
                WSWaitingDiagnoseBean bean = new WSWaitingDiagnoseBean(patient.getPatientName(), patient.getAge(),
                        patient.getCliniCode(), patient.getDoctCode(), patient.getDoctName(), patient.getSex(),
                        patient.getDiagnoseDate(), patient.getDiagnoseType(), patient.getCaseNo());
                Intent intent = new Intent(context, context instanceof WorkStationActivity
                        ? DiagnoseWsActivity.class : PMDiagnoseWsActivity.class);
                intent.putExtra("diagnoseBean", bean);
                intent.putExtra("diagnose_ws_jump_type", 3);
                intent.putExtra("diagnose_ws_jump_position", 1);
                context.startActivity(intent);
            }
        });
    }
}
