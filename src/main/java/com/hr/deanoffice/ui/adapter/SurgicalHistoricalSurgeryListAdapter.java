/*
 * Lists historical surgery records (ResidentWorkstationBean) in a RecyclerView and opens a details
 * screen for the tapped record. Each bind fills four text fields, hides the top divider on the
 * first row only, and installs a fresh click listener holding that record's ids. The type given at
 * construction picks the target: 1 opens the appointment-patient details with operation id and
 * clinic code. Any other value opens the general details with record id and bedward name.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.SurgicalAppointPatientsHistoricalSurgeryDetailsActivity;
import com.hr.deanoffice.ui.activity.SurgicalHistoricalSurgeryDetailsActivity;

import java.util.ArrayList;

public class SurgicalHistoricalSurgeryListAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private ArrayList<ResidentWorkstationBean> records;
    /**
     * Fixed for the adapter's lifetime; read only inside the click listener.
     */
    private int type;

    public SurgicalHistoricalSurgeryListAdapter(BaseActivity activity, int type,ArrayList<ResidentWorkstationBean> records) {
        this.activity = activity;
        this.type=type;
        this.records = records;
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ResidentWorkstationBean workstationBean = records.get(i);
        // A null entry returns before any view is touched, so the row shows whatever its holder
        // was last bound to.
        if (workstationBean == null) {
            return;
        }

        ViewHolderList viewHolderList = (ViewHolderList) holder;

        // Only position 0 hides viewTop, so the separator sits between rows but not above the
        // first. Both branches set visibility because holders are recycled across positions.
        if (i==0){
            viewHolderList.viewTop.setVisibility(View.GONE);
        }else{
            viewHolderList.viewTop.setVisibility(View.VISIBLE);
        }

        String itemName = workstationBean.getItemName();
        String name = workstationBean.getName();
        String deptName = workstationBean.getDeptName();
        String createTime = workstationBean.getCreateTime();
        // Final because the anonymous listener below captures them; each bind builds a new
        // listener over the current record's values.
        final String operationId = workstationBean.getOperationId();
        final String id=workstationBean.getId();
        final String bedwardName=workstationBean.getBedwardName();
        final String cliniCode = workstationBean.getCliniCode();


        // A null field shows a single space, which still overwrites the text a recycled row
        // carried.
        viewHolderList.tvResidentHistoricalName.setText(itemName == null ? " " : itemName);
        viewHolderList.tvResidentHistoricalApplyName.setText(name == null ? " " : name);
        viewHolderList.tvResidentHistoricalDeptName.setText(deptName == null ? " " : deptName);
        viewHolderList.tvResidentHistoricalTime.setText(createTime == null ? " " : createTime);


        viewHolderList.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the appointment patient's surgery details
                if (type==1){
                    Intent intent = new Intent(activity, SurgicalAppointPatientsHistoricalSurgeryDetailsActivity.class);
                    intent.putExtra("id", operationId);
                    intent.putExtra("cliniCode", cliniCode);
                    activity.startActivity(intent);
                }else{
                    Intent intent = new Intent(activity, SurgicalHistoricalSurgeryDetailsActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("bedwardName",bedwardName);
                    activity.startActivity(intent);
                }

            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dept_historical_surgery_list, viewGroup, false);
        return new ViewHolderList(view);
    }

    /**
     * Static, so the holder keeps no reference to the adapter. rootView keeps the whole item view
     * for the click listener set in onBindViewHolder.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.viewTop)
        View viewTop;
        @BindView(R.id.tv_resident_historical_name)
        TextView tvResidentHistoricalName;
        @BindView(R.id.tv_resident_historical_dept_name)
        TextView tvResidentHistoricalDeptName;
        @BindView(R.id.tv_resident_historical_apply_name)
        TextView tvResidentHistoricalApplyName;
        @BindView(R.id.tv_resident_historical_time)
        TextView tvResidentHistoricalTime;

        ViewHolderList(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
