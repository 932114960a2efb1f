/*
 * Binds the caller's list of surgery beans to recycled rows. onCreateViewHolder inflates a row and
 * its ViewHolder finds the five text views once. onBindViewHolder fills them from the bean at that
 * position and attaches a click handler. Because the list is read on every bind and count, edits
 * the caller makes to it appear once the adapter is notified.
 */
package com.hr.deanoffice.ui.operationmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OperationMangerBean;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/**
 * The rows of the surgery-application list: patient (name, sex, age, bed), the patient's number,
 * the planned operation, the department and applying doctor, and the time applied. A tap goes to
 * the click listener with the row's position. The list is the caller's own instance.
 */
public class ApplyOperationAdapter extends RecyclerView.Adapter<ApplyOperationAdapter.ViewHolder> {

    private final Context context;
    private final List<OperationMangerBean> items;
    /**
     * May stay null or be set at any time; the click handler reads it only when a tap happens, so
     * a listener set after rows were bound still receives clicks.
     */
    private OnItemClickListener2 listener;

    public ApplyOperationAdapter(Context context, List<OperationMangerBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed so the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_operation_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OperationMangerBean bean = items.get(position);
        holder.patient.setText(StringUtils.join(bean.getName(), bean.getSex(), bean.getAge(), bean.getBedwardName()));
        // The bean has two number getters: getClinicCode wins when it is non-empty, otherwise
        // getCliniCode is shown.
        String number = TextUtils.isEmpty(bean.getClinicCode()) ? bean.getCliniCode() : bean.getClinicCode();
        holder.number.setText("门诊号/住院号：" + StringUtils.nullToEmpty(number));
        holder.name.setText("手术名称：" + StringUtils.nullToEmpty(bean.getItemName()));
        // Same fallback for the doctor: the applying doctor's name when present, else
        // getApplyDoctor.
        String doctor = TextUtils.isEmpty(bean.getApplyDoctorName()) ? bean.getApplyDoctor() : bean.getApplyDoctorName();
        holder.doctor.setText("申请：" + StringUtils.join(bean.getDeptName(), doctor));
        holder.time.setText(StringUtils.nullToEmpty(bean.getCreateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, because rows can move
                // afterwards; NO_POSITION means the row is being removed or awaits layout, so the
                // tap is dropped.
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView patient;
        final TextView number;
        final TextView name;
        final TextView doctor;
        final TextView time;

        ViewHolder(View view) {
            super(view);
            patient = view.findViewById(R.id.op_item_patient);
            number = view.findViewById(R.id.op_item_number);
            name = view.findViewById(R.id.op_item_name);
            doctor = view.findViewById(R.id.op_item_doctor);
            time = view.findViewById(R.id.op_item_time);
        }
    }
}
