package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

/**
 * The international department's triaged patients (work menu MTTINTERNATIONALFZHZ): the patients
 * triaged to the doctor, searched by name; a row opens the patient's handover
 * (XFTransactHandoverActivity) as on the handover list.
 */
public class XFDiagnosePatientManagerActivity extends BaseActivity {

    private final ArrayList<XFPatientHandoverManagerRequestBean.Bean> patients = new ArrayList<>();
    private XFPatientHandoverManagerAdapter adapter;
    private XCLoadingFrameLayout flLoading;
    private EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.xf_activity_diagnose_manage;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.xf_manage_title)).setText("分诊患者");
        flLoading = findViewById(R.id.xf_manage_loading);
        etSearch = findViewById(R.id.xf_manage_search);
        RecyclerView rv = findViewById(R.id.xf_manage_list);
        adapter = new XFPatientHandoverManagerAdapter(this, patients);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        findViewById(R.id.xf_manage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPatients();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadPatients();
                    return true;
                }
                return false;
            }
        });
        loadPatients();
    }

    /** Loads the first page of the triaged patients whose name holds the search text. */
    public void loadPatients() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("account", UserUtils.getEmpJobNo());
        param.put("search", etSearch.getText().toString().trim());
        param.put("page", 1);
        param.put("rows", 50);
        new XFTriagePatientRequest(context, param).execute(new Action2<XFPatientHandoverManagerRequestBean, String>() {
            @Override
            public void call(XFPatientHandoverManagerRequestBean body, String code) {
                if (isFinishing()) {
                    return;
                }
                patients.clear();
                if (TextUtils.equals(code, "0") && body != null && body.getRows() != null) {
                    patients.addAll(body.getRows());
                }
                adapter.notifyDataSetChanged();
                boolean error = !TextUtils.equals(code, "0") && !TextUtils.equals(code, "1");
                flLoading.setNetErrorVisible(error);
                flLoading.setDataEmptyVisible(!error && patients.isEmpty());
                flLoading.setVisibility(error || patients.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
