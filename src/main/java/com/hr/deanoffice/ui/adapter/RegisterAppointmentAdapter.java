package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.RegisterAppointmentBean;
import com.hr.deanoffice.ui.workstation.adapter.WSListAdapter;

import java.util.List;

/**
 * The registration appointments of a day: patient, sex and age, department and expert, the
 * appointment number and the booked period; a tap on a row goes to the listener.
 */
public class RegisterAppointmentAdapter extends RecyclerView.Adapter<WSListAdapter.Holder> {

    /** Receives the tapped row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<RegisterAppointmentBean> items;
    private OnItemClickListener listener;

    public RegisterAppointmentAdapter(Context context, List<RegisterAppointmentBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public WSListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WSListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.ws_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final WSListAdapter.Holder holder, int position) {
        RegisterAppointmentBean bean = items.get(position);
        String age = bean.getPreregisterAge() > 0
                ? bean.getPreregisterAge() + (bean.getPreregisterAgeunit() == null ? "" : bean.getPreregisterAgeunit()) : "";
        holder.set(join(bean.getPreregisterName(), bean.getPreregisterSex(), age),
                join(bean.getPreregisterDeptName(), bean.getPreregisterExpertName(), bean.getPreregisterGradeName()),
                join("预约号：" + (bean.getPreregisterNo() == null ? "" : bean.getPreregisterNo()), bean.getPreregisterMiddayname()),
                bean.getPreregisterDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, at);
                }
            }
        });
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
