/*
 * Shows the expert's schedules one tab at a time. init wires the views, the back button, the error
 * retry and the tab group, then loads once. Every later load comes from a tab change, the retry,
 * or the date fragment calling reloadData. Each load sends jobNo, the tab's state and the range.
 * Its answer replaces the shared records list that the adapter was given, and the loading frame
 * then shows an error or an empty note, or hides.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFDiagnoseRecordRequestBean;
import com.hr.deanoffice.bean.XFDiagnoseRecordRequestBean.Bean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDStartEndDateFragment;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

/**
 * The expert's international visit schedules by confirmation state: "待确认" (state 0) and
 * "已确认" (state 1), over the range of the embedded {@link XDStartEndDateFragment}, which calls
 * {@link #reloadData} when the range changes. The "index" extra picks the tab shown first.
 */
public class XFDiagnoseExpertConfirmActivity extends BaseActivity {

    /** The date unit the range fragment reads ("day"). */
    public String dateType = "day";

    private final ArrayList<Bean> records = new ArrayList<>();
    private XFDiagnoseRecordAdapter adapter;
    private XCLoadingFrameLayout flLoading;
    private RecyclerView rvData;
    private XDStartEndDateFragment dateFragment;
    private int state;

    @Override
    protected int getLayoutId() {
        return R.layout.xf_activity_diagnose_expert_confirm;
    }

    @Override
    protected void init() {
        // Any index but 1, including a missing extra (read as 0), opens the pending tab, so state
        // is only ever 0 or 1.
        state = getIntent().getIntExtra("index", 0) == 1 ? 1 : 0;
        flLoading = findViewById(R.id.xf_expert_loading);
        rvData = findViewById(R.id.xf_expert_list);
        // Taken from the layout; if it is absent, reload sends empty dates.
        dateFragment = (XDStartEndDateFragment) getSupportFragmentManager().findFragmentById(R.id.xf_expert_date);
        adapter = new XFDiagnoseRecordAdapter(this, records);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvData.setAdapter(adapter);
        findViewById(R.id.xf_expert_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        RadioGroup tabs = findViewById(R.id.xf_expert_tabs);
        // The tab is checked before the listener is attached, so setting the first tab does not
        // fire a second load besides the one that ends init.
        tabs.check(state == 1 ? R.id.xf_expert_tab_done : R.id.xf_expert_tab_wait);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                state = checkedId == R.id.xf_expert_tab_done ? 1 : 0;
                reload();
            }
        });
        reload();
    }

    /**
     * Uses the fragment's current range, so a tab switch or a retry keeps the dates already
     * picked.
     */
    private void reload() {
        if (dateFragment != null) {
            reloadData(dateFragment.startDate, dateFragment.endDate);
        } else {
            reloadData("", "");
        }
    }

    /** Loads the schedules of the current tab between the two dates ("yyyy-MM-dd"). */
    public void reloadData(String startDate, String endDate) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jobNo", UserUtils.getEmpJobNo());
        param.put("state", state);
        param.put("startTime", startDate);
        param.put("endTime", endDate);
        // Only the first page, of 50 rows, is ever requested here.
        param.put("page", 1);
        param.put("rows", 50);
        new XFDiagnoseRecordRequest(context, param).execute(new Action2<XFDiagnoseRecordRequestBean, String>() {
            @Override
            public void call(XFDiagnoseRecordRequestBean body, String code) {
                // An answer that arrives after the screen starts closing is dropped.
                if (isFinishing()) {
                    return;
                }
                // Clearing first means a failed answer leaves an empty list rather than the
                // previous tab's rows.
                records.clear();
                if (TextUtils.equals(code, "0") && body != null && body.getRows() != null) {
                    records.addAll(body.getRows());
                }
                adapter.notifyDataSetChanged();
                // Worked cases: "0" with rows hides the frame; "0" without rows, or "1", shows the
                // empty note; any other code, null included, shows the network error.
                boolean error = !TextUtils.equals(code, "0") && !TextUtils.equals(code, "1");
                flLoading.setNetErrorVisible(error);
                flLoading.setDataEmptyVisible(!error && records.isEmpty());
                flLoading.setVisibility(error || records.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
