package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.XFReplaceDoctorChoiceRequestBean;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.HashMap;

import rx.functions.Action2;

/**
 * The international department's triage doctors (work menu MTTINTERNATIONALZZ): the doctors
 * patients can be triaged to, searched by name, each with department and title; a row opens the
 * doctor's card (EmployeeActivity) to contact them.
 */
public class XFDiagnoseDoctorManagerActivity extends XFSearchListActivity<XFReplaceDoctorChoiceRequestBean.Bean> {

    public XFDiagnoseDoctorManagerActivity() {
        super("分诊医生", null);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new TwoLineRows() {
            @Override
            protected void bind(XFReplaceDoctorChoiceRequestBean.Bean doctor, TextView text1, TextView text2) {
                text1.setText(StringUtils.nullToEmpty(doctor.getEMPL_NAME()));
                text2.setText(StringUtils.nullToEmpty(doctor.getDEPT_NAME()) + "  " + StringUtils.nullToEmpty(doctor.getLEVL_NAME()));
            }

            @Override
            protected void open(XFReplaceDoctorChoiceRequestBean.Bean doctor) {
                startActivity(new Intent(context, EmployeeActivity.class)
                        .putExtra("UserId", StringUtils.nullToEmpty(doctor.getEMPL_CODE()))
                        .putExtra("isEmp", "is"));
            }
        };
    }

    /** Loads the doctors whose name holds the search text. */
    @Override
    protected void load() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deptCode", "");
        params.put("titleCode", "");
        params.put("search", etSearch.getText().toString().trim());
        new DoctorListRequest(context, params).execute(new Action2<XFReplaceDoctorChoiceRequestBean, String>() {
            @Override
            public void call(XFReplaceDoctorChoiceRequestBean body, String code) {
                show(body == null ? null : body.getRows(), code);
            }
        });
    }
}
