/*
 * Shows one patient's list of test and examination records, choosing one of two row layouts for
 * each item from the bean's getType value. Type 0 rows are filled by bindListViewHolder, which
 * shows a status badge and opens ResidentInspectionDetailsResultActivity on tap. Type 1 rows are
 * filled by bindExpandViewHolder, whose two buttons open WebActivity with an image path or a
 * report path. The activity and the bean list come from the caller and are read on every bind, so
 * the caller must notify the adapter after changing the list.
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
import com.hr.deanoffice.ui.activity.ResidentInspectionDetailsResultActivity;
import com.hr.deanoffice.ui.activity.WebActivity;

import java.util.ArrayList;

/**
 * 检查、检验 适配器
 */
public class InpatientsDoctorInspectionAdapter extends RecyclerView.Adapter {


    /**
     * Used to inflate rows, read colours and start activities from the click listeners.
     */
    private BaseActivity activity;
    /**
     * Held by reference, not copied; every position passed in indexes this list.
     */
    private ArrayList<ResidentWorkstationBean> beans;

    public InpatientsDoctorInspectionAdapter(BaseActivity activity,
                                             ArrayList<ResidentWorkstationBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    /**
     * 类型
     */
    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value to onCreateViewHolder as viewType, and onBindViewHolder
        // reads it again, so one getType value picks both the layout and the binder.
        return beans.get(position).getType();
    }

    /**
     * 创建viewholder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolderExpand needs tv_button1 and tv_button2, so type 1 must inflate
        // item_inpatients_doctor_inspection_2. Type 0 uses the simpler layout.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_doctor_inspection, parent, false);
                return new InpatientsDoctorInspectionAdapter.ViewHolderList(view);
            }
            case 1: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_doctor_inspection_2, parent, false);
                return new InpatientsDoctorInspectionAdapter.ViewHolderExpand(view);
            }
            // Any other type reuses the list layout, and onBindViewHolder fills nothing for it.
            default: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_doctor_inspection, parent, false);
                return new ResidentHistoricalDoctorAdapter.ViewHolderList(view);
            }
        }
    }

    /**
     * 填充viewholder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so the row keeps the texts and listener of the item it showed
        // last.
        ResidentWorkstationBean bean = beans.get(position);
        if (bean == null) {
            return;
        }
        // Dispatching on the same type used at creation keeps each cast in the bind helpers
        // matched to the holder class built for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0://视图
                bindListViewHolder(holder, bean,position);
                break;
            case 1://扩展视图
                bindExpandViewHolder(holder, bean);
                break;
        }
    }

    /**
     * 填充viewholder 列表视图
     */
    private void bindListViewHolder(RecyclerView.ViewHolder holder, ResidentWorkstationBean bean, int position) {
        // The values are copied into locals so the click listener below captures this item's
        // values, not those of a later item shown in the same row.
        String check_TIME = bean.getCHECK_TIME();//时间
        String testOrderName = bean.getTEST_ORDER_NAME();
        String inspectionId = bean.getINSPECTION_ID();
        int states = bean.getSTATES();
        bean.getTYPE();
        ViewHolderList list = (ViewHolderList) holder;
        //出报告
        if (states == 1) {
            list.tvResodentInspectionState.setText("已出");
        } else {
            list.tvResodentInspectionState.setText("未出");
        }
        // Colours are set only for 1 and 2. For states 3, for example, the text reads 未出 but the
        // badge keeps whatever colours it had before.
        if (states == 1) {
            //已出的
            list.tvResodentInspectionState.setTextColor(activity.getResources().getColor(R.color.tend_2_text));
            list.tvResodentInspectionState.setBackgroundColor(activity.getResources().getColor(R.color.tend_2_bg));
        } else if (states == 2) {
            //未出
            list.tvResodentInspectionState.setTextColor(activity.getResources().getColor(R.color.tend_3_text));
            list.tvResodentInspectionState.setBackgroundColor(activity.getResources().getColor(R.color.tend_3_bg));
        }
        // A null name or time shows a single space.
        list.tvResodentInspectionContent.setText(testOrderName == null ? " " : testOrderName);//项目内容
        list.tvResodentInspectionTime.setText(check_TIME == null ? " " : check_TIME);//时间
        list.tvResodentInspectionChecked.setText("检验");
        // Each bind sets a new listener, which replaces the one from the row's previous item.
        list.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the status, time, name and inspection id under these
                // keys, so the screen must read the same key strings.
                Intent intent = new Intent(activity, ResidentInspectionDetailsResultActivity.class);
                intent.putExtra("states", states);
                intent.putExtra("check_time", check_TIME);
                intent.putExtra("test_order_name", testOrderName);
                intent.putExtra("inspection_id", inspectionId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            }
        });
    }

    /**
     * 填充viewholder 扩展视图
     */
    private void bindExpandViewHolder(RecyclerView.ViewHolder holder, ResidentWorkstationBean bean) {
        bean.getTYPE();
        String check_TIME = bean.getCHECK_TIME();//时间
        String examplace = bean.getEXAMPLACE();//检查地点
        String pacsPathTopic = bean.getPACSPATHTOPIC();
        String pacspathtoreport = bean.getPACSPATHTOREPORT();
        String inspectionId = bean.getINSPECTION_ID();
        String recordId = bean.getRECORDID();
        ViewHolderExpand expand = (ViewHolderExpand) holder;
        // The content line shows the exam place, not the order name that list rows show.
        expand.tvResodentInspectionContent.setText(examplace == null ? " " : examplace);//内容
        expand.tvResodentInspectionTime.setText(check_TIME == null ? " " : check_TIME);//时间
        expand.tvResodentInspectionChecked.setText("检查");
        expand.tvButton1.setOnClickListener(new View.OnClickListener() {//图像
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("type", "2500");
                // The image path is pacsPathTopic with the inspection id added directly after it.
                // For example, "P" and "17" give "P17". A null part appears as the text "null"
                // through string concatenation.
                intent.putExtra("path", pacsPathTopic + inspectionId);
                intent.putExtra("name", "检查影像");
                activity.startActivity(intent);
            }
        });
        expand.tvButton2.setOnClickListener(new View.OnClickListener() {//检查报告
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("type", "2500");
                // The report path is the prefix, the inspection id, a "|" and the record id. For
                // example, prefix "R", id "17" and record "5" give "R17|5".
                intent.putExtra("path", pacspathtoreport + inspectionId + "|" + recordId);
                intent.putExtra("name", "检查报告");
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is the list size, so positions 0 to size-1 index the same list in every
        // other method.
        return beans.size();
    }

    /**
     * 列表view
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * The row's root view, kept in a field of the same name; it holds the same object that
         * RecyclerView.ViewHolder stores.
         */
        private View itemView;

        @BindView(R.id.tv_resodent_inspection_state)
        TextView tvResodentInspectionState;

        @BindView(R.id.tv_resodent_inspection_content)
        TextView tvResodentInspectionContent;

        @BindView(R.id.tv_resodent_inspection_time)
        TextView tvResodentInspectionTime;

        @BindView(R.id.tv_resodent_inspection_checked)
        TextView tvResodentInspectionChecked;

        /**
         * Needs a view from item_inpatients_doctor_inspection, which has all four ids bound below.
         */
        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields from the row's views. A missing id fails here, when the
            // holder is created, not later during a bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 扩展view
     */
    static class ViewHolderExpand extends RecyclerView.ViewHolder {
        /**
         * The same object as the ViewHolder's own root view, stored again under the same name.
         */
        private View itemView;

        @BindView(R.id.tv_resodent_inspection_content)
        TextView tvResodentInspectionContent;//内容

        @BindView(R.id.tv_resodent_inspection_time)
        TextView tvResodentInspectionTime;

        @BindView(R.id.tv_resodent_inspection_checked)
        TextView tvResodentInspectionChecked;

        @BindView(R.id.tv_button1)
        TextView tvButton1;

        @BindView(R.id.tv_button2)
        TextView tvButton2;

        /**
         * Needs a view from item_inpatients_doctor_inspection_2, which has both button ids.
         */
        ViewHolderExpand(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
