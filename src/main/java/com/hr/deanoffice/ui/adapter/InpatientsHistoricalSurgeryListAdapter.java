/*
 * Lists historical surgery records with a single row layout, showing item name, department,
 * applying doctor and creation time. Tapping a row opens
 * InpatientsHistoricalSurgeryDetailsActivity for that record. onCreateViewHolder always returns a
 * ViewHolderList, so onBindViewHolder can cast without checking a view type. The caller's list is
 * held by reference and read on each count and bind.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.InpatientsHistoricalSurgeryDetailsActivity;

import java.util.ArrayList;

public class InpatientsHistoricalSurgeryListAdapter extends RecyclerView.Adapter{

    private BaseActivity context;
    private ArrayList<ResidentWorkstationBean> items;

    public InpatientsHistoricalSurgeryListAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it matches whatever the caller
        // currently holds.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResidentWorkstationBean item = items.get(position);
        if (item == null) return;
        // No view types are defined here, so every holder comes from onCreateViewHolder as a
        // ViewHolderList.
        ViewHolderList viewHolder = (ViewHolderList) holder;
        // Only the first row hides the top spacer. Other rows reset it to visible, since a
        // recycled holder may have been at position 0.
        if (position==0){
            viewHolder.viewTop.setVisibility(View.GONE);
        }else {
            viewHolder.viewTop.setVisibility(View.VISIBLE);
        }
        String itemName = item.getItemName();
        String deptName = item.getDeptName();
        String applyDoctorName = item.getApplyDoctorName();
        String createTime = item.getCreateTime();
        // id and bedwardName are not displayed. They are captured only to be sent to the details
        // screen.
        String id = item.getId();
        String bedwardName = item.getBedwardName();
        // A null field is shown as a single space, so a recycled row never keeps stale text.
        viewHolder.tvResidentHistoricalName.setText(itemName==null?" ":itemName);
        viewHolder.tvResidentHistoricalDeptName.setText(deptName==null?" ":deptName);
        viewHolder.tvResidentHistoricalApplyName.setText(applyDoctorName==null?" ":applyDoctorName);
        viewHolder.tvResidentHistoricalTime.setText(createTime==null?" ":createTime);
        // The listener is set again on every bind, so it carries the id and bedwardName of the
        // record currently in this holder.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InpatientsHistoricalSurgeryDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("bedwardName", bedwardName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_inpatients_historical_surgery_list, parent, false);
        holder = new ViewHolderList(view);
        return holder;
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resident_historical_name)
        TextView tvResidentHistoricalName;
        @BindView(R.id.tv_resident_historical_dept_name)
        TextView tvResidentHistoricalDeptName;
        @BindView(R.id.tv_resident_historical_apply_name)
        TextView tvResidentHistoricalApplyName;
        @BindView(R.id.tv_resident_historical_time)
        TextView tvResidentHistoricalTime;
        @BindView(R.id.view_top)
        View viewTop;

        /**
         * The whole row view, used as the click target.
         */
        private View rootView;

        ViewHolderList(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
