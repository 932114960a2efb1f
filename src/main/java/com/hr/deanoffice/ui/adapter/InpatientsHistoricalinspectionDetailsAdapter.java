/*
 * Lists the examination records of one historical inspection, one row per bean in a shared list,
 * all with the same layout and holder since no view type is defined. Each row shows the place and
 * registration time. Its two buttons open the web screen with a path built from the bean's image
 * or report base path plus its identifiers.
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
import com.hr.deanoffice.ui.activity.WebActivity;

import java.util.ArrayList;

/**
 * 住院医生站 -- 历史 -- 历史检查
 */
public class InpatientsHistoricalinspectionDetailsAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private ArrayList<ResidentWorkstationBean> items;

    public InpatientsHistoricalinspectionDetailsAdapter(BaseActivity a, ArrayList<ResidentWorkstationBean> list) {
        this.activity = a;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ResidentWorkstationBean mBean = items.get(position);
        final String time = mBean.getRegisterTime();
        final String checked = mBean.getExamPlace();
        final String checked1 = mBean.getPacspathToPic();
        final String checked2 = mBean.getPacspathToReport();
        final String checked3 = mBean.getUUID();
        final String checked4 = mBean.getRecordId();
        ViewHolderExpand viewHolder = (ViewHolderExpand) holder;
        // A null place or time shows a single space. The checked label is always hidden, and the
        // top separator is hidden only on the first row.
        viewHolder.tvResodentInspectionContent.setText(checked == null ? " " : checked);
        viewHolder.tvResodentInspectionTime.setText(time == null ? " " : time);
        viewHolder.tvResodentInspectionChecked.setVisibility(View.GONE);
        if (position == 0) {
            viewHolder.view.setVisibility(View.GONE);
        } else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        // Image button: the path is the image base path followed directly by the UUID, so a base
        // of A and a UUID of B give AB.
        viewHolder.tvButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("type", "2500");
                intent.putExtra("path", checked1 + checked3);
                intent.putExtra("name", "检查影像");
                activity.startActivity(intent);
            }
        });
        // Report button: the path is the report base path joined with the UUID, then a bar and the
        // record id, so A, B and C give AB|C. Both buttons send the same type extra and differ
        // only in path and title.
        viewHolder.tvButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("type", "2500");
                intent.putExtra("path", checked2 + checked3 + "|" + checked4);
                intent.putExtra("name", "检查报告");
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 子类
     */
    static class ViewHolderExpand extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resodent_inspection_content)
        TextView tvResodentInspectionContent;
        @BindView(R.id.tv_resodent_inspection_time)
        TextView tvResodentInspectionTime;
        @BindView(R.id.tv_resodent_inspection_checked)
        TextView tvResodentInspectionChecked;
        @BindView(R.id.tv_button1)
        TextView tvButton1;
        @BindView(R.id.tv_button2)
        TextView tvButton2;
        @BindView(R.id.view)
        View view;

        ViewHolderExpand(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, inflates the same layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_doctor_inspection_2, parent, false);
        return new ViewHolderExpand(view);
    }
}
