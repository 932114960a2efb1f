/*
 * Shows ResidentWorkstationBean entries as surgery-application rows, each listing the name,
 * executing department, applying doctor and creation time, with one layout and one holder type.
 * Each bind reads the bean and fills the text views, using a space for missing values. It then
 * attaches a click listener that starts ResidentHistoricalSurgeryDetailsActivity with the entry's
 * id and bedwardName as extras. The list is the caller's own instance, so its size and order are
 * what the RecyclerView sees.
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
import com.hr.deanoffice.ui.activity.ResidentHistoricalSurgeryDetailsActivity;

import java.util.ArrayList;

/**
 *  手术中的列表适配器
 */
public class ResidentHistoricalSurgeryListAdapter extends RecyclerView.Adapter {
    private ArrayList<ResidentWorkstationBean> items;
    private BaseActivity context;

    public ResidentHistoricalSurgeryListAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_resident_historical_surgery_list, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResidentWorkstationBean data = items.get(position);
        // A null entry is skipped, and the recycled holder keeps its earlier contents.
        if (data == null)
            return;
        ViewHolderList holder = (ViewHolderList) viewHolder;
        // Only the first row hides the top spacer. Both branches are needed because holders are
        // recycled.
        if (position == 0) {
            holder.viewTop.setVisibility(View.GONE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        String itemName = data.getItemName();
        String deptName = data.getDeptName();
        String applyDoctorName = data.getApplyDoctorName();
        String createTime = data.getCreateTime();
        // id and bedwardName are not displayed. They are captured only for the detail screen's
        // intent.
        String id = data.getId();
        String bedwardName = data.getBedwardName();

        holder.tvResidentHistoricalName.setText(itemName == null ? " " : itemName);
        holder.tvResidentHistoricalDeptName.setText(deptName == null ? " " : deptName);
        holder.tvResidentHistoricalApplyName.setText(applyDoctorName == null ? " " : applyDoctorName);
        holder.tvResidentHistoricalTime.setText(createTime == null ? " " : createTime);
        // Rebinding replaces the listener, so a recycled row always opens the entry it currently
        // shows. If id or bedwardName is null, it is passed on as a null extra.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResidentHistoricalSurgeryDetailsActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("bedwardName",bedwardName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Description: 列表项
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * The whole row view, kept for the click listener. It is set in the constructor rather
         * than by binding.
         */
        private View rootView;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.tv_resident_historical_name)
        TextView tvResidentHistoricalName;//手术名字
        @BindView(R.id.tv_resident_historical_dept_name)
        TextView tvResidentHistoricalDeptName;//执行部门
        @BindView(R.id.tv_resident_historical_apply_name)
        TextView tvResidentHistoricalApplyName;//申请医生
        @BindView(R.id.tv_resident_historical_time)
        TextView tvResidentHistoricalTime;//申请时间

        ViewHolderList(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
