/*
 * Drives a consultation-request form inside a DiagnoseWsActivity. initView fills the date,
 * applicant and department from the logged-in user. onClick opens option dialogs, date-time
 * pickers and search screens for each field, and onActivityResult writes the chosen names and
 * codes back. These handlers share the selection fields, such as the chosen option indexes,
 * urgentFlag, selectedDoctorCode and the two doctor numbers. submitConsultation sends the request
 * behind a loading layout and, on a success reply, resets every field to its start value; in this
 * class it is called only from the error layout's retry handler, while btn only shows the
 * noopenfunction string.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WorkStationDepartmentsBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.request.ApplyConsultationRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationDoctorActivity;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.ui.view.dialog.SelectDialog;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryConsultationActivity;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class ApplyConsultationWSFragment extends BaseFragment {

    /**
     * Each BindView field is set by ApplyConsultationWSFragment_ViewBinding and set back to null
     * by its unbind().
     */
    @BindView(R.id.urgencyText)
    TextView urgencyText;
    @BindView(R.id.consultTypeText)
    TextView consultTypeText;
    @BindView(R.id.urgentToggle)
    ToggleButton urgentToggle;
    @BindView(R.id.deptText)
    TextView deptText;
    @BindView(R.id.userNameText)
    TextView userNameText;
    @BindView(R.id.dateText)
    TextView dateText;
    @BindView(R.id.startTimeText)
    TextView startTimeText;
    @BindView(R.id.endTimeText)
    TextView endTimeText;
    @BindView(R.id.expectTimeText)
    TextView expectTimeText;
    @BindView(R.id.remarkEdit)
    EditText remarkEdit;
    @BindView(R.id.applyDoctorText)
    TextView applyDoctorText;
    @BindView(R.id.assistDoctorText)
    TextView assistDoctorText;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.scroll)
    SmartScrollView scroll;
    @BindView(R.id.loadingLayout)
    LinearLayout loadingLayout;
    @BindView(R.id.mErrorLayout)
    EmptyLayout mErrorLayout;

    /**
     * -1 means nothing has been chosen yet. The value is passed to the next SelectDialog, so that
     * dialog receives the last chosen position.
     */
    private int selectedUrgencyIndex = -1;
    private int selectedConsultTypeIndex = -1;

    /**
     * Rebuilt from fixed labels each time its text view is clicked, so the position a listener
     * receives indexes the list as it was last filled.
     */
    private List<WorkStationDepartmentsBean> urgencyOptions = new ArrayList<>();
    private List<WorkStationDepartmentsBean> consultTypeOptions = new ArrayList<>();
    private String selectedUrgency;
    private String selectedConsultType;

    private String deptName;
    private String userName;
    private String userId;
    private String deptCode;
    private String createTime;

    /**
     * "1" while the urgent toggle is on and "0" when it is off; the success reset sets it back to
     * "1" and checks the toggle at the same time.
     */
    private String urgentFlag = "1";
    private String note = "";
    private String caseNo;
    private String patientNo;
    private String applyType;
    private String urgencyCode;
    private String consultTypeCode;

    private BaseActivity activity;
    private LoadingDialog hourPicker;
    private SimpleDateFormat dateFormat;
    private Date currentDate;

    String initialUserId = "";  //初始申请人code
    /**
     * Starts as the user's department code. It is overwritten by whichever of the department
     * search (request 3) or the applicant search (request 4) returns last, so it can hold either a
     * department code or a person code.
     */
    String selectedDoctorCode = "";
    /**
     * Filled from the "number" extra of requests 1 and 2, and emptied again after a successful
     * submission.
     */
    String applyDoctorNo = "";
    String assistDoctorNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_consultation;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Casts the host to DiagnoseWsActivity, so the fragment can only run inside that activity;
        // the clinic and medical-record numbers are read once here.
        this.caseNo = ((DiagnoseWsActivity) getActivity()).getClinicNo();
        this.patientNo = ((DiagnoseWsActivity) getActivity()).getMedicalRecordId();
        this.selectedUrgency = "";
        this.selectedConsultType = "";
        // this.activity is set in onAttach, which the fragment lifecycle runs before the view is
        // created, so the dialog helper receives a non-null context.
        this.hourPicker = new LoadingDialog(this.activity);
        // The same formatter is reused by the success reset to stamp a fresh time into dateText.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.currentDate = new Date(System.currentTimeMillis());
        // createTime keeps the opening time; the success reset builds a new local string and does
        // not update this field.
        this.createTime = this.dateFormat.format(this.currentDate);
        this.dateText.setText(this.createTime);
        // The user's id, name, department name and department code are read once here; the success
        // reset restores the texts from these cached values.
        this.userId = UserUtils.getUserId();
        this.initialUserId = this.userId;
        this.userName = UserUtils.getUserName();
        this.userNameText.setText(this.userName);
        this.deptName = UserUtils.getDeptName();
        this.deptText.setText(this.deptName);
        this.deptCode = UserUtils.getDeptCode();
        this.selectedDoctorCode = this.deptCode;
        //文本框点击事件
        this.remarkEdit.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // At the start of each touch, this turns the cursor and focus back on. Every other
                // click handler hides the cursor and each reply removes focusability, so without
                // this the remark box could not be edited again.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ApplyConsultationWSFragment.this.remarkEdit.setCursorVisible(true);// 再次点击显示光标
                    ApplyConsultationWSFragment.this.remarkEdit.setFocusable(true);
                    ApplyConsultationWSFragment.this.remarkEdit.setFocusableInTouchMode(true);
                }
                // Returning false lets the EditText handle the touch itself as usual.
                return false;
            }
        });
        /**
         * 失败页面重试按钮
         */

        ApplyConsultationWSFragment.this.mErrorLayout.setOnLayoutClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Retry resubmits with the current userId, deptCode and applyType fields,
                        // then hides the error layout while the request runs.
                        ApplyConsultationWSFragment.this.submitConsultation(
                                ApplyConsultationWSFragment.this.userId,
                                ApplyConsultationWSFragment.this.deptCode,
                                ApplyConsultationWSFragment.this.applyType);
                        ApplyConsultationWSFragment.this.mErrorLayout.dismiss();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchApplyConsultationActivity answers with result code 1 (request 1 for applyDoctorText,
        // 3 for deptText), SearchApplyConsultationDoctorActivity with 2 (request 4 for
        // userNameText, 2 for assistDoctorText). data is read without a
        // null check, so a screen that sets one of these codes must return an Intent carrying
        // "name" and "number".
        if ((requestCode == 1) && (resultCode == 1)) {
            String name = data.getStringExtra("name");
            String number = data.getStringExtra("number");
            this.applyDoctorText.setText(name);
            this.applyDoctorNo = number;//目前只传number

        }
        if ((requestCode == 3) && (resultCode == 1)) {
            this.deptText.setText(data.getStringExtra("name"));
            this.selectedDoctorCode = data.getStringExtra("number");
        }
        if ((requestCode == 4) && (resultCode == 2)) {
            this.userNameText.setText(data.getStringExtra("name"));
            this.selectedDoctorCode = data.getStringExtra("number");
        }
        if ((requestCode == 2) && (resultCode == 2)) {
            String name = data.getStringExtra("name");
            String number = data.getStringExtra("number");
            this.assistDoctorText.setText(name);
            this.assistDoctorNo = number;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must extend BaseActivity; this reference is the Context for
        // dialogs, intents and the request.
        this.activity =
                ((BaseActivity) context);
    }

    /**
     * 提交会诊申请
     */
    private void submitConsultation(String userId, String deptCode, String applyType) {
        // Shown before the request starts; it is hidden again in onError and in both reply
        // branches.
        this.loadingLayout.setVisibility(View.VISIBLE);
        ApplyConsultationRequest request =
                new ApplyConsultationRequest(this.activity, userId, deptCode, applyType) {
                    @Override
                    public void onError(RequestError error) {
                        // Request failures arrive here instead of at the Action1 below. The error
                        // layout switches to its network-error state, and a click on it runs the
                        // retry handler set in initView.
                        ApplyConsultationWSFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        ApplyConsultationWSFragment.this.loadingLayout.setVisibility(View.GONE);
                    }
                };
        request.execute(
                new Action1<String>() {
                    @Override
                    public void call(String t) {
                        JSONObject resultObject = null;
                        try {
                            resultObject = new JSONObject(t);
                            // optString returns "" for a missing key, so a reply without resCode
                            // takes the failure branch instead of throwing.
                            String resCode = resultObject.optString("resCode");
                            if (resCode.equals("success")) {
                                ToastUtils.show(resultObject.optString("resMsg"));
                                // Success resets the whole form. The codes and option texts are
                                // cleared, the toggle goes back to checked with flag "1", and
                                // department and applicant are restored from the logged-in user.
                                // dateText gets the current time, and every time field, the remark
                                // and both doctor selections are emptied.
                                ApplyConsultationWSFragment.this.urgencyCode = "";
                                ApplyConsultationWSFragment.this.urgencyText.setText("");
                                ApplyConsultationWSFragment.this.consultTypeCode = "";
                                ApplyConsultationWSFragment.this.consultTypeText.setText("");
                                ApplyConsultationWSFragment.this.urgentToggle.setChecked(true);
                                ApplyConsultationWSFragment.this.urgentFlag = "1";

                                ApplyConsultationWSFragment.this.deptText.setText(
                                        ApplyConsultationWSFragment.this.deptName);
                                ApplyConsultationWSFragment.this.selectedDoctorCode =
                                        ApplyConsultationWSFragment.this.deptCode;

                                ApplyConsultationWSFragment.this.userNameText.setText(
                                        ApplyConsultationWSFragment.this.userName);
                                ApplyConsultationWSFragment.this.selectedDoctorCode =
                                        ApplyConsultationWSFragment.this.userId;

                                Date currentDate = new Date(System.currentTimeMillis());
                                String createTime =
                                        ApplyConsultationWSFragment.this.dateFormat.format(currentDate);
                                ApplyConsultationWSFragment.this.dateText.setText(createTime);

                                ApplyConsultationWSFragment.this.startTimeText.setText("");
                                ApplyConsultationWSFragment.this.endTimeText.setText("");
                                ApplyConsultationWSFragment.this.expectTimeText.setText("");
                                ApplyConsultationWSFragment.this.remarkEdit.setText("");
                                ApplyConsultationWSFragment.this.applyDoctorText.setText("");
                                ApplyConsultationWSFragment.this.applyDoctorNo = "";
                                ApplyConsultationWSFragment.this.assistDoctorText.setText("");
                                ApplyConsultationWSFragment.this.assistDoctorNo = "";
                                // Removing focusability here is what the remark touch listener
                                // undoes on the next touch.
                                ApplyConsultationWSFragment.this.remarkEdit.setFocusable(false);
                                // Both reply branches scroll the form back to the top.
                                ApplyConsultationWSFragment.this.scroll.scrollTo(0, 0);
                                ApplyConsultationWSFragment.this.loadingLayout.setVisibility(View.GONE);
                                ApplyConsultationWSFragment.this.mErrorLayout.dismiss();
                            } else {
                                ToastUtils.show(resultObject.optString("resMsg"));
                                ApplyConsultationWSFragment.this.loadingLayout.setVisibility(View.GONE);
                                ApplyConsultationWSFragment.this.mErrorLayout.dismiss();
                                ApplyConsultationWSFragment.this.remarkEdit.setFocusable(false);
                                ApplyConsultationWSFragment.this.scroll.scrollTo(0, 0);
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON ends here; only the stack trace is
                            // printed, and this path leaves loadingLayout as it is.
                            e.printStackTrace();
                            return;
                        }
                    }
                });
    }

    /**
     * Receives the tapped row, stores its index for the next dialog, and copies that row's label
     * into both urgencyText and selectedUrgency. For example, position 1 selects 紧急会诊, the second
     * label added in onClick.
     */
    SelectDialog.OnItemChosenListener urgencyListener = new SelectDialog.OnItemChosenListener() {
        @Override
        public void onItemChosen(SelectDialog dialog, int position) {
            dialog.dismiss();
            ApplyConsultationWSFragment.this.selectedUrgencyIndex = position;
            ApplyConsultationWSFragment.this.urgencyText.setText(
                    ApplyConsultationWSFragment.this.urgencyOptions.get(position)
                            .getText());
            ApplyConsultationWSFragment.this.selectedUrgency =
                    ApplyConsultationWSFragment.this.urgencyOptions.get(position)
                            .getText();
        }
    };

    private void showUrgencyDialog() {
        // The title is R.string.title_alert_search formatted with the current selection text,
        // which is "" before any choice.
        new SelectDialog(this.activity, this.selectedUrgencyIndex, this.urgencyOptions, this.urgencyListener).setTitle(getString(R.string.title_alert_search, this.selectedUrgency))
                .show();
    }

    /**
     * Same pattern for consultation types; position 2 gives the third label, 院外会诊.
     */
    SelectDialog.OnItemChosenListener consultTypeListener = new SelectDialog.OnItemChosenListener() {
        @Override
        public void onItemChosen(SelectDialog dialog, int position) {
            dialog.dismiss();
            ApplyConsultationWSFragment.this.selectedConsultTypeIndex = position;
            ApplyConsultationWSFragment.this.consultTypeText.setText(
                    ApplyConsultationWSFragment.this.consultTypeOptions.get(position)
                            .getText());
            ApplyConsultationWSFragment.this.selectedConsultType =
                    ApplyConsultationWSFragment.this.consultTypeOptions.get(position)
                            .getText();
        }
    };

    private void showConsultTypeDialog() {
        new SelectDialog(this.activity, this.selectedConsultTypeIndex, this.consultTypeOptions, this.consultTypeListener).setTitle(getString(R.string.title_alert_search, this.selectedConsultType))
                .show();
    }

    /**
     * The generated binding wires every id listed here to this method, which dispatches on the
     * clicked view's id. Each branch except the history link and btn first hides the remark
     * cursor.
     */
    @OnClick({R.id.urgencyText, R.id.consultTypeText, R.id.urgentToggle, R.id.deptText, R.id.userNameText, R.id.dateText, R.id.startTimeText, R.id.endTimeText, R.id.expectTimeText, R.id.applyDoctorText, R.id.assistDoctorText, R.id.commonToolBarNoBackHistoryTv, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.urgencyText:
                this.remarkEdit.setCursorVisible(false);
                // Clearing before adding keeps exactly two entries however often the field is
                // clicked: index 0 is 普通会诊 and index 1 is 紧急会诊.
                this.urgencyOptions.clear();
                WorkStationDepartmentsBean urgencyBean1 = new WorkStationDepartmentsBean();
                urgencyBean1.setText("普通会诊");
                WorkStationDepartmentsBean urgencyBean2 = new WorkStationDepartmentsBean();
                urgencyBean2.setText("紧急会诊");
                this.urgencyOptions.add(urgencyBean1);
                this.urgencyOptions.add(urgencyBean2);
                showUrgencyDialog();
                break;
            case R.id.consultTypeText:
                this.remarkEdit.setCursorVisible(false);
                // The same rebuild for the three consultation types, with indexes 0 to 2 in the
                // order added.
                this.consultTypeOptions.clear();
                WorkStationDepartmentsBean consultTypeBean1 = new WorkStationDepartmentsBean();
                consultTypeBean1.setText("医生会诊");
                WorkStationDepartmentsBean consultTypeBean2 = new WorkStationDepartmentsBean();
                consultTypeBean2.setText("科室会诊");
                WorkStationDepartmentsBean consultTypeBean3 = new WorkStationDepartmentsBean();
                consultTypeBean3.setText("院外会诊");
                this.consultTypeOptions.add(consultTypeBean1);
                this.consultTypeOptions.add(consultTypeBean2);
                this.consultTypeOptions.add(consultTypeBean3);
                showConsultTypeDialog();
                break;
            case R.id.urgentToggle:
                this.remarkEdit.setCursorVisible(false);
                // ToggleButton flips its checked state before the click listener runs, so
                // isChecked() here is the new state.
                if (this.urgentToggle.isChecked()) this.urgentFlag = "1";
                else this.urgentFlag = "0";
                break;
            case R.id.deptText:
                this.remarkEdit.setCursorVisible(false);
                // Request code 3 leads to the deptText branch of onActivityResult.
                startActivityForResult(new Intent(this.activity, SearchApplyConsultationActivity.class),
                        3);
                break;
            case R.id.userNameText:
                this.remarkEdit.setCursorVisible(false);
                // Request code 4 leads to the userNameText branch of onActivityResult.
                startActivityForResult(
                        new Intent(this.activity, SearchApplyConsultationDoctorActivity.class),
                        4);
                break;
            case R.id.dateText:
                this.remarkEdit.setCursorVisible(false);
                // The picked value gets ":00" appended. If the picker returns hours and minutes,
                // such as "09:30", the text becomes "09:30:00", matching the seconds part of the
                // format used at start.
                this.hourPicker.showDateTimePicker(
                        null,
                        this.activity,
                        new Action1<String>() {
                            @Override
                            public void call(String t) {
                                ApplyConsultationWSFragment.this.dateText.setText(t + ":00");
                            }
                        });
                break;
            case R.id.startTimeText:
                this.remarkEdit.setCursorVisible(false);
                // The same picker and ":00" suffix fill startTimeText, and below endTimeText and
                // expectTimeText.
                this.hourPicker.showDateTimePicker(
                        null,
                        this.activity,
                        new Action1<String>() {
                            @Override
                            public void call(String t) {
                                ApplyConsultationWSFragment.this.startTimeText.setText(t + ":00");
                            }
                        });
                break;
            case R.id.endTimeText:
                this.remarkEdit.setCursorVisible(false);
                this.hourPicker.showDateTimePicker(
                        null,
                        this.activity,
                        new Action1<String>() {
                            @Override
                            public void call(String t) {
                                ApplyConsultationWSFragment.this.endTimeText.setText(t + ":00");
                            }
                        });
                break;
            case R.id.expectTimeText:
                this.remarkEdit.setCursorVisible(false);
                this.hourPicker.showDateTimePicker(
                        null,
                        this.activity,
                        new Action1<String>() {
                            @Override
                            public void call(String t) {
                                ApplyConsultationWSFragment.this.expectTimeText.setText(t + ":00");
                            }
                        });
                break;
            case R.id.applyDoctorText:
                this.remarkEdit.setCursorVisible(false);
                // Request code 1 leads to the applyDoctorText branch of onActivityResult.
                startActivityForResult(
                        new Intent(this.activity, SearchApplyConsultationActivity.class),
                        1);
                break;
            case R.id.assistDoctorText:
                this.remarkEdit.setCursorVisible(false);
                // Request code 2 leads to the assistDoctorText branch of onActivityResult.
                startActivityForResult(
                        new Intent(this.activity, SearchApplyConsultationDoctorActivity.class),
                        2);
                break;
            case R.id.commonToolBarNoBackHistoryTv:
                openHistory();
                break;
            case R.id.btn:
                // btn never submits anything; it only shows the noopenfunction string.
                ToastUtils.show(getString(R.string.noopenfunction));
                break;
        }
    }

    /**
     * Opens the consultation history for the current patient, passing the host's medical record id
     * under the key "patientNo". Like initView, it requires a DiagnoseWsActivity host.
     */
    public void openHistory() {
        Intent intent = new Intent(this.activity, HistoryConsultationActivity.class);
        intent.putExtra("patientNo", ((DiagnoseWsActivity) getActivity()).getMedicalRecordId());
        startActivity(intent);
    }
}
