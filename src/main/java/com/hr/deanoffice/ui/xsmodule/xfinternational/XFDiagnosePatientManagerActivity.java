package com.hr.deanoffice.ui.xsmodule.xfinternational;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;

import rx.functions.Action2;

/**
 * The international department's triaged patients (work menu MTTINTERNATIONALFZHZ): the patients
 * triaged to the doctor, searched by name; a row opens the patient's handover
 * (XFTransactHandoverActivity) as on the handover list.
 */
public class XFDiagnosePatientManagerActivity extends XFSearchListActivity<XFPatientHandoverManagerRequestBean.Bean> {

    public XFDiagnosePatientManagerActivity() {
        super("分诊患者", null);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new XFPatientHandoverManagerAdapter(this, rows);
    }

    /** Loads the first page of the triaged patients whose name holds the search text. */
    @Override
    protected void load() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("account", UserUtils.getEmpJobNo());
        param.put("search", etSearch.getText().toString().trim());
        param.put("page", 1);
        param.put("rows", 50);
        new XFTriagePatientRequest(context, param).execute(new Action2<XFPatientHandoverManagerRequestBean, String>() {
            @Override
            public void call(XFPatientHandoverManagerRequestBean body, String code) {
                show(body == null ? null : body.getRows(), code);
            }
        });
    }
}
