/*
 * Shows the medical orders for one patient in a list. init reads the patient type and inpatient
 * number from the intent extras, starts loadAdvice and attaches a MedicalAdviceAdapter backed by
 * adviceList. The request callback replaces the list contents and refreshes the adapter. The back
 * button finishes the screen.
 */
package com.hr.deanoffice.ui.followup;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUMedicalAdviceBean;
import com.hr.deanoffice.net.request.MedicalAdviceRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.followup.adapter.MedicalAdviceAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FUMedicalAdviceActivity extends BaseActivity {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rcv_advice)
    RecyclerView rcvAdvice;
    @BindView(R.id.srl_advice)
    SmartRefreshLayout srlAdvice;
    /**
     * The adapter holds this same list, so it is filled in place with clear and addAll.
     */
    private List<FUMedicalAdviceBean> adviceList = new ArrayList<>();
    private MedicalAdviceAdapter adviceAdapter;

    /**
     * Both values go into a Hashtable, which throws a NullPointerException on a null value. Both
     * intent extras must therefore be present.
     */
    public void loadAdvice(String inpatientNo, String patientType) {
        Map<String,Object> params=new Hashtable<>();
        params.put("inPatientNo",inpatientNo);
        params.put("patientType",patientType);
        new MedicalAdviceRequest(this,params).execute(new Action1<List<FUMedicalAdviceBean>>() {
            @Override
            public void call(List<FUMedicalAdviceBean> fuMedicalAdviceBeans) {
                // Each response replaces every order shown, and an empty response clears the list.
                adviceList.clear();
                adviceList.addAll(fuMedicalAdviceBeans);
                adviceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fu_medical_advice;
    }

    @Override
    protected void init() {
        commonTitleTv.setText("医嘱信息");
        Intent intent = getIntent();
        // The patient type is passed along unchanged as the "patientType" request parameter.
        String type = intent.getStringExtra("follow_up_patient_type");
        String inpatientNo = intent.getStringExtra("follow_up_inpatient_no");
        loadAdvice(inpatientNo, type);
        adviceAdapter = new MedicalAdviceAdapter(FUMedicalAdviceActivity.this, adviceList);
        rcvAdvice.setLayoutManager(new LinearLayoutManager(FUMedicalAdviceActivity.this));
        rcvAdvice.setAdapter(adviceAdapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
