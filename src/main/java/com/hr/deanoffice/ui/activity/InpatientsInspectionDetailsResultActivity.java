/*
 * Shows the results fetched for one inspection id. initViews reads the id, state, time and name
 * from the launching Intent, styles the header, attaches an adapter over the results list and
 * starts loadInspectionResults; the request's callbacks then refill results and call
 * updateEmptyState, which shows either the list ry or the ivBack image. Tapping iv_back_bed closes
 * the screen.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.InpatientInspectionRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.InpatientslinspectionDetailsResultAdapter;

import java.util.ArrayList;

public class InpatientsInspectionDetailsResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.tv_resodent_inspection_state)
    TextView tvResodentInspectionState;
    @BindView(R.id.tv_resodent_inspection_content)
    TextView tvResodentInspectionContent;
    @BindView(R.id.tv_resodent_inspection_time)
    TextView tvResodentInspectionTime;


    private String inspectionId;
    /**
     * Cleared and refilled in place, never reassigned, so the object given to the adapter is the
     * one that changes.
     */
    private ArrayList<ResidentWorkstationBean> results;
    private InpatientslinspectionDetailsResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_inspection_details_result;
    }

    @Override
    protected void init() {
        initViews();
    }

    private void initViews() {
        results = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("检验结果");
        inspectionId = getIntent().getStringExtra("inspection_id");
        // states defaults to 1 when the extra is missing; values other than 1 and 2 keep the
        // layout's own colors.
        int states = getIntent().getIntExtra("states", 1);
        String check_time = getIntent().getStringExtra("check_time");
        String test_order_name = getIntent().getStringExtra("test_order_name");
        if (states == 1) {
            tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.color_36f034));
            tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.color_135767));
        } else if (states == 2) {
            tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.color_ed1d33));
            tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.color_6b0015));
        }
        // Null extras become a single space instead of null.
        tvResodentInspectionContent.setText(test_order_name == null ? " " : test_order_name);
        tvResodentInspectionTime.setText(check_time == null ? " " : check_time);

        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new InpatientslinspectionDetailsResultAdapter(context, results);
        ry.setAdapter(adapter);

        loadInspectionResults();
    }

    private void loadInspectionResults() {
        // With no id, no request is sent and updateEmptyState never runs, so ry and ivBack keep
        // their layout visibility.
        if (TextUtils.isEmpty(inspectionId)) return;

        new InpatientInspectionRequest(context, 3, inspectionId, status -> {
            // Status 1 only refreshes the empty state from the current results, which is still
            // empty if no list has arrived.
            if (((Integer) status).intValue() == 1) {
                updateEmptyState();
            }
        }).execute(list -> {
            // Clearing first means a null or empty list leaves zero rows rather than stale ones,
            // which updateEmptyState then shows as the ivBack image.
            results.clear();
            if (list != null && list.size() > 0) {
                results.addAll(list);
            }
            adapter.notifyDataSetChanged();
            updateEmptyState();
        });
    }

    private void updateEmptyState() {
        // Any row shows the list; zero rows hide it and show ivBack, so exactly one of the two is
        // visible after each call.
        if (results.size() > 0) {
            ry.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            ry.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.iv_back_bed)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bed:
                finish();
                break;
        }
    }
}
