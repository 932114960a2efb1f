package com.hr.deanoffice.ui.xsmodule.xochat;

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
import com.hr.deanoffice.bean.XOQueryBLRecordListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * The case records the doctor wrote in the online clinic (work menu MTTMEDRECORDS), searched by patient name or card number; a record opens its case record (XOMedicalHistoryActivity).
 */
public class XODoctorMedicalRecordActivity extends BaseActivity {

    private final List<XOQueryBLRecordListBean> records = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private XCLoadingFrameLayout flLoading;
    private EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.xf_activity_diagnose_manage;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.xf_manage_title)).setText("病历记录");
        flLoading = findViewById(R.id.xf_manage_loading);
        etSearch = findViewById(R.id.xf_manage_search);
        etSearch.setHint("患者姓名、就诊卡号");
        RecyclerView list = findViewById(R.id.xf_manage_list);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final XOQueryBLRecordListBean record = records.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(text(record.getpName()) + "  " + text(record.getCardNo()));
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(text(record.getMedicalNo()) + "  " + text(record.getMedicalTime()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, XOMedicalHistoryActivity.class).putExtra("xo_orderNo", text(record.getOrderNo())));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.xf_manage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecords();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadRecords();
                    return true;
                }
                return false;
            }
        });
        loadRecords();
    }

    /** Loads the first page of the doctor's records matching the search text. */
    public void loadRecords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("docCode", UserUtils.getUserCode());
        params.put("search", etSearch.getText().toString().trim());
        params.put("page", 1);
        params.put("rows", 50);
        new DoctorMedicalRecordsRequest(context, params).execute(new Action2<List<XOQueryBLRecordListBean>, String>() {
            @Override
            public void call(List<XOQueryBLRecordListBean> result, String code) {
                if (isFinishing()) {
                    return;
                }
                records.clear();
                if (TextUtils.equals(code, "0") && result != null) {
                    records.addAll(result);
                }
                adapter.notifyDataSetChanged();
                boolean error = !TextUtils.equals(code, "0") && !TextUtils.equals(code, "1");
                flLoading.setNetErrorVisible(error);
                flLoading.setDataEmptyVisible(!error && records.isEmpty());
                flLoading.setVisibility(error || records.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
