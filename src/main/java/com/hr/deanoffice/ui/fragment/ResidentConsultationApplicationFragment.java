/*
 * Shows one in-patient's header card and a consultation application form, and sends the
 * application to the server. Patient data arrives as a JSON array, either from fragment arguments
 * or from setPatientArgs/reloadPatient. bindPatientInfo parses that array and fills the header
 * from its first entry. initData runs when the fragment becomes visible, through initView or
 * setUserVisibleHint. It resets the form defaults from UserUtils and wires the remark and
 * error-layout listeners. The form is filled by select dialogs, a date-time picker, and two search
 * activities whose results come back through onActivityResult. submitApply posts the request and
 * clears the form on success.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.bean.WorkStationDepartmentsBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ApplyConsultationRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.ResidentHistoricalConsultationActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationDoctorActivity;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.ui.view.dialog.SelectDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class ResidentConsultationApplicationFragment extends BaseFragment {
    /**
     * Filled only by bindPatientInfo from beansJson; only index 0 is ever read, for the header and
     * for the history screen.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans;
    private BaseActivity activity;
    @BindView(R.id.scroll)
    SmartScrollView scroll;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.start_time)
    TextView startTimeView;
    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;
    @BindView(R.id.end_time)
    TextView endTimeView;
    @BindView(R.id.visit_time)
    TextView visitTimeView;
    @BindView(R.id.patient_select)
    TextView patientSelectView;
    @BindView(R.id.doctor_select)
    TextView doctorSelectView;
    @BindView(R.id.remark_et)
    EditText remarkEdit;
    @BindView(R.id.urgency)
    TextView urgencyView;
    @BindView(R.id.type)
    TextView typeView;
    @BindView(R.id.default_name)
    TextView defaultNameView;
    @BindView(R.id.hospital)
    TextView hospitalView;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.apply_time)
    TextView applyTimeView;
    @BindView(R.id.rootLl)
    LinearLayout rootLl;

    /**
     * Guards the one-time read of arguments in initData; onDestroyView clears it so a recreated
     * view reads the arguments again.
     */
    private boolean initialized = false;
    private String selectedDeptCode;
    private String selectedDoctorCode;
    private String selectedUrgency;
    private String selectedConsultType;
    /**
     * Passed to SelectDialog as the current choice; -1 means nothing picked yet, and the listeners
     * overwrite it with the chosen position.
     */
    private int selectedUrgencyIndex = -1;
    private int selectedTypeIndex = -1;
    /**
     * Rebuilt on every urgency or type click, so list positions match what the open dialog shows.
     */
    private List<WorkStationDepartmentsBean> urgencyOptions = new ArrayList<>();
    private List<WorkStationDepartmentsBean> typeOptions = new ArrayList<>();
    private LoadingDialog timePicker;
    private SimpleDateFormat dateFormat;
    private Date currentDate;
    private String currentTime;
    private String userId;
    private String defaultOrgCode;
    private String defaultHospital;
    private String defaultName;
    /**
     * Mirrors the toggle: "1" while checked, "0" while unchecked; a successful submit sets both
     * back to checked and "1".
     */
    private String toggleValue = "1";
    String userIdCopy = "";
    String userOrgCode = "";
    /**
     * Set from the patient search result (request code 1) and the doctor search result (request
     * code 2); both are emptied after a successful submit.
     */
    String patientNumber = "";
    String doctorNumber = "";

    private String consultReason;
    private String pendingText = "";
    private String inpatientNo;
    /**
     * JSON array of ResidentWorkstationBean; initData takes the "json" argument only while this is
     * empty, so a value stored earlier by setPatientArgs is kept.
     */
    private String beansJson;
    @BindView(R.id.tv_resident_his)
    TextView tv_resident_his;
    @BindView(R.id.ll_history_application)
    LinearLayout ll_history_application;
    @BindView(R.id.tv_yz_sex)
    TextView tvYzSex;
    @BindView(R.id.tv_yz_age)
    TextView tvYzAge;
    @BindView(R.id.tv_yz_tend)
    TextView tvYzTend;
    @BindView(R.id.tv_yz_name)
    TextView tvYzName;
    @BindView(R.id.tv_yz_money_num)
    TextView tvYzMoneyNum;
    @BindView(R.id.tv_yz_pactcode)
    TextView tvYzPactcode;
    @BindView(R.id.tv_yz_num)
    TextView tvYzNum;
    private String medicalRecordId;


    @Override
    protected int getLayoutId() {
        // Caches the host activity here because the font scale comes from its resources.
        activity = (BaseActivity) getActivity();
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        float fontScale = configuration.fontScale;
        // 大字体时使用放大布局
        if (fontScale > 1.15f) {
            return R.layout.fragment_outpatient_consultation_application_bigfont;
        } else if (fontScale < 1.15f) {
            return R.layout.fragment_outpatient_consultation_application;
        }
        return R.layout.fragment_outpatient_consultation_application;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Loads only when already marked visible; otherwise setUserVisibleHint runs initData once
        // the page is shown.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, 1/1 for the patient search and 2/2 for the doctor search; any
        // other pair leaves the form unchanged. The "name" extra is displayed and the "number"
        // extra is kept for the form.
        if (requestCode == 1 && resultCode == 1) {
            String patientName = data.getStringExtra("name");
            String patientNumber = data.getStringExtra("number");
            patientSelectView.setText(patientName);
            this.patientNumber = patientNumber;
        }
        if (requestCode == 2 && resultCode == 2) {
            String doctorName = data.getStringExtra("name");
            String doctorNumber = data.getStringExtra("number");
            doctorSelectView.setText(doctorName);
            this.doctorNumber = doctorNumber;
        }
    }

    private void initData() {
        // Re-read on every call, since initData can also run from setUserVisibleHint.
        activity = (BaseActivity) getActivity();
        if (!initialized){
            workstationBeans = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null){
                inpatientNo = arguments.getString("inpatientNo");
                // Example: after setPatientArgs(no, json), beansJson is non-empty, so the argument
                // copy is skipped and the caller's JSON is bound.
                if (TextUtils.isEmpty(beansJson)){
                    beansJson = arguments.getString("json");
                }
            }
            tv_resident_his.setText("查看历史会诊记录");
        }
        initialized = true;
        // Runs on every initData call, not just the first, so the header refreshes each time the
        // page is shown.
        bindPatientInfo();
        // Emptied here so the first select dialog gets an empty value for its title format.
        selectedUrgency = "";
        selectedConsultType = "";
        // A fresh LoadingDialog on each initData; onClick uses it only as the date-time picker.
        timePicker = new LoadingDialog(activity);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDate = new Date(System.currentTimeMillis());
        // The default apply time is "now" in yyyy-MM-dd HH:mm:ss form; the picker callbacks below
        // append ":00" to keep that seconds part.
        currentTime = dateFormat.format(currentDate);
        applyTimeView.setText(currentTime);
        userId = UserUtils.getUserId();
        // The default user id and org code are kept separately from the editable copies, so a
        // successful submit can restore the defaults.
        userIdCopy = userId;
        defaultHospital = UserUtils.getHospitalName();
        hospitalView.setText(defaultHospital);
        defaultName = UserUtils.getUserName();
        defaultNameView.setText(defaultName);
        defaultOrgCode = UserUtils.getOrgCode();
        userOrgCode = defaultOrgCode;
        // Every picker click hides the cursor, and a successful submit makes the field
        // unfocusable. The first touch-down turns cursor and focus back on. It returns false so
        // the EditText still handles the touch itself.
        remarkEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    remarkEdit.setCursorVisible(true);
                    remarkEdit.setFocusable(true);
                    remarkEdit.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        // Tapping the error layout re-sends the request with the stored user id, default org code
        // and consultReason, then hides the error layout.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitApply(userId, defaultOrgCode, consultReason);
                mErrorLayout.dismiss();
            }
        });
    }

    private void bindPatientInfo() {
        if (workstationBeans == null) {
            workstationBeans = new ArrayList<>();
        }
        // Cleared before parsing, so reloadPatient replaces the list rather than appending to it.
        workstationBeans.clear();
        if (!TextUtils.isEmpty(beansJson)){
            // A TypeToken is needed because Gson cannot infer the element type of a generic
            // ArrayList from the raw class.
            ArrayList<ResidentWorkstationBean> beans = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(beansJson, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            workstationBeans.addAll(beans);
        }
        if (workstationBeans != null && workstationBeans.size() > 0) {
            ResidentWorkstationBean workstationBean = workstationBeans.get(0);
            if (workstationBean != null) {
                String patientName = workstationBean.getPatientName();
                String reportSexName = workstationBean.getReportSexName();
                int reportAge = workstationBean.getReportAge();
                String reportAgeunit = workstationBean.getReportAgeunit();
                String age = "";
                // Example: reportAge 35 with unit "Y" shows "35Y"; with a null or empty unit it
                // shows just "35".
                if (!TextUtils.isEmpty(reportAgeunit)) {
                    age = reportAge + reportAgeunit;
                } else {
                    age = reportAge + "";
                }
                this.medicalRecordId = workstationBean.getMedicalrecordId();
                double freeCost = workstationBean.getFreeCost();
                String pactCode = workstationBean.getPactCode();
                // A null tend becomes a single space, so the contains checks below never run on
                // null and fall through to the black-on-white default.
                String tend = workstationBean.getTend() == null ? " " : workstationBean.getTend();

                tvYzNum.setText(medicalRecordId == null ? " " : medicalRecordId);
                tvYzName.setText(patientName == null ? " " : patientName);
                tvYzSex.setText(reportSexName == null ? " " : reportSexName);
                tvYzAge.setText(age);
                // An empty or null pactCode hides the label. Otherwise at most 4 characters are
                // shown: "ABCDEFG" becomes "ABCD", and "AB" stays "AB".
                if (TextUtils.isEmpty(pactCode)) {
                    tvYzPactcode.setVisibility(View.GONE);
                } else {
                    String chineseName = "";
                    if (pactCode.length() > 4) {
                        chineseName = pactCode.substring(0, 4);
                    } else {
                        chineseName = pactCode;
                    }
                    tvYzPactcode.setText(chineseName);
                    tvYzPactcode.setVisibility(View.VISIBLE);
                }

                // Shown as Java formats a double: 120.5 becomes "120.5" and 0 becomes "0.0".
                tvYzMoneyNum.setText(String.valueOf(freeCost));
                tvYzTend.setText(tend);
                // The first match wins, in the order one, two, three, then special grade. Text
                // containing both "一" and "二" gets the red pair.
                if (tend.contains("一")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.red_one_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.red_one));
                } else if (tend.contains("二")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.orange_two_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.orange_two));
                } else if (tend.contains("三")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.green_three_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.green_three));
                } else if (tend.contains("特级")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.blue_special_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.blue_special));
                } else {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.black));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
            }

        }
    }

    private void showUrgencyDialog() {
        // The dialog opens with the current index preselected, and its title fills the format
        // string with the current choice.
        new SelectDialog(activity, selectedUrgencyIndex, urgencyOptions, urgencyListener)
                .setTitle(getString(R.string.all_radio_string, selectedUrgency))
                .show();
    }

    private void showTypeDialog() {
        new SelectDialog(activity, selectedTypeIndex, typeOptions, typeListener)
                .setTitle(getString(R.string.all_radio_string, selectedConsultType))
                .show();
    }

    private void submitApply(String userId, String deptCode, String consultReason) {
        // contentLayout is shown while the request runs and hidden again on error, on a success
        // reply and on a failed reply.
        contentLayout.setVisibility(View.VISIBLE);
        // Anonymous subclass of the request; its onError switches mErrorLayout to the
        // network-error state, which the retry click listener in initData then handles.
        new ApplyConsultationRequest(activity, userId, deptCode, consultReason) {
            @Override
            public void onError(RequestError requestError) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                contentLayout.setVisibility(View.GONE);
            }

        }.execute(new rx.functions.Action1<String>() {
            @Override
            public void call(String jsonStr) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    // Success needs resCode to equal exactly "success". optString returns "" for a
                    // missing key, so this comparison cannot throw. resMsg is shown as a toast on
                    // both paths.
                    if (json.optString("resCode").equals("success")) {
                        ToastUtils.show(json.optString("resMsg"));
                        // Resets every form field to the state initData leaves it in, including a
                        // new current time for the apply time.
                        selectedDeptCode = "";
                        urgencyView.setText("");
                        selectedDoctorCode = "";
                        typeView.setText("");
                        toggleButton.setChecked(true);
                        toggleValue = "1";
                        defaultNameView.setText(defaultName);
                        userOrgCode = defaultOrgCode;
                        hospitalView.setText(defaultHospital);
                        userOrgCode = ResidentConsultationApplicationFragment.this.userId;
                        Date currentDate = new Date(System.currentTimeMillis());
                        String currentTime = dateFormat.format(currentDate);
                        applyTimeView.setText(currentTime);
                        startTimeView.setText("");
                        endTimeView.setText("");
                        visitTimeView.setText("");
                        remarkEdit.setText("");
                        patientSelectView.setText("");
                        patientNumber = "";
                        doctorSelectView.setText("");
                        doctorNumber = "";
                        // The remark field stays unfocusable until a touch-down runs the listener
                        // set in initData.
                        remarkEdit.setFocusable(false);
                        scroll.scrollTo(0, 0);
                        contentLayout.setVisibility(View.GONE);
                        mErrorLayout.dismiss();
                    } else {
                        ToastUtils.show(json.optString("resMsg"));
                        contentLayout.setVisibility(View.GONE);
                        mErrorLayout.dismiss();
                        remarkEdit.setFocusable(false);
                        scroll.scrollTo(0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    SelectDialog.OnItemChosenListener urgencyListener = new SelectDialog.OnItemChosenListener() {
        @Override
        public void onItemChosen(SelectDialog dialog, int position) {
            dialog.dismiss();
            selectedUrgencyIndex = position;
            urgencyView.setText(urgencyOptions.get(position).getText());
            selectedUrgency = urgencyOptions.get(position).getText();
        }
    };
    SelectDialog.OnItemChosenListener typeListener = new SelectDialog.OnItemChosenListener() {
        @Override
        public void onItemChosen(SelectDialog dialog, int position) {
            dialog.dismiss();
            selectedTypeIndex = position;
            typeView.setText(typeOptions.get(position).getText());
            selectedConsultType = typeOptions.get(position).getText();
        }
    };

    /**
     * Several views share one target each: default_name and patient_select both open the patient
     * search (code 1), and hospital and doctor_select both open the doctor search (code 2).
     */
    @OnClick({R.id.tv_resident_his, R.id.btn, R.id.urgency, R.id.type, R.id.toggleButton, R.id.default_name, R.id.hospital, R.id.apply_time, R.id.start_time, R.id.end_time, R.id.visit_time, R.id.patient_select, R.id.doctor_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // The submit button only shows the paid_login string from resources; submitApply
                // is not called from here.
                ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.paid_login));
                break;
            case R.id.urgency:
                remarkEdit.setCursorVisible(false);
                // Cleared first so repeated clicks do not pile up entries. The list always holds
                // two options, at positions 0 and 1.
                urgencyOptions.clear();
                WorkStationDepartmentsBean urgencyBean = new WorkStationDepartmentsBean();
                urgencyBean.setText("普通会诊");
                WorkStationDepartmentsBean urgencyBean2 = new WorkStationDepartmentsBean();
                urgencyBean2.setText("紧急会诊");
                urgencyOptions.add(urgencyBean);
                urgencyOptions.add(urgencyBean2);
                showUrgencyDialog();
                break;
            case R.id.type:
                remarkEdit.setCursorVisible(false);
                // Rebuilt with three options at positions 0 to 2, matching the position
                // typeListener receives.
                typeOptions.clear();
                WorkStationDepartmentsBean typeBean = new WorkStationDepartmentsBean();
                typeBean.setText("医生会诊");
                WorkStationDepartmentsBean typeBean2 = new WorkStationDepartmentsBean();
                typeBean2.setText("科室会诊");
                WorkStationDepartmentsBean typeBean3 = new WorkStationDepartmentsBean();
                typeBean3.setText("院外会诊");
                typeOptions.add(typeBean);
                typeOptions.add(typeBean2);
                typeOptions.add(typeBean3);
                showTypeDialog();
                break;
            case R.id.toggleButton:
                remarkEdit.setCursorVisible(false);
                // The ToggleButton has already flipped by the time the click arrives, so isChecked
                // gives the new state.
                if (toggleButton.isChecked()) {
                    toggleValue = "1";
                } else {
                    toggleValue = "0";
                }
                break;
            case R.id.default_name:
            case R.id.patient_select:
                remarkEdit.setCursorVisible(false);
                Intent selectIntent = new Intent(activity, SearchApplyConsultationActivity.class);
                startActivityForResult(selectIntent, 1);
                break;
            case R.id.hospital:
            case R.id.doctor_select:
                remarkEdit.setCursorVisible(false);
                Intent selectIntent2 = new Intent(activity, SearchApplyConsultationDoctorActivity.class);
                startActivityForResult(selectIntent2, 2);
                break;
            case R.id.apply_time:
                remarkEdit.setCursorVisible(false);
                // The picker's text gets ":00" appended as seconds. Passing null leaves the
                // picker's starting value to LoadingDialog.
                timePicker.showDateTimePicker(null, activity, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        applyTimeView.setText(time + ":00");
                    }
                });
                break;
            case R.id.start_time:
                remarkEdit.setCursorVisible(false);
                timePicker.showDateTimePicker(null, activity, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        startTimeView.setText(time + ":00");
                    }
                });
                break;
            case R.id.end_time:
                remarkEdit.setCursorVisible(false);
                timePicker.showDateTimePicker(null, activity, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        endTimeView.setText(time + ":00");
                    }
                });
                break;
            case R.id.visit_time:
                remarkEdit.setCursorVisible(false);
                timePicker.showDateTimePicker(null, activity, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        visitTimeView.setText(time + ":00");
                    }
                });
                break;
            case R.id.tv_resident_his:
                // Uses the first bean's own inpatientNo, not the inpatientNo field. Nothing opens
                // when the list is empty or that number is empty.
                if (workstationBeans != null && workstationBeans.size() > 0) {
                    ResidentWorkstationBean bean = workstationBeans.get(0);
                    if (bean != null) {
                        String inpatientNo = bean.getInpatientNo();
                        String patientName = bean.getPatientName();
                        String reportSexName = bean.getReportSexName();
                        int reportAge = bean.getReportAge();
                        String reportAgeunit = bean.getReportAgeunit();
                        String deptName = bean.getDeptName();
                        if (!TextUtils.isEmpty(inpatientNo)) {
                            Intent intent = new Intent(activity, ResidentHistoricalConsultationActivity.class);
                            intent.putExtra("inpatientNo", inpatientNo);
                            intent.putExtra("patientName", patientName);
                            intent.putExtra("reportSexName", reportSexName);
                            intent.putExtra("reportAge", reportAge);
                            intent.putExtra("reportAgeunit", reportAgeunit);
                            intent.putExtra("deptName", deptName);
                            // NEW_TASK lets the start go through even though activity is only a
                            // Context reference here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so the next initData re-reads the arguments and rebuilds the
        // list.
        initialized = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() also needs the fragment added, not hidden and attached to a window, so a
        // hint set before the view exists does not load data.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }

    /**
     * 写入住院号和患者列表 JSON。
     */
    public void setPatientArgs(String inpatientNo, String beansJson) {
        // Only stores the values, with no rebinding; call reloadPatient to refresh a view that
        // already exists.
        this.inpatientNo = inpatientNo;
        this.beansJson = beansJson;
    }

    /**
     * 更新参数并重新绑定患者信息。
     */
    public void reloadPatient(String inpatientNo, String beansJson) {
        setPatientArgs(inpatientNo, beansJson);
        // Writes straight into the header views, so call it only while the view is bound.
        bindPatientInfo();
    }

}
