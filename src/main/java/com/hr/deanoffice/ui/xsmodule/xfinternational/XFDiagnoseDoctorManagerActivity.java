package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFReplaceDoctorChoiceRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

/**
 * The international department's triage doctors (work menu MTTINTERNATIONALZZ): the doctors
 * patients can be triaged to, searched by name, each with department and title; a row opens the
 * doctor's card (EmployeeActivity) to contact them.
 */
public class XFDiagnoseDoctorManagerActivity extends BaseActivity {

    private final ArrayList<XFReplaceDoctorChoiceRequestBean.Bean> doctors = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private XCLoadingFrameLayout flLoading;
    private EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.xf_activity_diagnose_manage;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.xf_manage_title)).setText("分诊医生");
        flLoading = findViewById(R.id.xf_manage_loading);
        etSearch = findViewById(R.id.xf_manage_search);
        RecyclerView rv = findViewById(R.id.xf_manage_list);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final XFReplaceDoctorChoiceRequestBean.Bean doctor = doctors.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1))
                        .setText(StringUtils.nullToEmpty(doctor.getEMPL_NAME()));
                ((TextView) holder.itemView.findViewById(android.R.id.text2))
                        .setText(StringUtils.nullToEmpty(doctor.getDEPT_NAME()) + "  " + StringUtils.nullToEmpty(doctor.getLEVL_NAME()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, EmployeeActivity.class)
                                .putExtra("UserId", StringUtils.nullToEmpty(doctor.getEMPL_CODE()))
                                .putExtra("isEmp", "is"));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return doctors.size();
            }
        };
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
                loadDoctors();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadDoctors();
                    return true;
                }
                return false;
            }
        });
        loadDoctors();
    }

    /** Loads the doctors whose name holds the search text. */
    public void loadDoctors() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deptCode", "");
        params.put("titleCode", "");
        params.put("search", etSearch.getText().toString().trim());
        new DoctorListRequest(context, params).execute(new Action2<XFReplaceDoctorChoiceRequestBean, String>() {
            @Override
            public void call(XFReplaceDoctorChoiceRequestBean body, String code) {
                if (isFinishing()) {
                    return;
                }
                doctors.clear();
                if (TextUtils.equals(code, "0") && body != null && body.getRows() != null) {
                    doctors.addAll(body.getRows());
                }
                adapter.notifyDataSetChanged();
                boolean error = !TextUtils.equals(code, "0") && !TextUtils.equals(code, "1");
                flLoading.setNetErrorVisible(error);
                flLoading.setDataEmptyVisible(!error && doctors.isEmpty());
                flLoading.setVisibility(error || doctors.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
