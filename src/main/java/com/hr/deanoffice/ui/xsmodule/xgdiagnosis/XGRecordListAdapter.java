/*
 * Lists medical-record entries by name and opens a tapped entry in WebActivity. onBindViewHolder
 * reads each record's name and id, and its click listener passes that id to openRecord. openRecord
 * combines the id with clinicNo and the server base URL to build a preview address. clinicNo is
 * set separately through setClinicNo and is read only when a row is tapped, so a value set after
 * binding still applies.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.bean.XGDiagnosisRecordBean;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.R;

import java.util.List;

/**
 * <p>
 * Description: 病历列表适配器
 * <p>
 *
 */
public class XGRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    private List<XGDiagnosisRecordBean.EmrDataBean> records;//数据源
    /**
     * Stays null until setClinicNo is called.
     */
    private String clinicNo;

    public XGRecordListAdapter(BaseActivity activity, List<XGDiagnosisRecordBean.EmrDataBean> records) {
        this.activity = activity;
        this.records = records;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = StringUtils.nullToEmpty(clinicNo);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        XGDiagnosisRecordBean.EmrDataBean item = records.get(position);
        if (item == null) {
            return;
        }

        holder.tvName.setText(StringUtils.nullToEmpty(item.getBlmc00()));//病例名称
        // The id is read at bind time and captured, so the listener opens the record this row
        // showed when it was last bound.
        final String power = StringUtils.nullToEmpty(item.getBllsh0());
        //点击病例打开网页查看
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecord(power);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_xg_record_list, parent, false);
        return new XGRecordListAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Refers to the same row view that the base class stores, so holder.itemView gives the
         * whole row either way.
         */
        private View itemView;

        @BindView(R.id.tvName)
        TextView tvName;//病例名称

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    //打开web查看病历
    private void openRecord(String power) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("clinicNo", StringUtils.nullToEmpty(this.clinicNo));//传入当前住院号
        intent.putExtra("recordId", power);//传入当前病例id
        intent.putExtra("type", "2501");//传入标识
        // Builds the preview address from the base URL plus the viewRecord path, with clinicNo and
        // recordId as query values; for clinicNo "A1" and record id "R9" it ends in
        // viewRecord.action?clinicNo=A1&recordId=R9.
        intent.putExtra("path", ServerConfig.getInstance().getBaseUrl() + "medicalRecordAction/viewRecord.action?clinicNo=" +
                clinicNo + "&recordId=" + power);//病历预览地址
        intent.putExtra("name", "病历预览");//标题名称
        activity.startActivity(intent);

    }
}
