/*
 * Binds a caller-owned list of team doctors to rows of xh_item_doctor_team, with two text lines
 * each. The adapter keeps the list by reference, so the caller changes it and then notifies. Taps
 * are routed to an optional listener that can be set at any time after construction.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XHDoctorTeamBean;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/**
 * The doctors of a drug trial's team: name and title, department and role; a tap on a row goes to
 * the listener with its position.
 */
public class XHDoctorTeamAdapter extends RecyclerView.Adapter<XHDoctorTeamAdapter.DoctorViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<XHDoctorTeamBean> doctors;
    /**
     * Null until it is set; taps are ignored meanwhile.
     */
    private OnItemClickListener itemClickListener;

    public XHDoctorTeamAdapter(Context context, List<XHDoctorTeamBean> doctors) {
        this.context = context;
        this.doctors = doctors;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(LayoutInflater.from(context).inflate(R.layout.xh_item_doctor_team, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, final int position) {
        XHDoctorTeamBean doctor = doctors.get(position);
        // Missing fields become empty text, so a doctor without a title shows just the name
        // followed by two spaces.
        holder.tvName.setText(StringUtils.nullToEmpty(doctor.getDocName()) + "  " + StringUtils.nullToEmpty(doctor.getDocTittle()));
        holder.tvDept.setText(StringUtils.nullToEmpty(doctor.getDeptName()) + "  " + StringUtils.nullToEmpty(doctor.getResponsibleName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured when the row was bound, so it holds only while
                    // the list is unchanged since that bind.
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding is never asked for.
        return doctors == null ? 0 : doctors.size();
    }

    /**
     * Holds the two text views, looked up once per inflated row, so binding skips findViewById.
     */
    static class DoctorViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDept;

        DoctorViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_doctor_name);
            tvDept = view.findViewById(R.id.tv_doctor_dept);
        }
    }
}
