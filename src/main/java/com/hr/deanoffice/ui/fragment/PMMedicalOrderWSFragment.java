/*
 * Lists the medical orders of the patient open in PMDiagnoseWsActivity. The fragment must be
 * attached to that activity, because initView casts it to read the clinic number, jump type and
 * font scale. initList hides the select-all and verify controls, builds the adapter with that font
 * scale and loads the orders. The no-data image doubles as a retry button that runs initList
 * again, and the history icon opens the order history screen for the case number.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;
import com.hr.deanoffice.net.request.MedicalOrderDetailRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.adapter.MedicalOrderAdapter2;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryMedicalOrderActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PMMedicalOrderWSFragment extends BaseFragment {

    private int orderType;

    @BindView(R.id.allSelectTv)
    TextView allSelectTv;
    @BindView(R.id.medicalOrderDetailRcv)
    RecyclerView medicalOrderDetailRcv;
    @BindView(R.id.verifyMedicalOrderFl)
    FrameLayout verifyMedicalOrderFl;
    @BindView(R.id.noDataIv)
    ImageView noDataIv;

    private MedicalOrderAdapter2 adapter;
    private List<VerifyMedicalOrderDetailBean> orderList = new ArrayList<>();
    private List<VerifyMedicalOrderDetailBean> verifyDetailList = new ArrayList<>();
    /**
     * Set in onAttach, which the fragment lifecycle runs before the view is created, and used as
     * the context for the adapter, layout manager and request.
     */
    private BaseActivity host;

    /**
     * Font scale copied from the host activity and passed on to the adapter.
     */
    private float scale;
    private boolean allSelected = false;
    private String patientNo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pm_medical_orderws;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        patientNo = ((PMDiagnoseWsActivity) (getActivity())).getClinicNumber();
        orderType = ((PMDiagnoseWsActivity) (getActivity())).getJumpType();
        scale = ((PMDiagnoseWsActivity) (getActivity())).getFontScale();
        initList();
    }

    private void initList() {
        allSelectTv.setVisibility(View.GONE);
        verifyMedicalOrderFl.setVisibility(View.GONE);
        // The adapter wraps verifyDetailList itself, so loadOrders only has to refill that list
        // and notify.
        adapter = new MedicalOrderAdapter2(host, verifyDetailList, scale);
        medicalOrderDetailRcv.setLayoutManager(new LinearLayoutManager(host));
        medicalOrderDetailRcv.setAdapter(adapter);
        loadOrders(patientNo);
    }


    /**
     * hmId is sent as the id to look up. Each reply replaces the whole list, and an empty reply
     * shows noDataIv, which the user can tap to retry.
     */
    public void loadOrders(String hmId) {
        new MedicalOrderDetailRequest(host, hmId, "").execute(new Action1<List<VerifyMedicalOrderDetailBean>>() {
            @Override
            public void call(List<VerifyMedicalOrderDetailBean> list) {
                verifyDetailList.clear();
                verifyDetailList.addAll(list);
                adapter.notifyDataSetChanged();
                if (verifyDetailList.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (BaseActivity) context;
    }


    @OnClick({R.id.clinicHistoryIv, R.id.cancelTv, R.id.noDataIv, R.id.allSelectTv, R.id.submitTv, R.id.confirmTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitTv:
                break;
            case R.id.clinicHistoryIv:
                Intent intent = new Intent(host, HistoryMedicalOrderActivity.class);
                // The history screen gets the case number, not the clinic number used to load
                // orders here, under the key "patientNo".
                intent.putExtra("patientNo",((PMDiagnoseWsActivity) (getActivity())).getCaseNumber());
                startActivity(intent);
                break;
            case R.id.cancelTv:
                break;
            case R.id.noDataIv:
                // A retry through initList builds a new adapter before it reloads.
                initList();
                break;
            case R.id.confirmTv:
                break;
            case R.id.allSelectTv:
                break;
            default:
                break;
        }
    }


}
