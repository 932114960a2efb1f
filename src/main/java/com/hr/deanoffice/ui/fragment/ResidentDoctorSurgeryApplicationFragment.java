/*
 * Shows the first patient record from a JSON list in a header of name, sex, age, record number, a
 * colour-coded tend label, a shortened pact code and a cost. Data arrives through the fragment
 * arguments or through setData and setDataAndRefresh, and is kept in applicationJson. It is then
 * parsed into workstationBeans, which bindPatientInfo rebuilds each time it runs. initData runs
 * once per view, started from initView when the fragment is already marked visible or from
 * setUserVisibleHint when it becomes visible later, and onDestroyView resets that guard. The
 * history link opens the historical surgery screen for the first record's id.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.ResidentHistoricalSurgeryActivity;

import java.util.ArrayList;

public class ResidentDoctorSurgeryApplicationFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.ll_history_application)
    LinearLayout ll_history_application;
    @BindView(R.id.tv_resident_his)
    TextView tv_resident_his;
    /**
     * Set in both getLayoutId and initData; bindPatientInfo uses it for colour resources.
     */
    private BaseActivity hostActivity;

    /**
     * True once initData has read the arguments for the current view; onDestroyView clears it so a
     * recreated view reads them again.
     */
    private boolean viewInitialized = false;// 是否初始化


    /**
     * 需要传递数据
     */
    private String inpatientNo;
    /**
     * Raw JSON array of records; a value given through setData takes priority over the "json"
     * argument.
     */
    private String applicationJson;
    /**
     * Rebuilt from applicationJson on each bind; only element 0 is ever displayed or used.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans;

    /**
     * 根据其对应的Fragment是否对用户可见，可见则初始化数据
     */

    private void initData() {
        // Taken again on each call, so the host used for resources is the current activity.
        hostActivity = (BaseActivity) getActivity();
        // The argument read and label set run only on the first initData for each view; later
        // calls only rebind.
        if (!viewInitialized) {
            workstationBeans = new ArrayList<>();
            Bundle args = getArguments();
            if (args != null) {
                inpatientNo = args.getString("inpatientNo");
                // A JSON string already supplied through setData is not overwritten by the
                // argument.
                if (TextUtils.isEmpty(applicationJson)) {
                    applicationJson = args.getString("json");
                }
            }

            /**历史记录 */
            tv_resident_his.setText("查看历史手术记录");
        }

        viewInitialized = true;


        // Runs on every initData, including repeat visibility changes, so the header reflects the
        // latest applicationJson.
        bindPatientInfo();

    }

    private void bindPatientInfo() {
        if (workstationBeans == null) {
            workstationBeans = new ArrayList<>();
        }
        // Clearing first means a rebind replaces the old records instead of adding to them.
        workstationBeans.clear();
        // With empty JSON the list stays empty and the block below is skipped, so the views keep
        // whatever they showed before.
        if (!TextUtils.isEmpty(applicationJson)) {
            ArrayList<ResidentWorkstationBean> listFromJson = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(applicationJson, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            workstationBeans.addAll(listFromJson);
        }
        if (workstationBeans != null && workstationBeans.size() > 0) {
            ResidentWorkstationBean workstationBean = workstationBeans.get(0);
            if (workstationBean != null) {

                /**病人信息*/
                String patientName = workstationBean.getPatientName() == null ? " " : workstationBean.getPatientName();
                String reportSexName = workstationBean.getReportSexName() == null ? " " : workstationBean.getReportSexName();
                int reportAge = workstationBean.getReportAge();
                String reportAgeunit = workstationBean.getReportAgeunit();
                // Concatenates the number and unit, e.g. age 35 with unit "Y" gives "35Y"; with no
                // unit it gives "35".
                String reportAgeText = !TextUtils.isEmpty(reportAgeunit) ? reportAge + reportAgeunit : "" + reportAge;
                String medicalrecordId = workstationBean.getMedicalrecordId() == null ? " " : workstationBean.getMedicalrecordId();
                double freeCost = workstationBean.getFreeCost();
                String pactCode = workstationBean.getPactCode();
                // Defaulted to a space so the contains checks below work when the value is null,
                // while tendName keeps the raw value for display.
                String tend = workstationBean.getTend() == null ? " " : workstationBean.getTend();
                String tendName = workstationBean.getTend();

                tvYzNum.setText(medicalrecordId);
                tvYzName.setText(patientName);
                tvYzSex.setText(reportSexName);
                tvYzAge.setText(reportAgeText);
                // An empty pact code hides the label completely; otherwise at most four characters
                // are shown, e.g. "ABCDEF" becomes "ABCD".
                if (TextUtils.isEmpty(pactCode)) {
                    tvYzPactcode.setVisibility(View.GONE);
                } else {
                    if (pactCode.length() > 4) {
                        pactCode = pactCode.substring(0, 4);
                    }
                    tvYzPactcode.setText(pactCode);
                    tvYzPactcode.setVisibility(View.VISIBLE);
                }
                // Uses Java's default double text, so a cost of 12.5 shows as "12.5" and 0 shows
                // as "0.0".
                tvYzMoneyNum.setText(freeCost + "");
                tvYzTend.setText(tendName);

                // Checked in order, so text that contains both "一" and "特级" gets the level 1
                // colours; text that matches none gets the hez_level_not pair.
                if (tend.contains("一")) {
                    tvYzTend.setTextColor(hostActivity.getResources().getColor(R.color.hez_level_1));
                    tvYzTend.setBackgroundColor(hostActivity.getResources().getColor(R.color.hez_level_1_bg));
                } else if (tend.contains("二")) {
                    tvYzTend.setTextColor(hostActivity.getResources().getColor(R.color.hez_level_2));
                    tvYzTend.setBackgroundColor(hostActivity.getResources().getColor(R.color.hez_level_2_bg));

                } else if (tend.contains("三")) {

                    tvYzTend.setTextColor(hostActivity.getResources().getColor(R.color.hez_level_3));
                    tvYzTend.setBackgroundColor(hostActivity.getResources().getColor(R.color.hez_level_3_bg));
                } else if (tend.contains("特级")) {
                    tvYzTend.setTextColor(hostActivity.getResources().getColor(R.color.hez_level_t));
                    tvYzTend.setBackgroundColor(hostActivity.getResources().getColor(R.color.hez_level_t_bg));
                } else {
                    tvYzTend.setTextColor(hostActivity.getResources().getColor(R.color.hez_level_not));
                    tvYzTend.setBackgroundColor(hostActivity.getResources().getColor(R.color.hez_level_not_bg));
                }
            }
        }
    }


    /**
     * 加载布局
     *
     * @return
     */
    @Override
    protected int getLayoutId() {

        // Runs before the view exists, so hostActivity is set here as well as in initData.
        hostActivity = (BaseActivity) getActivity();
        float fontSize = hostActivity
                .getResources()
                .getConfiguration().fontScale;
        // A font scale above 1.15, e.g. 1.3, picks the _f layout; exactly 1.15 or less keeps the
        // standard one.
        if (fontSize > 1.15f) {
            return R.layout.fragment_resident_doctor_surgery_application_f;
        }
        return R.layout.fragment_resident_doctor_surgery_application;
    }

    /**
     * 布局view之后
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Covers the case where the visibility hint was already true before the view was created.
        if (getUserVisibleHint()) {
            initData();
        }

    }

    /**
     * Only stores the values; nothing is shown until initData or a refresh runs.
     */
    public void setData(String inpatientNo, String applicationJson) {
        this.inpatientNo = inpatientNo;
        this.applicationJson = applicationJson;

    }

    /**
     * 设置数据并刷新显示
     *
     * @param inpatientNo
     * @param applicationJson
     */
    public void setDataAndRefresh(String inpatientNo, String applicationJson) {
        // Stores the new values, then rebinds at once; the views must already be bound, because
        // bindPatientInfo writes to them when the JSON holds a record.
        setData(inpatientNo, applicationJson);

        bindPatientInfo();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view creation read the arguments and set the history label again; the
        // stored JSON and list are kept.
        viewInitialized = false;
    }


    @OnClick({R.id.tv_resident_his, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resident_his:

                // Does nothing when no record has been parsed, so the history screen always gets
                // the id of the first record.
                if (workstationBeans != null && workstationBeans.size() > 0) {
                    String medicalrecordId = workstationBeans.get(0).getMedicalrecordId();
                    Intent intent = new Intent(hostActivity, ResidentHistoricalSurgeryActivity.class);
                    intent.putExtra("medicalrecordId", medicalrecordId);
                    // Starts the activity with FLAG_ACTIVITY_NEW_TASK added to the intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.tv_other:
                // Shows the be_completed string resource as a toast, using the static activity
                // held by BaseFragment.
                ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.be_completed));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so a hint that arrives before the view
        // exists is left to initView.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }


}
