/*
 * Shows the patients waiting for a department, fifty per page, and opens PMDiagnoseWsActivity for
 * a tapped patient. Pull-to-refresh and load-more come from an XRefreshView. initView only wires
 * the list and adapter, so nothing loads until loadPatients is called from outside. That call also
 * remembers the department code, which refresh, load-more and the empty image then reuse with an
 * empty search. The adapter, the click handler and the request callback share the records list.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.WaitingDiagnoseRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.WaitingDiagnoseAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Description：待接诊
 */
public class PMConsultationPatientFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.workStationRcv)
    RecyclerView workStationRcv;
    @BindView(R.id.workStationRefresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    private WaitingDiagnoseAdapter adapter;

    /**
     * Department from the latest loadPatients call, and null until that call.
     */
    private String deptCode;
    /**
     * One-based page, reset to 1 on refresh and raised before each load-more.
     */
    private int page = 1;
    List<WSWaitingDiagnoseBean> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p_m_consultation_waiting_patient_ws;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Load-more reuses the stored department but always sends an empty search.
        page++;
        loadPatients(activity, deptCode, "", false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        loadPatients(activity, deptCode, "", true);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new WaitingDiagnoseAdapter(activity, records);
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity));
        workStationRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean patientRecord = records.get(position);
                Intent intent = new Intent(activity, PMDiagnoseWsActivity.class);
                // Opens the diagnosis screen with jump type 2 and the whole waiting-patient bean
                // as extras.
                intent.putExtra("diagnose_ws_jump_type", 2);
                intent.putExtra("diagnoseBean", patientRecord);
                startActivity(intent);
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_recycler_divider));
        workStationRcv.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Fetches one page for the given department and search. The activity and deptCode parameters
     * hide the fields of the same name. deptCode is copied into the field so that later refreshes
     * and load-mores can reuse it.
     */
    public void loadPatients(BaseActivity activity, String deptCode, String search, final boolean isRef) {
        if (isRef) {
            page = 1;
        }
        this.deptCode = deptCode;
        Map<String, Object> map = new Hashtable<>();
        // Hashtable refuses null values, so the job number, department and search must all be
        // non-null here.
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("deptCode", deptCode);
        map.put("search", search);
        map.put("page", page);
        map.put("rows", 50);
        new WaitingDiagnoseRequest(activity, map).execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> ds) {
                // A refresh swaps in the new rows, while load-more appends them after the existing
                // ones.
                if (isRef) {
                    records.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }
                // A full page of 50 keeps load-more enabled, and any shorter page disables it.
                workStationRefresh.setPullLoadEnable(ds.size() == 50);
                records.addAll(ds);
                adapter.notifyDataSetChanged();
                if (records.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // Retries through the same path as a pull-down refresh, using the stored department.
        onRefresh(true);
    }
}
