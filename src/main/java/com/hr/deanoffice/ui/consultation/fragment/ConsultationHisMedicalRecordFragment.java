/*
 * Shows the diagnosis history for one clinic number as a three-column grid, and shows a separate
 * view only when there is something to list. loadHistory sends the clinicNo field, so setClinicNo
 * has to run first. Each response replaces the whole list.
 */
package com.hr.deanoffice.ui.consultation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DiagnoseHistoryBean;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.DiagnoseHistoryRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.consultation.adapter.ConsultationHisMedicalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ConsultationHisMedicalRecordFragment extends BaseFragment {
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.view)
    View view;

    private ArrayList<DiagnoseHistoryBean> records;
    private String clinicNo;
    private BaseActivity activity;
    private ConsultationHisMedicalRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultation_his_medical_record;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();

        records = new ArrayList<>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        ry.setLayoutManager(gridLayoutManager);
        adapter = new ConsultationHisMedicalRecordAdapter(activity, records);
        ry.setAdapter(adapter);
        // With nested scrolling turned off, an enclosing scrolling parent handles the motion
        // instead of the grid.
        ry.setNestedScrollingEnabled(false);
    }

    public void loadHistory() {
        LiMap map = new LiMap();

        map.put("clinicNo", clinicNo);

        new DiagnoseHistoryRequest(activity, map).execute(new Action1<List<DiagnoseHistoryBean>>() {
            @Override
            public void call(List<DiagnoseHistoryBean> data) {
                records.clear();
                records.addAll(data);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // This is the field bound to R.id.view, not the initView parameter of the same
                // name.
                if (records.size() > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setClinicNo(String clinicNo) {
        // Before initView the adapter does not exist, and since initView builds the adapter
        // without a clinic number, a number set that early never reaches it.
        if (adapter != null) {
            adapter.setClinicNo(clinicNo);
        }

        this.clinicNo = clinicNo;
    }
}
