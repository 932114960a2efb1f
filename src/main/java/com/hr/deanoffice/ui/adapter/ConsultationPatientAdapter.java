package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.PMConsultationPatientBean;
import com.hr.deanoffice.ui.workstation.adapter.WSListAdapter;

import java.util.List;

/**
 * The consultation patients of the patient-management hub: name, sex, age, department and
 * inpatient number; a tap on a row goes to the listener.
 */
public class ConsultationPatientAdapter extends RecyclerView.Adapter<WSListAdapter.Holder> {

    /** Receives the tapped row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<PMConsultationPatientBean> items;
    private OnItemClickListener listener;

    public ConsultationPatientAdapter(Context context, List<PMConsultationPatientBean> items) {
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
        PMConsultationPatientBean bean = items.get(position);
        holder.set(join(bean.getPatientName(), bean.getSex(), bean.getAge()),
                bean.getDeptName(),
                bean.getCaseNo() == null ? "" : "住院号：" + bean.getCaseNo(),
                "");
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
