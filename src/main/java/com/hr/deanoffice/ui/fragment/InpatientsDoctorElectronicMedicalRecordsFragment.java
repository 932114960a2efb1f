/*
 * Holds patient data for an electronic medical record page. Like the advice page, it loads lazily
 * once it is visible and its view exists. It takes a JSON array of patient records from
 * setPatientData or from arguments and re-parses it into workstationBeans on every refresh. Its
 * layout has one bound image view.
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

public class InpatientsDoctorElectronicMedicalRecordsFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private ArrayList<ResidentWorkstationBean> workstationBeans;

    /**
     * A jsonData value from setPatientData wins over the "json" argument, while inpatientNo is
     * replaced from arguments whenever they exist.
     */
    private String inpatientNo, jsonData;
    private BaseActivity activity;

    /**
     * Guards the one-time setup in initData and is reset by onDestroyView, so a recreated view
     * starts over.
     */
    private boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatients_doctor_electronic_medical_records;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getUserVisibleHint()) {
            initData();
        }
    }

    public void setPatientData(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.jsonData = json;
    }

    public void updatePatientData(String inpatientNo, String json) {
        setPatientData(inpatientNo, json);
        refreshData();
    }

    private void initData() {
        activity = (BaseActivity) getActivity();
        if (!loaded) {
            workstationBeans = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                inpatientNo = arguments.getString("inpatientNo");
                if (TextUtils.isEmpty(jsonData))
                    jsonData = arguments.getString("json");
            }

        }
        loaded = true;
        refreshData();
    }

    /**
     * Clears and refills workstationBeans from jsonData; empty jsonData leaves the list empty.
     */
    private void refreshData() {
        if (workstationBeans == null)
            workstationBeans = new ArrayList<>();
        workstationBeans.clear();
        if (!TextUtils.isEmpty(jsonData)) {
            ArrayList<ResidentWorkstationBean> bss = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(jsonData, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            workstationBeans.addAll(bss);
        }
        if (workstationBeans != null && workstationBeans.size() > 0) {
            ResidentWorkstationBean bean = workstationBeans.get(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() keeps initData from running before the view exists; initView handles a
        // fragment that is already visible when its view is created.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }
}
