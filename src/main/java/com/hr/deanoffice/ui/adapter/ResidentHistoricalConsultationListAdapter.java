/*
 * Lists historical consultation records from ResidentWorkstationBean entries, one row per entry,
 * and opens a details screen when a row is tapped. onCreateViewHolder inflates the row layout into
 * ViewHolderList, whose fields ButterKnife fills. onBindViewHolder copies the bean's patient,
 * consultation and status values into the row's TextViews and replaces the row's click listener.
 * That listener starts ResidentHistoricalConsultationDetailsActivity with the patient fields, id
 * and status as Intent extras.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.hr.deanoffice.ui.activity.ResidentHistoricalConsultationDetailsActivity;

import java.util.ArrayList;

/**
 * 住培-历史会诊列表
 */
public class ResidentHistoricalConsultationListAdapter extends RecyclerView.Adapter {
    private BaseActivity context;
    private ArrayList<ResidentWorkstationBean> items;

    public ResidentHistoricalConsultationListAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewType, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resident_historical_consultation_list, viewType, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResidentWorkstationBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        final ViewHolderList mHolder = (ViewHolderList) holder;
        // viewTop is hidden for position 0 and shown for every later row; both cases are set
        // because holders move between positions.
        if (position == 0) {
            mHolder.viewTop.setVisibility(View.GONE);
        } else {
            mHolder.viewTop.setVisibility(View.VISIBLE);
        }

        final String patientName = bean.getdName();
        final String reportSexName = bean.getReportSexName();
        int reportAge = bean.getReportAge();
        final String reportAgeUnit = bean.getReportAgeunit();
        // The age text is the number followed by the unit when a unit exists: 35 and "Y" give
        // "35Y", while a null or empty unit gives just "35".
        String age = "";
        if (!TextUtils.isEmpty(reportAgeUnit)) {
            age = reportAge + reportAgeUnit;
        } else {
            age = reportAge + "";
        }
        final String cnslDate = bean.getCnslDate();
        final String deptName = bean.getDeptName();
        final String id = bean.getId();
        String cnslDeptcd = bean.getCnslDeptcd();
        final String cnslDoccd = bean.getCnslDoccd();
        final String status = bean.getCnslStatus();
        mHolder.tvResidentHistoricalDeptName.setText(patientName == null ? " " : patientName);
        mHolder.tvResidentHistoricalDeptSex.setText(reportSexName == null ? " " : reportSexName);
        mHolder.tvResidentHistoricalDeptAge.setText(age);
        mHolder.tvResidentHistoricalDate.setText(cnslDate == null ? " " : cnslDate);
        mHolder.tvResidentHistoricalDept.setText(deptName == null ? " " : deptName);
        // The number column shows getCnslDeptcd and the experts column shows getCnslDoccd; each is
        // replaced by a space when null.
        mHolder.tvResidentHistoricalNum.setText(cnslDeptcd == null ? " " : cnslDeptcd);
        mHolder.tvResidentHistoricalConsultantExperts.setText(cnslDoccd == null ? " " : cnslDoccd);
        // The note appears only when status is "1", with a fixed label. A null, empty or any other
        // status hides it, so a recycled row never keeps a note from a previous entry.
        if (TextUtils.isEmpty(status)) {
            mHolder.tvResidentHistoricalNote.setVisibility(View.GONE);
        } else {
            if (status.equals("1")) {
                mHolder.tvResidentHistoricalNote.setText("未填写");
                mHolder.tvResidentHistoricalNote.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvResidentHistoricalNote.setVisibility(View.GONE);
            }
        }
        // rootView is the whole row, so a tap anywhere on it opens the details. The listener is
        // replaced on each bind and sends only this bean's name, sex, age, unit, id and status,
        // not its date or department.
        mHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResidentHistoricalConsultationDetailsActivity.class);
                intent.putExtra("patientName", patientName);
                intent.putExtra("reportSexName", reportSexName);
                // The age goes as an int and its unit as a separate extra, so the receiver gets
                // the two parts rather than the combined text.
                intent.putExtra("reportAge", reportAge);
                intent.putExtra("reportAgeunit", reportAgeUnit);
                intent.putExtra("id", id);
                intent.putExtra("status", status);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resident_historical_dept_name)
        TextView tvResidentHistoricalDeptName;
        @BindView(R.id.tv_resident_historical_dept_sex)
        TextView tvResidentHistoricalDeptSex;
        @BindView(R.id.tv_resident_historical_dept_age)
        TextView tvResidentHistoricalDeptAge;
        @BindView(R.id.tv_resident_historical_date)
        TextView tvResidentHistoricalDate;
        @BindView(R.id.tv_resident_historical_dept)
        TextView tvResidentHistoricalDept;
        @BindView(R.id.tv_resident_historical_note)
        TextView tvResidentHistoricalNote;
        @BindView(R.id.tv_resident_historical_num)
        TextView tvResidentHistoricalNum;
        @BindView(R.id.tv_resident_historical_consultant_experts)
        TextView tvResidentHistoricalConsultantExperts;
        @BindView(R.id.view_top)
        View viewTop;
        /**
         * The same view as itemView, kept so onBindViewHolder can attach the row click listener.
         */
        private View rootView;

        ViewHolderList(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
