/*
 * Lists the detail entries of one past inspection, one row per bean, with a single layout for
 * every row. Each row shows the exam place and the registration time. Two buttons open a web
 * screen: the image button uses the image path plus the UUID, and the report button uses the
 * report path, the UUID and the record id.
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

// 历史检查-详细检查
public class ResidentHistoricalinspectionDetailsAdapter extends RecyclerView.Adapter {

    private BaseActivity context;
    /**
     * Kept by reference and only read by this adapter.
     */
    private ArrayList<ResidentWorkstationBean> items;

    public ResidentHistoricalinspectionDetailsAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is ignored, because every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(
                R.layout.resident_inspection_expand_detail_item, viewGroup, false);
        return new ViewHolderExpand(view);
    }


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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResidentWorkstationBean bean = items.get(position);

        final String registerTime = bean.getRegisterTime();//时间
        final String examPlace = bean.getExamPlace();//内容
        final String picPath = bean.getPacspathToPic();
        final String pacspathToReport = bean.getPacspathToReport();   //路径
        // These values are read once per bind and captured by the click handlers below, so each
        // button uses its own row's values.
        final String uuid = bean.getUUID();

        final String recordId = bean.getRecordId();

        final ViewHolderExpand expandHolder = (ViewHolderExpand) viewHolder;

        expandHolder.tvResodentInspectionContent.setText(examPlace == null ? " " : examPlace);
        expandHolder.tvResodentInspectionTime.setText(registerTime == null ? " " : registerTime);
        expandHolder.tvResodentInspectionChecked.setVisibility(View.GONE);
        // The separator is hidden only above the first row.
        if (position == 0) {
            expandHolder.view.setVisibility(View.GONE);
        } else {
            expandHolder.view.setVisibility(View.VISIBLE);
        }

        expandHolder.tvButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("type", "2500");
                // The path is a plain concatenation, so "p/" and "u1" give "p/u1". A null part
                // appears as "null" under Java string rules.
                intent.putExtra("path", picPath + uuid);
                intent.putExtra("name", "检查影像");
                context.startActivity(intent);
            }
        });

        expandHolder.tvButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("type", "2500");
                // The UUID and the record id are joined with "|", so "r/", "u1" and "7" give
                // "r/u1|7".
                intent.putExtra("path", pacspathToReport + uuid + "|" + recordId);
                intent.putExtra("name", "检查报告");
                context.startActivity(intent);
            }
        });

    }
}
