/*
 * Runs a consultation application form. init fills in the current user's name, department and
 * code, and sets the date view to the current time. The user then picks a patient, department,
 * doctor, consultation category and several date-times. Child activities are started with request
 * codes 1 to 4 and their results come back in onActivityResult. SelectDialogs have listeners that
 * write the chosen index and text back into fields. The submit button itself only shows a warning
 * toast. submitApplication is reached from the error layout's retry click, and a success reply
 * resets the form to the defaults captured in init.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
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

public class CMSuspendButtonActivity extends BaseActivity {

    @BindView(R.id.tv_dept)
    TextView deptView;
    @BindView(R.id.tv_doctor_type)
    TextView doctorTypeView;
    @BindView(R.id.tb_type)
    ToggleButton toggleView;
    @BindView(R.id.tv_dept_name)
    TextView deptNameView;
    @BindView(R.id.tv_doctor_name)
    TextView doctorNameView;
    @BindView(R.id.tv_date)
    TextView dateView;
    @BindView(R.id.tv_time_start)
    TextView timeStartView;
    @BindView(R.id.tv_time_end)
    TextView timeEndView;
    @BindView(R.id.tv_time)
    TextView timeView;
    @BindView(R.id.et_remark)
    EditText remarkView;
    @BindView(R.id.tv_search_dept)
    TextView searchDeptView;
    @BindView(R.id.tv_search_doctor)
    TextView searchDoctorView;
    @BindView(R.id.btn_submit)
    Button submitView;
    @BindView(R.id.scroll)
    SmartScrollView scrollView;

    //患者个人信息
    @BindView(R.id.tv_patient_name)
    TextView patientNameView;
    @BindView(R.id.tv_patient_sex)
    TextView sexView;
    @BindView(R.id.tv_patient_age)
    TextView ageView;

    @BindView(R.id.layout_loading)
    LinearLayout loadingLayout;
    @BindView(R.id.layout_error)
    EmptyLayout errorLayout;

    /**
     * Read once in init from UserUtils. It is the user id for the retry request, and after a
     * successful submit it is copied into doctorCode.
     */
    private String userId;
    /**
     * Used here only to show the date-time picker. The one instance created in init serves all
     * four time fields.
     */
    private LoadingDialog timePicker;

    private Date currentDate;
    /**
     * Shared by init and the success handler, so the reset date text uses the same pattern as the
     * initial one.
     */
    private SimpleDateFormat dateFormat;
    private String currentTimeText;
    /**
     * -1 means nothing has been chosen yet. After a choice it holds the position in
     * departmentItems (0 or 1), and it is passed back to the dialog when the dialog reopens.
     */
    private int departmentIndex = -1;
    /**
     * Same rule as departmentIndex, with positions 0 to 2 in doctorTypeItems.
     */
    private int doctorTypeIndex = -1;

    /**
     * Rebuilt on every tv_dept click, so the positions stay fixed and departmentIndex stays
     * meaningful across openings.
     */
    private List<WorkStationDepartmentsBean> departmentItems = new ArrayList<>();
    private List<WorkStationDepartmentsBean> doctorTypeItems = new ArrayList<>();
    /**
     * Captured from UserUtils in init and written back into the name views when a submission
     * succeeds.
     */
    private String defaultDeptName;
    private String defaultDoctorName;
    /**
     * "1" while the toggle is checked and "0" otherwise. It returns to "1", together with the
     * toggle, after a successful submit.
     */
    private String consultType = "1";
    private String selectedTime = "";
    /**
     * Text of the last chosen item, substituted into the dialog title. init sets it to an empty
     * string so the first title gets an empty value rather than null.
     */
    private String selectedDepartment;
    private String selectedDoctorType;
    private String defaultDoctorCode;
    private String selectedDepartmentId;
    private String selectedDoctorTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_consultation;
    }

    String currentUserId = "";
    String doctorCode = "";
    /**
     * Set from the "number" extra of the department search (request code 1) and cleared after a
     * successful submit.
     */
    String deptCode = "";
    /**
     * Set from the "number" extra of the doctor search (request code 2) and cleared after a
     * successful submit.
     */
    String doctorNumber = "";
    private String medicalRecordNo;
    /**
     * Both ids come from the "patient" and "medical" extras of either patient picker (request
     * codes 3 and 4).
     */
    private String patientId;
    private String medicalRecordId;

    @Override
    protected void init() {
        selectedDepartment = "";
        selectedDoctorType = "";

        timePicker = new LoadingDialog(context);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDate = new Date(System.currentTimeMillis());
        currentTimeText = dateFormat.format(currentDate);
        // The date view starts at the current time in the yyyy-MM-dd HH:mm:ss pattern.
        dateView.setText(currentTimeText);
        userId = UserUtils.getUserId();
        currentUserId = userId;
        defaultDoctorName = UserUtils.getUserName();
        doctorNameView.setText(defaultDoctorName);
        defaultDeptName = UserUtils.getDeptName();
        deptNameView.setText(defaultDeptName);
        defaultDoctorCode = UserUtils.getUserCode();
        doctorCode = defaultDoctorCode;

        //按下时才显示光标并允许获取焦点
        remarkView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    remarkView.setCursorVisible(true);
                    remarkView.setFocusable(true);
                    remarkView.setFocusableInTouchMode(true);
                }
                // Returning false leaves the event unconsumed, so the view still gets its normal
                // touch handling after the cursor and focus flags are set.
                return false;
            }
        });
        // Same touch pattern for the sex and age views. The onClick cases hide these cursors again
        // before leaving the form.
        sexView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sexView.setCursorVisible(true);
                    sexView.setFocusable(true);
                    sexView.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        ageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ageView.setCursorVisible(true);
                    ageView.setFocusable(true);
                    ageView.setFocusableInTouchMode(true);
                }
                return false;
            }
        });

        // The retry click resubmits with userId, the default doctor code and medicalRecordNo, then
        // hides the error layout.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplication(userId, defaultDoctorCode, medicalRecordNo);
                errorLayout.dismiss();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Department search: the "name" extra is shown in both department views and "number"
        // becomes deptCode.
        if (requestCode == 1 && resultCode == 1) {
            String deptName = data.getStringExtra("name");
            String deptnumber = data.getStringExtra("number");
            deptNameView.setText(deptName);
            searchDeptView.setText(deptName);
            deptCode = deptnumber;
        }
        // Doctor search: the "name" extra is shown in both doctor views and "number" becomes
        // doctorNumber.
        if (requestCode == 2 && resultCode == 2) {
            String doctorName = data.getStringExtra("name");
            String doctornumber = data.getStringExtra("number");
            doctorNameView.setText(doctorName);
            searchDoctorView.setText(doctorName);
            doctorNumber = doctornumber;
        }

        //门诊---选择申请病人
        if (requestCode == 3 && resultCode == 3) {
            String patientName = data.getStringExtra("name");
            String age = data.getStringExtra("age");
            String sex = data.getStringExtra("sex");

            // The ids stay only in fields, while name, sex and age go straight into the views.
            patientId = data.getStringExtra("patient");
            medicalRecordId = data.getStringExtra("medical");
            patientNameView.setText(patientName);
            sexView.setText(sex);
            ageView.setText(age);
        }

        //住院---选择申请病人
        if (requestCode == 4 && resultCode == 4) {
            String patientName = data.getStringExtra("name");
            String age = data.getStringExtra("age");
            String sex = data.getStringExtra("sex");

            patientId = data.getStringExtra("patient");
            medicalRecordId = data.getStringExtra("medical");
            patientNameView.setText(patientName);
            sexView.setText(sex);
            ageView.setText(age);
        }
    }

    /**
     * A single handler for every listed view, dispatched on the view id. Clicks reach it through
     * the binding's debounced listeners.
     */
    @OnClick({R.id.tv_patient_name, R.id.iv_back, R.id.btn_submit, R.id.tv_dept, R.id.tv_doctor_type,
            R.id.tb_type, R.id.tv_dept_name, R.id.tv_doctor_name, R.id.tv_date,
            R.id.tv_time_start, R.id.tv_time_end, R.id.tv_time,R.id.tv_search_dept,R.id.tv_search_doctor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //点击病人姓名选择病人
            case R.id.tv_patient_name:
                // getPatientType must not return null here, because equals is called on it. "C"
                // opens the outpatient picker with code 3 and "I" the inpatient picker with code
                // 4; any other value only shows a toast.
                String patientType = UserUtils.getPatientType();
                if (patientType.equals("C")) {
                    startActivityForResult(new Intent(context,
                            CMChoiceOutpatientPatientActivity.class), 3);
                } else if (patientType.equals("I")) {
                    startActivityForResult(new Intent(context,
                            CMChoiceInHospitalPatientActivity.class), 4);
                } else {
                    ToastUtils.show("请选择门诊科室或者住院科室");
                }
                break;
            // Shows a warning string only; no request is sent from this case.
            case R.id.btn_submit: {
                ToastUtils.show(context.getResources().getString(R.string.select_doctor_warn));
                break;
            }
            case R.id.tv_search_dept:{
                // Hides the cursors of the three touch-enabled fields before another screen opens.
                // The touch listeners set in init show them again on the next press.
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                startActivityForResult(new Intent(context,
                        SearchApplyConsultationActivity.class), 1);
            }break;
            case R.id.tv_search_doctor:{
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                startActivityForResult(new Intent(context,
                        SearchApplyConsultationDoctorActivity.class), 2);
            }break;
            case R.id.tv_dept:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                // Cleared before adding, so repeated clicks don't grow the list and the two
                // entries always sit at positions 0 and 1.
                departmentItems.clear();
                WorkStationDepartmentsBean general = new WorkStationDepartmentsBean();
                general.setText("普通会诊");
                WorkStationDepartmentsBean urgent = new WorkStationDepartmentsBean();
                urgent.setText("紧急会诊");
                departmentItems.add(general);
                departmentItems.add(urgent);
                showDepartmentDialog();
                break;
            case R.id.tv_doctor_type:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                // The three entries take positions 0 to 2 and are rebuilt the same way on each
                // click.
                doctorTypeItems.clear();
                WorkStationDepartmentsBean doctorConsult = new WorkStationDepartmentsBean();
                doctorConsult.setText("医生会诊");
                WorkStationDepartmentsBean deptConsult = new WorkStationDepartmentsBean();
                deptConsult.setText("科室会诊");
                WorkStationDepartmentsBean hospitalConsult = new WorkStationDepartmentsBean();
                hospitalConsult.setText("院外会诊");
                doctorTypeItems.add(doctorConsult);
                doctorTypeItems.add(deptConsult);
                doctorTypeItems.add(hospitalConsult);
                showDoctorTypeDialog();
                break;
            case R.id.tb_type:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                // A checked toggle gives "1" and returns at once, which has the same effect as the
                // break. An unchecked toggle gives "0".
                if (toggleView.isChecked()) {
                    consultType = "1";
                    return;
                }
                consultType = "0";
                break;
            // Opens the same search with the same request code as tv_search_dept, so both results
            // land in one onActivityResult branch.
            case R.id.tv_dept_name:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                startActivityForResult(new Intent(context,
                        SearchApplyConsultationActivity.class), 1);
                break;
            case R.id.tv_doctor_name:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                startActivityForResult(new Intent(context,
                        SearchApplyConsultationDoctorActivity.class), 2);
                break;
            case R.id.tv_date:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                // Appends ":00" as a seconds field to whatever string the picker passes back. The
                // three time views below use the same picker in the same way.
                timePicker.showDateTimePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        dateView.setText(time + ":00");
                    }
                });
                break;
            case R.id.tv_time_start:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                timePicker.showDateTimePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        timeStartView.setText(time + ":00");
                    }
                });
                break;
            case R.id.tv_time_end:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                timePicker.showDateTimePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        timeEndView.setText(time + ":00");
                    }
                });
                break;
            case R.id.tv_time:
                remarkView.setCursorVisible(false);
                sexView.setCursorVisible(false);
                ageView.setCursorVisible(false);
                timePicker.showDateTimePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String time) {
                        timeView.setText(time + ":00");
                    }
                });
                break;
        }
    }

    /**
     * Shows the loading layout, then sends the request. onError or either reply branch hides the
     * layout again; if parsing the reply throws, the exception is only printed and none of those
     * view updates run.
     */
    private void submitApplication(String userId, String doctorCode, String medicalRecordNo) {
        loadingLayout.setVisibility(View.VISIBLE);
        new ApplyConsultationRequest(context, userId, doctorCode, medicalRecordNo) {
            @Override
            public void onError(RequestError error) {

                // A failed request puts the error layout into its network-error state, whose click
                // resubmits (see init).
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadingLayout.setVisibility(View.GONE);
            }
        }.execute(new Action1<String>() {
            @Override
            public void call(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // optString returns an empty string for a missing key, so a reply without
                    // resCode takes the else branch and only shows resMsg.
                    if (object.optString("resCode").equals("success")) {
                        ToastUtils.show(object.optString("resMsg"));
                        selectedDepartmentId = "";
                        deptView.setText("");
                        selectedDoctorTypeId = "";
                        doctorTypeView.setText("");
                        // Reset after success: the toggle and consultType go back to checked and
                        // "1", the chosen categories, times, remark and search results are
                        // cleared, the names return to the defaults, and the date returns to the
                        // current time.
                        toggleView.setChecked(true);
                        consultType = "1";
                        deptNameView.setText(defaultDeptName);
                        // doctorCode is assigned twice here. The later assignment, from userId, is
                        // the value that remains.
                        CMSuspendButtonActivity.this.doctorCode = defaultDoctorCode;
                        doctorNameView.setText(defaultDoctorName);
                        CMSuspendButtonActivity.this.doctorCode = CMSuspendButtonActivity.this.userId;
                        Date date = new Date(System.currentTimeMillis());
                        String currentTime = dateFormat.format(date);
                        dateView.setText(currentTime);
                        timeStartView.setText("");
                        timeEndView.setText("");
                        timeView.setText("");
                        remarkView.setText("");
                        searchDeptView.setText("");
                        deptCode = "";
                        searchDoctorView.setText("");
                        doctorNumber = "";
                        // Both branches drop focusability from the remark field and scroll back to
                        // the top.
                        remarkView.setFocusable(false);
                        scrollView.scrollTo(0,0);
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.dismiss();
                    }
                    else {
                        ToastUtils.show(object.optString("resMsg"));
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.dismiss();
                        remarkView.setFocusable(false);
                        scrollView.scrollTo(0,0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * departmentIndex hands the dialog the last chosen position, or -1 before any choice. The
     * title is the prompt_select_dept string formatted with the last chosen text.
     */
    private void showDepartmentDialog() {
        SelectDialog dialog = new SelectDialog(context, departmentIndex,
                departmentItems, departmentListener);
        dialog.setTitle(getString(R.string.prompt_select_dept, selectedDepartment)).show();
    }

    SelectDialog.OnItemChosenListener departmentListener = new SelectDialog.OnItemChosenListener() {
        @Override
        public void onItemChosen(SelectDialog dialog, int position) {
            // Dismisses first, then records the position and copies the item's text into the view
            // and into selectedDepartment for the next title.
            dialog.dismiss();
            departmentIndex = position;
            deptView.setText(departmentItems.get(position).getText());
            selectedDepartment = departmentItems.get(position).getText();
        }
    };

    private void showDoctorTypeDialog() {
        SelectDialog dialog = new SelectDialog(context, doctorTypeIndex,
                doctorTypeItems, doctorTypeListener);
        // Reuses the department prompt string for the title, formatted with the last chosen doctor
        // type.
        dialog.setTitle(getString(R.string.prompt_select_dept, selectedDoctorType)).show();
    }

    SelectDialog.OnItemChosenListener doctorTypeListener = new SelectDialog.OnItemChosenListener() {
        @Override
        public void onItemChosen(SelectDialog dialog, int position) {
            // Mirrors departmentListener: it dismisses, then stores the position and the chosen
            // text for both the view and the next title.
            dialog.dismiss();
            doctorTypeIndex = position;
            doctorTypeView.setText(doctorTypeItems.get(position).getText());
            selectedDoctorType = doctorTypeItems.get(position).getText();
        }
    };
}
