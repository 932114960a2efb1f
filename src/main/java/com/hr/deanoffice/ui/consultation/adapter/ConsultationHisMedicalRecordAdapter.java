/*
 * Lists a patient's earlier medical records by name and opens a tapped one as a preview in
 * WebActivity. The adapter holds a single patient number, set after construction. Each tap
 * combines that number with the tapped record's id, so every row shares the same number.
 */
package com.hr.deanoffice.ui.consultation.adapter;

import android.content.Intent;
import android.view.View;

import com.hr.deanoffice.bean.DiagnoseHistoryBean;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;

import java.util.List;

/**
 * The patient's earlier medical records, by name; a tap previews the record (the H5 page
 * "medicalRecordAction/viewRecord.action" of the patient's number set by {@link #setClinicNo}).
 */
public class ConsultationHisMedicalRecordAdapter extends TextRowAdapter<DiagnoseHistoryBean> {

    /**
     * Read when a row is tapped, not when it is bound, so a value set through setClinicNo applies
     * to every later tap without rebinding. It should be set before the rows can be tapped.
     */
    private String clinicNo;

    public ConsultationHisMedicalRecordAdapter(final BaseActivity activity, final List<DiagnoseHistoryBean> items) {
        super(activity, items);
        setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The record id goes into the intent twice, as the recordId extra and as the
                // recordId query parameter, each beside the same clinicNo.
                String recordId = items.get(position).getBllsh0();
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("clinicNo", clinicNo);
                intent.putExtra("recordId", recordId);
                intent.putExtra("type", "2501");
                intent.putExtra("path", ServerConfig.getInstance().getBaseUrl()
                        + "medicalRecordAction/viewRecord.action?clinicNo=" + clinicNo + "&recordId=" + recordId);
                intent.putExtra("name", "病历预览");
                activity.startActivity(intent);
            }
        });
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }

    @Override
    protected String[] texts(DiagnoseHistoryBean record) {
        return new String[]{record.getBlmc00()};
    }
}
