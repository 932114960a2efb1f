/*
 * Shows a clinic visit's earlier medical records as a three-column grid and opens a web preview of
 * the tapped record. initView reads the clinic number from the host DiagnoseWsActivity and
 * requests the records. The callback hides the whole section when none come back and builds the
 * grid otherwise. The activity reference set in onAttach is reused for the request, the adapter
 * and every screen this fragment launches.
 */
package com.hr.deanoffice.ui.xsmodule.xboutpatientdiseasehistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DiagnoseHistoryBean;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.net.request.DiagnoseHistoryRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseHistoryAdapter;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryRecordActivity;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class MedicalRecordWSTwoFragment extends BaseFragment {
    @BindView(R.id.rcv_medical_record)
    RecyclerView rcvMedicalRecord;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * Clinic number read from the host in initView; each preview uses it in both its extras and
     * its URL.
     */
    private String clinicNo;
    private BaseActivity activity;

    /**
     * Builds a new adapter on every call, replacing any earlier one. The click handler indexes
     * into the same list passed in here, so each position maps to that list's entry.
     */
    private void showRecords(final List<DiagnoseHistoryBean> records) {
        DiagnoseHistoryAdapter diagnoseHistoryAdapter = new DiagnoseHistoryAdapter(activity, records);
        rcvMedicalRecord.setAdapter(diagnoseHistoryAdapter);
        rcvMedicalRecord.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        rcvMedicalRecord.setItemAnimator(new DefaultItemAnimator());
        diagnoseHistoryAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                final DiagnoseHistoryBean bean = records.get(position);
                openRecordPreview(bean.getBllsh0());

            }
        });
    }

    private void openRecordPreview(String recordId) {
        Intent gardenView = new Intent(activity, WebActivity.class);
        gardenView.putExtra("clinicNo", clinicNo);
        gardenView.putExtra("recordId", recordId);
        gardenView.putExtra("type", "2501");
        // Joins the server base URL with the record action and passes the clinic number and record
        // id as query values. For example, clinic C1 and record R9 give
        // "...viewRecord.action?clinicNo=C1&recordId=R9".
        gardenView.putExtra("path", ServerConfig.getInstance().getBaseUrl() + "medicalRecordAction/viewRecord.action?clinicNo=" + clinicNo + "&recordId=" + recordId);
        gardenView.putExtra("name", "病历预览");
        activity.startActivity(gardenView);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        // The cast requires the host to be a DiagnoseWsActivity; any other host throws
        // ClassCastException here.
        clinicNo = ((DiagnoseWsActivity) getActivity()).getClinicNo();
        loadRecords(clinicNo);

    }

    /**
     * Only the request params use the argument; previews opened later still read the clinicNo
     * field that initView set.
     */
    public void loadRecords(String clinicNo) {

        Map<String, Object> params = new Hashtable<String, Object>();
        params.put("clinicNo", clinicNo);
        new DiagnoseHistoryRequest(activity, params).execute(new Action1<List<DiagnoseHistoryBean>>() {
            @Override
            public void call(List<DiagnoseHistoryBean> records) {
                // Null and empty responses are handled the same way: the section is hidden and no
                // adapter is set.
                if (records == null || records.size() == 0) {
                    llShow.setVisibility(View.GONE);
                } else {
                    llShow.setVisibility(View.VISIBLE);
                    showRecords(records);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_record;
    }

    /**
     * Passes the host's diagnose bean to the history screen; like initView, this requires a
     * DiagnoseWsActivity host.
     */
    public void openHistoryRecord() {
        Intent intent = new Intent(activity, HistoryRecordActivity.class);
        intent.putExtra("diagnoseBean", ((DiagnoseWsActivity) getActivity()).getDiagnoseBean());
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before initView in the fragment lifecycle, so activity is already set when
        // loadRecords uses it. The cast requires a BaseActivity host.
        activity = (BaseActivity) context;
    }


}
