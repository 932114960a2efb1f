/*
 * Holds the patient record list for the electronic medical records page and loads it only once the
 * page is visible. Either initView or setUserVisibleHint calls initData, which reads inpatientNo
 * and json from the arguments and then calls updateView. updateView parses json and reads the
 * first record's fields into local variables. The only bound view is ivBack. setData and
 * refreshData let the host switch patients.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.util.ArrayList;

public class ResidentDoctorElectronicMedicalRecordsFragment extends BaseFragment {


    private ArrayList<ResidentWorkstationBean> beans;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set back to false by onDestroyView, so the next visible call reads the arguments again.
     */
    private boolean dataLoaded = false;
    private String inpatientNo;
    private BaseActivity activity;
    private String json;

    private void initData() {
        activity = (BaseActivity) getActivity();

        if (!dataLoaded) {
            beans = new ArrayList<>();
            Bundle bundle = getArguments();
            if (bundle != null) {
                inpatientNo = bundle.getString("inpatientNo");
                // json from setData takes priority over the argument. inpatientNo is always
                // replaced when arguments exist.
                if(TextUtils.isEmpty(json)){
                    json = bundle.getString("json");
                }
            }
        }
        dataLoaded = true;
        updateView();
    }

    private void updateView() {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // Cleared and refilled on each call, so a refresh never keeps the previous patient's
        // records.
        beans.clear();
        if(!TextUtils.isEmpty(json)){
            ArrayList<ResidentWorkstationBean> arrayList = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(json, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            beans.addAll(arrayList);
        }
        //获取之前界面传递过来的详情数据
        if (beans != null && beans.size()>0) {
            // Only the first record is read; an empty list skips this block.
            ResidentWorkstationBean residentWorkstationBean = beans.get(0);
            if (residentWorkstationBean != null) {
                String patientName = residentWorkstationBean.getPatientName();
                String reportSexName = residentWorkstationBean.getReportSexName();
                int reportAge = residentWorkstationBean.getReportAge();
                String reportAgeunit = residentWorkstationBean.getReportAgeunit();
                String age = reportAge + "";
                if (!TextUtils.isEmpty(reportAgeunit)) {
                    age += reportAgeunit;
                }
                String medicalrecordId = residentWorkstationBean.getMedicalrecordId();
                double freeCost = residentWorkstationBean.getFreeCost();
                String pactCode = residentWorkstationBean.getPactCode();
                String tend = residentWorkstationBean.getTend();


            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_doctor_electronic_medical_records;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Loads only if the page is already marked visible; otherwise setUserVisibleHint loads it
        // later.
        if(getUserVisibleHint()){
            initData();
        }
    }

    /**
     * Only stores the values; refreshData also parses them.
     */
    public void setData(String inpatientNo,String json) {
        this.inpatientNo = inpatientNo;
        this.json = json;
    }

    public void refreshData(String inpatientNo,String json) {
        setData(inpatientNo,json);
        updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Skipped until the view is shown; initView handles a hint that arrives first.
            if (isVisible()) {
                initData();
            }
        }
    }
}
