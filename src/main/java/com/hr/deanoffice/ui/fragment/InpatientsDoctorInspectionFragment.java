/*
 * Shows the same patient header as the advice page above a list of inspection records fetched over
 * the network for one medical record id. initData runs once the fragment is visible and its views
 * exist. On its first pass it wires the RecyclerView to an adapter over inspectionList, and every
 * pass empties the list, then calls loadInspections. loadInspections redraws the header from the
 * JSON array and runs InpatientInspectionRequest, whose result replaces inspectionList and
 * switches between showing the list and the ivBack image. Two buttons open history screens for the
 * same record id.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.InpatientInspectionRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.InpatientsHistoricalInspectionActivity;
import com.hr.deanoffice.ui.activity.InpatientsHistoricalInspectionDetailsActivity;
import com.hr.deanoffice.ui.adapter.InpatientsDoctorInspectionAdapter;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class InpatientsDoctorInspectionFragment extends BaseFragment {
    @BindView(R.id.tv_yz_name)
    TextView tvYzName;
    @BindView(R.id.tv_yz_sex)
    TextView tvYzSex;
    @BindView(R.id.tv_yz_age)
    TextView tvYzAge;
    @BindView(R.id.tv_yz_num)
    TextView tvYzNum;
    @BindView(R.id.tv_yz_tend)
    TextView tvYzTend;
    @BindView(R.id.tv_yz_pactcode)
    TextView tvYzPactcode;
    @BindView(R.id.tv_yz_money_num)
    TextView tvYzMoneyNum;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.ll_history_check)
    LinearLayout llHistoryCheck;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ry)
    RecyclerView ry;

    /**
     * inspectionList is the adapter's backing list, so it is only cleared and refilled, never
     * reassigned; a new object would leave the adapter showing the old one.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans, inspectionList;

    /**
     * medicalrecordId is read only from the "medicalrecordId" argument. setPatientData leaves it
     * alone, so the request and both buttons keep using that id.
     */
    private String inpatientNo, jsonData, medicalrecordId;
    private BaseActivity activity;

    private InpatientsDoctorInspectionAdapter adapter;

    private boolean loaded = false;

    @Override
    protected int getLayoutId() {
        // Example: a fontScale of 1.3 selects the big layout, while exactly 1.15 keeps the normal
        // one because the test is strict.
        activity = (BaseActivity) getActivity();
        Configuration configuration = activity.getResources().getConfiguration();
        // Enlarged system font uses the alternative layout
        if (configuration.fontScale > 1.15f) {
            return R.layout.fragment_inpatients_doctor_inspection_big;
        }
        return R.layout.fragment_inpatients_doctor_inspection;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getUserVisibleHint()) {
            initData();
        }
    }

    /**
     * Stores the values without redrawing; updatePatientData is the variant that also refetches.
     */
    public void setPatientData(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.jsonData = json;
    }

    /**
     * Needs bound views, and needs initData to have created inspectionList and adapter first,
     * since the result callback uses both.
     */
    public void loadInspections() {
        refreshHeader();
        // Without a connection a toast is shown, and the request below is created either way.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.no_patient_info));
        }
        // The first callback receives an integer status. Only the value 1 triggers
        // updateListVisibility from the current list size; other values are ignored.
        InpatientInspectionRequest hr = new InpatientInspectionRequest(activity, 1, medicalrecordId, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    updateListVisibility();
                }
            }
        });
        hr.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> integer) {
                // The list is replaced, not appended to; a null or empty result leaves it empty,
                // so the ivBack image is shown.
                inspectionList.clear();
                if (integer != null && integer.size() > 0) {
                    for (int i = 0; i < integer.size(); i++) {
                        ResidentWorkstationBean residentWorkstationBean = integer.get(i);
                        // Copies TYPE into type, folding every non-zero value to 1: TYPE 0 stays
                        // 0, and TYPE 3 becomes 1.
                        if (residentWorkstationBean.getTYPE() == 0) {
                            residentWorkstationBean.setType(0);
                        } else {
                            residentWorkstationBean.setType(1);
                        }
                    }
                    inspectionList.addAll(integer);
                }
                adapter.notifyDataSetChanged();
                updateListVisibility();
            }
        });
    }

    public void updatePatientData(String inpatientNo, String json) {
        setPatientData(inpatientNo, json);
        loadInspections();
    }

    private void initData() {
        activity = (BaseActivity) getActivity();
        if (!loaded) {
            workstationBeans = new ArrayList<>();
            inspectionList = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                inpatientNo = arguments.getString("inpatientNo");
                medicalrecordId = arguments.getString("medicalrecordId");
                if (TextUtils.isEmpty(jsonData))
                    jsonData = arguments.getString("json");
            }
            // The adapter keeps inspectionList itself, so it must be created after that list.
            ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            adapter = new InpatientsDoctorInspectionAdapter(activity, inspectionList);
            ry.setAdapter(adapter);
        }
        loaded = true;
        // Every pass clears the list and notifies the adapter before fetching, so old rows vanish
        // while the request runs.
        inspectionList.clear();
        adapter.notifyDataSetChanged();
        loadInspections();
    }

    /**
     * Rebuilds workstationBeans from jsonData and fills the header from the first record. The
     * medical record id is shown as the number, and a null name, sex or number shows as a space.
     * The pact code is cut to four characters ("ABCDEFG" becomes "ABCD") or hidden when empty, and
     * a price of 100 prints as "100.0".
     */
    private void refreshHeader() {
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
            if (bean != null) {
                String name = bean.getPatientName();
                String sex = bean.getReportSexName();
                int age = bean.getReportAge();
                String ageUnit = bean.getReportAgeunit();
                String ageStr = age + "";
                if (!TextUtils.isEmpty(ageUnit))
                    ageStr = age + ageUnit;
                String inpatientNo = bean.getMedicalrecordId();
                double price = bean.getFreeCost();
                String pactcode = bean.getPactCode();
                String tend = StringUtils.nullToEmpty(bean.getTend());

                tvYzNum.setText(inpatientNo == null ? " " : inpatientNo);
                tvYzName.setText(name == null ? " " : name);
                tvYzSex.setText(sex == null ? " " : sex);
                tvYzAge.setText(ageStr);
                if (!TextUtils.isEmpty(pactcode)) {
                    if (pactcode.length() > 4) {
                        pactcode = pactcode.substring(0, 4);
                    }
                    tvYzPactcode.setText(pactcode);
                    tvYzPactcode.setVisibility(View.VISIBLE);
                } else {
                    tvYzPactcode.setVisibility(View.GONE);
                }
                tvYzMoneyNum.setText(String.valueOf(price));
                tvYzTend.setText(tend);
                // The same colour rule as the advice header applies: the first substring match
                // wins, and an empty tend falls through to the last pair.
                if (tend.contains("一")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_1_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_1_bg));
                } else if (tend.contains("二")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_2_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_2_bg));
                } else if (tend.contains("三")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_3_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_3_bg));
                } else if (tend.contains("特级")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_special_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_special_bg));
                } else {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_other_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_other_bg));
                }
            }
        }
    }

    /**
     * Shows the list when it has rows and the ivBack image when it is empty. It reads the current
     * list, so call it only after the list is updated.
     */
    private void updateListVisibility() {
        if (inspectionList.size() > 0) {
            ry.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            ry.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view creation rebuild the layout manager and adapter for the new
        // RecyclerView.
        loaded = false;
    }

    /**
     * Both buttons pass medicalrecordId under the extra key "inpatientNo", with no check for an
     * empty id.
     */
    @OnClick({R.id.tv_check, R.id.tv_history_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                activity.startActivity(new Intent(activity, InpatientsHistoricalInspectionActivity.class).putExtra("inpatientNo", medicalrecordId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.tv_history_check:
                activity.startActivity(new Intent(activity, InpatientsHistoricalInspectionDetailsActivity.class).putExtra("inpatientNo", medicalrecordId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() keeps initData from touching views before they exist; initView covers a
        // fragment that is already visible at creation.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }
}
