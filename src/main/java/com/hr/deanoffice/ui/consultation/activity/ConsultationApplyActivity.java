/*
 * Collects a consultation request and submits it to the server. Tapping a row opens a picker: a
 * doctor list screen (request 257), a date picker, a department search (request 1) and a patient
 * search (request 259) that needs the department code chosen first. onActivityResult copies each
 * answer into the matching row and into deptCode, doctorIds and patient. The bottom button runs
 * submit, which checks eight rows in a fixed order, asks for confirmation, then sends one
 * key-value map through ConsultationSubmitTask and closes the screen when the task's second result
 * string is "0".
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.ConsultationPatientModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.consultation.ConsultationSubmitTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.EmailInternalAddActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * 描述：会诊申请
 */
public class ConsultationApplyActivity extends BaseActivity {

  /**
   * Views injected from the layout by the binding class; they are set to null when that binding is
   * unbound.
   */
  @BindView(R.id.ivBackIv)
  ImageView ivBackIv;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvSelectDept)
  TextView tvSelectDept;
  @BindView(R.id.rlResidentSelect)
  RelativeLayout rlResidentSelect;
  @BindView(R.id.tvDoctor)
  Custom1LinearLayout tvDoctor;
  @BindView(R.id.tvTime)
  Custom1LinearLayout tvTime;
  @BindView(R.id.tvDept)
  Custom1LinearLayout tvDept;
  @BindView(R.id.tvName)
  Custom1LinearLayout tvName;
  @BindView(R.id.tvAge)
  Custom1LinearLayout tvAge;
  @BindView(R.id.tvSex)
  Custom1LinearLayout tvSex;
  @BindView(R.id.tvDiseaseSummary1)
  Custom2LinearLayout tvDiseaseSummary1;
  @BindView(R.id.tvDiseaseSummary2)
  Custom2LinearLayout tvDiseaseSummary2;
  @BindView(R.id.tvDiseaseSummary3)
  Custom2LinearLayout tvDiseaseSummary3;
  @BindView(R.id.tvDiseaseSummary4)
  Custom2LinearLayout tvDiseaseSummary4;
  @BindView(R.id.tvBt)
  TextView tvBt;
  @BindView(R.id.nestedScroll)
  NestedScrollView nestedScroll;


  /**
   * Patient returned by the search screen; stays null until one arrives, and submit then sends
   * empty strings for every patient detail while the name still comes from the row text.
   */
  private ConsultationPatientModel patient;
  /**
   * Current doctor selection, replaced as a whole on each picker result and handed back to the
   * picker on the next open.
   */
  private ArrayList<Child2> selectedDoctors;
  /**
   * Comma-joined names and employee IDs built in the same order from selectedDoctors; both are
   * null until the first doctor result arrives.
   */
  private StringBuffer doctorNames;
  private StringBuffer doctorIds;
  /**
   * Department code and display name from the department search; the code gates the patient search
   * and is sent as consultationDept.
   */
  private String deptCode, deptName;

  @Override
  protected void init() {
    tvTitle.setText(R.string.consultation_apply_title);
    // The resident selector row is hidden on this screen.
    rlResidentSelect.setVisibility(View.GONE);
    tvBt.setText(R.string.consultation_submit_apply);

    // Created here so the doctor click can pass a non-null list to the picker even before any
    // selection.
    selectedDoctors = new ArrayList<>();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_consultation_apply;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results enter this switch; the department search answers with result code 1,
    // which is not RESULT_OK (-1), so it is handled separately below.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 257:
          // The picker returns the whole new selection under "list", so the old one is cleared
          // before copying it in.
          ArrayList<Child2> lists = (ArrayList<Child2>) data.getSerializableExtra("list");
          selectedDoctors.clear();
          selectedDoctors.addAll(lists);
          // Fresh buffers each time, so the text reflects only the latest selection. A separator
          // follows every element except the last: doctors (A, 101) and (B, 102) give "A,B" and
          // "101,102".
          doctorNames = new StringBuffer();
          doctorIds = new StringBuffer();
          if (selectedDoctors != null && selectedDoctors.size() > 0) {
            for (int i = 0; i < selectedDoctors.size(); i++) {
              Child2 doctor = selectedDoctors.get(i);
              if (doctor != null) {
                // A null name or ID becomes an empty string, so both buffers keep one entry per
                // listed doctor.
                String name = StringUtils.nullToEmpty(doctor.getName());
                doctorNames.append(name);

                String docNum = StringUtils.nullToEmpty(doctor.getEmpId());
                doctorIds.append(docNum);

                if (i != selectedDoctors.size() - 1) {
                  doctorNames.append(",");
                  doctorIds.append(",");
                }
              }
            }
          }
          tvDoctor.setCenterText(doctorNames.toString());
          break;

        // The patient search returns the record as a Parcelable under key "1"; name and sex are
        // shown as given, and age is derived from the ID number by ChatHelper.
        case 259:
          if (data != null) {
            patient = data.getParcelableExtra("1");
            if (patient != null) {
              tvName.setCenterText(StringUtils.nullToEmpty(patient.getNAME()));
              tvSex.setCenterText(StringUtils.nullToEmpty(patient.getSEX_NAME()));
              tvAge.setCenterText(ChatHelper.getInstance().getAgeFromIdNo(patient.getIDENNO()));
            }
          }
          break;
      }
    }
    // Only request 1 with result code 1 counts; deptCode is kept for the patient search and the
    // request, while deptName is only displayed.
    if ((requestCode == 1) && (resultCode == 1)) {
      deptName = data.getStringExtra("name");
      deptCode = data.getStringExtra("number");
      tvDept.setCenterText(StringUtils.nullToEmpty(deptName));
    }

  }

  private void submit() {
    // All values are read from the visible rows, so the checks below test what the user sees, not
    // the backing fields.
    String dept = tvDept.getCenterText();
    String time = tvTime.getCenterText();
    String doctor = tvDoctor.getCenterText();
    String name = tvName.getCenterText();
    String disease1 = tvDiseaseSummary1.getCenterText();
    String disease2 = tvDiseaseSummary2.getCenterText();
    String disease3 = tvDiseaseSummary3.getCenterText();
    String disease4 = tvDiseaseSummary4.getCenterText();

    // s and ss are parallel: index i holds a row's text and the prompt shown when that text is
    // empty.
    String[] s = new String[8];
    s[0] = dept;
    s[1] = time;
    s[2] = doctor;
    s[3] = name;
    s[4] = disease1;
    s[5] = disease2;
    s[6] = disease3;
    s[7] = disease4;

    int[] ss = new int[8];
    ss[0] = R.string.consultation_select_dept;
    ss[1] = R.string.consultation_select_time;
    ss[2] = R.string.consultation_select_doctor;
    ss[3] = R.string.consultation_select_patient;
    ss[4] = R.string.consultation_input_summary1;
    ss[5] = R.string.consultation_input_summary2;
    ss[6] = R.string.consultation_input_summary3;
    ss[7] = R.string.consultation_input_summary4;
    // Stops at the first empty row in this order; with department and time both empty, only the
    // department prompt appears.
    for (int i = 0; i < 8; i++) {
      if (TextUtils.isEmpty(s[i])) {
        ToastUtils.show(getString(ss[i]));
        return;
      }
    }

    // Hides any keyboard still open from a summary row before the confirm dialog is shown.
    KeyboardHelper.getInstance().hideKeyboard(context, tvDiseaseSummary1);
    new ConfirmDialog(context, 1).setTitle(context.getString(R.string.consultation_apply_confirm_title)).setMessage(context.getString(R.string.consultation_apply_confirm_message)).onConfirm(new Action0() {
      @Override
      public void call() {
        // Patient details come from the picked record, with "" when it is absent; doctor IDs come
        // from doctorIds while doctor names use the row text, and the department is sent both as
        // code and as shown name.
        LiMap map = new LiMap();
        map.put("clinicCode", patient == null ? "" : StringUtils.nullToEmpty(patient.getCLINIC_CODE()));
        map.put("cardNo", patient == null ? "" : StringUtils.nullToEmpty(patient.getCARD_NO()));
        map.put("name", StringUtils.nullToEmpty(name));
        map.put("idenno", patient == null ? "" : StringUtils.nullToEmpty(patient.getIDENNO()));
        map.put("sexCode", patient == null ? "" : StringUtils.nullToEmpty(patient.getSEX_CODE()));
        map.put("birthday", patient == null ? "" : StringUtils.nullToEmpty(patient.getBIRTHDAY()));
        map.put("relaPhone", patient == null ? "" : StringUtils.nullToEmpty(patient.getRELA_PHONE()));
        map.put("address", patient == null ? "" : StringUtils.nullToEmpty(patient.getADDRESS()));
        // Applicant fields describe the logged-in user as reported by UserUtils.
        map.put("applyDocCode", UserUtils.getUserCode());
        map.put("applyDocName", UserUtils.getUserName());
        map.put("applyDocReglevlCode", UserUtils.getRegLevelCode());
        map.put("applyDocReglevlName", UserUtils.getRegLevelName());
        map.put("specialistsCode", doctorIds == null ? "" : doctorIds.toString());
        map.put("specialistsName", StringUtils.nullToEmpty(doctor));
        map.put("consultationDate", StringUtils.nullToEmpty(time));
        map.put("consultationDept", StringUtils.nullToEmpty(deptCode));
        map.put("consultationDeptName", StringUtils.nullToEmpty(dept));
        // The four summary rows map in order to illness, current diagnosis, treatment and purpose;
        // the diagnosis and scheme keys below are always sent empty from this screen.
        map.put("theIllness", StringUtils.nullToEmpty(disease1));
        map.put("currentDiagnostic", StringUtils.nullToEmpty(disease2));
        map.put("treatmentMeasures", StringUtils.nullToEmpty(disease3));
        map.put("consultationPurposes", StringUtils.nullToEmpty(disease4));
        map.put("mainDiagnostic", "");
        map.put("secondaryDiagnostic", "");
        map.put("treatmentScheme", "");
        new ConsultationSubmitTask(context, map).execute(new Action2<String, String>() {
          @Override
          public void call(String s, String s2) {
            // The result may arrive after the user has left; returning early avoids acting on an
            // activity that is already closing.
            if (context.isFinishing()) {
              return;
            }
            // Only a second result value of "0" closes the screen.
            if (TextUtils.equals(s2, "0")) {
              finish();
            } else if (TextUtils.equals(s, "1")) {

            }
          }
        });
      }
    });
  }

  @OnClick({R.id.ivBackIv, R.id.tvDoctor, R.id.tvTime, R.id.tvDept, R.id.tvName, R.id.tvBt})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBackIv:
        // Back hides the keyboard first, then closes without sending anything.
        KeyboardHelper.getInstance().hideKeyboard(context, tvDiseaseSummary1);
        finish();
        break;
      case R.id.tvDoctor:
        // The current selection travels in a Bundle under "bundle", with a title in "type1" and
        // type 1; the answer comes back as request 257.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("list", selectedDoctors);
        startActivityForResult(new Intent(context, EmailInternalAddActivity.class).putExtra("bundle", mBundle).putExtra("type1", getString(R.string.consultation_select_doctor_title)).putExtra("type", 1), 257);
        break;
      case R.id.tvTime:
        // The chosen date string goes straight into the time row; no backing field holds it.
        ChatHelper.getInstance().showDatePicker(context, new ResultCallback<String>() {
          @Override
          public void onResult(String string) {
            tvTime.setCenterText(StringUtils.nullToEmpty(string));
          }

        });
        break;
      case R.id.tvDept:
        // Answers with result code 1 under request 1, which onActivityResult reads outside the
        // RESULT_OK switch.
        startActivityForResult(new Intent(context, SearchApplyConsultationActivity.class).putExtra("type1", getString(R.string.consultation_search_patient)), 1);
        break;
      case R.id.tvName:
        // The patient search is given deptCode in "type1", so a department must be picked first;
        // otherwise only the prompt is shown.
        if (TextUtils.isEmpty(deptCode)) {
          ToastUtils.show(getString(R.string.consultation_select_dept));
          return;
        }
        startActivityForResult(new Intent(context, ConsultationPatientSearchActivity.class).putExtra("type1", deptCode), 259);
        break;
      case R.id.tvBt:
        submit();
        break;
    }
  }
}
