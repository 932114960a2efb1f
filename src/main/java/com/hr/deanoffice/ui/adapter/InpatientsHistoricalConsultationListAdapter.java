/*
 * Lists past consultation requests for the resident doctor workstation, one row per
 * ResidentWorkstationBean, all in a single layout. onBindViewHolder copies the patient, date,
 * department and invited department and doctor fields into the row, and builds the age text from a
 * number plus an optional unit. It shows a 未填写 note only when the status is "1". Tapping a row
 * opens InpatientsHistoricalConsultationDetailsActivity with the patient fields and the
 * consultation id. The bean list belongs to the caller, which must notify the adapter after
 * changing it.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.hr.deanoffice.ui.activity.InpatientsHistoricalConsultationDetailsActivity;

import java.util.ArrayList;

/**
 * 住院医生工作站   历史 会诊申请列表适配器
 */
public class InpatientsHistoricalConsultationListAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    /**
     * Held by reference; positions from RecyclerView index this list directly.
     */
    private ArrayList<ResidentWorkstationBean> beans;

    public InpatientsHistoricalConsultationListAdapter(BaseActivity activity,
                                                       ArrayList<ResidentWorkstationBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    /**
     * 创建view
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row uses the same layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_historical_consultation_list, parent, false);
        return new InpatientsHistoricalConsultationListAdapter.ViewHolderList(view);
    }

    /**
     * 填充数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, leaving the recycled row as it was for its previous item.
        ResidentWorkstationBean bean = beans.get(position);
        if (bean == null) {
            return;
        }
        InpatientsHistoricalConsultationListAdapter.ViewHolderList list = (InpatientsHistoricalConsultationListAdapter.ViewHolderList) holder;
        // viewTop is hidden only at position 0, so it shows above every row except the first. It
        // is set in both branches, so a recycled row never keeps the wrong state.
        if (position == 0) {
            list.viewTop.setVisibility(View.GONE);
        } else {
            list.viewTop.setVisibility(View.VISIBLE);
        }


        // The values are stored in locals so the click listener captures this item's data.
        String patientName = bean.getdName();//患者名称
        String reportSexName = bean.getReportSexName();//性别
        int reportAge = bean.getReportAge();
        String reportAgeUnit = bean.getReportAgeunit();
        String reportAgeStr = "";
        // The age text is the number followed by the unit. For example, 35 and "y" give "35y",
        // while a null or empty unit gives just "35".
        if (TextUtils.isEmpty(reportAgeUnit)) {
            reportAgeStr = reportAge + "";
        } else {
            reportAgeStr = reportAge + reportAgeUnit;
        }
        String cnslDate = bean.getCnslDate();//申请时间、会诊时间
        String deptName = bean.getDeptName();//科室
        String id = bean.getId();//会诊单编号
        String cnslDeptcd = bean.getCnslDeptcd();//拟邀请会诊科室（编码）、NUM
        String cnslDoccd = bean.getCnslDoccd();//拟邀请会诊医师；专家
        String cnslStatus = bean.getCnslStatus();//是否未填


        // Null text fields show a single space, so the row keeps its layout.
        list.tvResidentHistoricalDeptName.setText(patientName == null ? " " : patientName);
        list.tvResidentHistoricalDeptSex.setText(reportSexName == null ? " " : reportSexName);
        list.tvResidentHistoricalDeptAge.setText(reportAgeStr);
        list.tvResidentHistoricalDate.setText(cnslDate == null ? " " : cnslDate);
        list.tvResidentHistoricalDept.setText(deptName == null ? " " : deptName);
        list.tvResidentHistoricalNum.setText(cnslDeptcd == null ? " " : cnslDeptcd);
        list.tvResidentHistoricalConsultantExperts.setText(cnslDoccd == null ? " " : cnslDoccd);
        // A null or empty status hides the note. Only the exact string "1" shows 未填写, and any
        // other value hides it. Every path sets visibility, so a recycled row does not carry the
        // note over.
        if(TextUtils.isEmpty(cnslStatus)){
            list.tvResidentHistoricalNote.setVisibility(View.GONE);
        }else {
            if (cnslStatus.equals("1")) {
                //没有填
                list.tvResidentHistoricalNote.setText("未填写");
                list.tvResidentHistoricalNote.setVisibility(View.VISIBLE);
            } else {
                //全部填
                list.tvResidentHistoricalNote.setVisibility(View.GONE);
            }

        }

        // A new listener is set on each bind, so a tap opens details for the item bound to this
        // row most recently.
        list.itemView.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, InpatientsHistoricalConsultationDetailsActivity.class);
                intent.putExtra("patientName", patientName);
                intent.putExtra("reportSexName", reportSexName);
                // The age is sent as an int and the unit as a separate extra, not as the combined
                // text shown in the row.
                intent.putExtra("reportAge", reportAge);
                intent.putExtra("reportAgeunit", reportAgeUnit);
                intent.putExtra("id", id);
                // From this adapter the status extra is always the string "0".
                intent.putExtra("status", "0");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size.
        return beans.size();
    }


    /**
     * 列表view
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * The row's root view, stored again under the ViewHolder's own field name.
         */
        private View itemView;
        @BindView(R.id.view_top)
        View viewTop;

        @BindView(R.id.tv_resident_historical_deptName)
        TextView tvResidentHistoricalDeptName;//患者名称

        @BindView(R.id.tv_resident_historical_dept_sex)
        TextView tvResidentHistoricalDeptSex;//性别

        @BindView(R.id.tv_resident_historical_dept_age)
        TextView tvResidentHistoricalDeptAge;//年龄

        @BindView(R.id.tv_resident_historical_date)
        TextView tvResidentHistoricalDate;//申请日期

        @BindView(R.id.tv_resident_historical_dept)
        TextView tvResidentHistoricalDept;//科室

        @BindView(R.id.tv_resident_historical_note)
        TextView tvResidentHistoricalNote;//单据状态

        @BindView(R.id.tv_resident_historical_num)
        TextView tvResidentHistoricalNum;//NUM

        @BindView(R.id.tv_resident_historical_consultant_experts)
        TextView tvResidentHistoricalConsultantExperts;//专家名字

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields from the row's views. A missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
