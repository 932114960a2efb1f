/*
 * Shows one follow-up patient's details, taken from a serialized bean in the launching intent, and
 * opens related screens from its buttons. init() fills the header labels, then fills and reveals
 * either the outpatient section or the inpatient section, depending on the bean's patient type
 * code. It keeps the bean, the visit number and the type code in fields. onViewClicked reads those
 * fields to build intents for the examination, check, medical advice and plan-building activities.
 * The view fields are filled by the generated binding class.
 */
package com.hr.deanoffice.ui.followup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUPatientMsgBean;
import com.hr.deanoffice.parent.base.BaseActivity;

public class FUPatientMsgDetailActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_fu_patient_msg_detail;
  }

  @BindView(R.id.common_title_tv)
  TextView commonTitleTv;

  @BindView(R.id.fupm_name_sex_age)
  TextView fupmNameSexAge;

  @BindView(R.id.fupm_phone)
  TextView fupmPhone;

  @BindView(R.id.fupm_id_card_code)
  TextView fupmIdCardCode;

  @BindView(R.id.fupm_home_address)
  TextView fupmHomeAddress;

  @BindView(R.id.fupm_mz)
  TextView fupmMz;

  @BindView(R.id.fupm_mz_visit_card)
  TextView fupmMzVisitCard;

  @BindView(R.id.fupm_mz_no)
  TextView fupmMzNo;

  @BindView(R.id.fupm_mz_order_dept)
  TextView fupmMzOrderDept;

  @BindView(R.id.fupm_mz_order_doctor)
  TextView fupmMzOrderDoctor;

  @BindView(R.id.fupm_mz_order_time)
  TextView fupmMzOrderTime;

  @BindView(R.id.fupm_mz_diagnose_time)
  TextView fupmMzDiagnoseTime;

  @BindView(R.id.fupm_mz_ll)
  LinearLayout fupmMzLl;

  @BindView(R.id.fupm_inpatient)
  TextView fupmInpatient;

  @BindView(R.id.fupm_ip_visit_card)
  TextView fupmIpVisitCard;

  @BindView(R.id.fupm_ip_water_no)
  TextView fupmIpWaterNo;

  @BindView(R.id.fupm_ip_dept)
  TextView fupmIpDept;

  @BindView(R.id.fupm_ip_doctor)
  TextView fupmIpDoctor;

  @BindView(R.id.fupm_ip_in_time)
  TextView fupmIpInTime;

  @BindView(R.id.fupm_ip_out_time)
  TextView fupmIpOutTime;

  @BindView(R.id.fupm_inpatient_ll)
  LinearLayout fupmInpatientLl;


  /**
   * All three fields are set in init() and read only by onViewClicked. A click handled before
   * init() would forward nulls.
   */
  private FUPatientMsgBean msgBean;
  private String inpatientNo;
  private String patientTypeCode;

  @Override
  protected void init() {
    commonTitleTv.setText("患者信息");
    // Precondition: the intent must carry a FUPatientMsgBean under this key, because every later
    // line dereferences it. The same bean object is later passed on to the plan builder.
    msgBean = (FUPatientMsgBean) getIntent().getSerializableExtra("fu_patient_msg_bean");
    // Name, sex and age are joined with two spaces each. For example, "A", "M" and "30" become "A
    // M  30".
    fupmNameSexAge.setText(msgBean.getPATIENTNAME() + "  " + msgBean.getREPORTSEXNAME() + "  " + msgBean.getAGE());
    // A null or empty phone hides the label with INVISIBLE rather than GONE, so the label still
    // takes up its space and the rows below keep their positions.
    if (TextUtils.isEmpty(msgBean.getHOME_TEL())) {
      fupmPhone.setVisibility(View.INVISIBLE);
    } else {
      fupmPhone.setText(msgBean.getHOME_TEL());
    }
    fupmIdCardCode.setText("身份证号： " + msgBean.getIDENNO());
    fupmHomeAddress.setText("家庭地址： " + msgBean.getHOME());
    // This one value is labelled as the outpatient number in the first section and as the
    // inpatient serial number in the second. It is also the key sent to every detail screen.
    inpatientNo = msgBean.getINPATIENTNO();
    patientTypeCode = msgBean.getPATIENTTYPE_CODE();
    // Only one of the two sections is made visible here. For codes matching neither branch, no
    // section's visibility changes. Both branches read the same INDATE and OUTDATE fields and only
    // label them differently, for example as registration time versus admission time.
    if ("1".endsWith(patientTypeCode)) {
      fupmMzLl.setVisibility(View.VISIBLE);
      fupmMz.setText("门诊类");
      fupmMzVisitCard.setText("就诊卡号: " + msgBean.getIDCARDNO());
      fupmMzNo.setText("门诊号: " + inpatientNo);
      fupmMzOrderDept.setText("挂号科室: " + msgBean.getDEPTNAME());
      fupmMzOrderDoctor.setText("看诊医生: " + msgBean.getCHARGEDOCNAME());
      fupmMzOrderTime.setText("挂号时间: " + msgBean.getINDATE());

      fupmMzDiagnoseTime.setText("看诊时间: " + msgBean.getOUTDATE());
    } else if ("2".endsWith(patientTypeCode)) {
      fupmInpatientLl.setVisibility(View.VISIBLE);
      fupmInpatient.setText("住院类");
      fupmIpVisitCard.setText("就诊卡号: " + msgBean.getIDCARDNO());
      fupmIpWaterNo.setText("住院流水号: " + inpatientNo);
      fupmIpDept.setText("住院科室: " + msgBean.getDEPTNAME());
      fupmIpDoctor.setText("主治医师: " + msgBean.getCHARGEDOCNAME());
      fupmIpInTime.setText("入院时间: " + msgBean.getINDATE());

      fupmIpOutTime.setText("出院时间: " + msgBean.getOUTDATE());
    }
  }

  /**
   * The examination and check screens receive only the visit number. Medical advice also receives
   * the type code, since the number means different things for the two visit types. Plan building
   * receives the whole bean.
   */
  @OnClick({R.id.title_back, R.id.exminie_msg_btn, R.id.check_msg_btn, R.id.medical_advice_btn, R.id.build_plan_order_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.exminie_msg_btn:
        Intent intent = new Intent(this, FUExamineMsgActivity.class);
        intent.putExtra("follow_up_inpatient_no", inpatientNo);
        startActivity(intent);
        break;
      case R.id.check_msg_btn:
        Intent intent1 = new Intent(this, FUCheckMsgActivity.class);
        intent1.putExtra("follow_up_inpatient_no", inpatientNo);
        startActivity(intent1);
        break;
      case R.id.medical_advice_btn:
        Intent intent2 = new Intent(this, FUMedicalAdviceActivity.class);
        intent2.putExtra("follow_up_inpatient_no", inpatientNo);
        intent2.putExtra("follow_up_patient_type", patientTypeCode);
        startActivity(intent2);
        break;
      case R.id.build_plan_order_btn:
        Intent intent3 = new Intent(this, FUBuildNewPlanActivity.class);
        intent3.putExtra("fu_patient_msg_bean", msgBean);
        startActivity(intent3);
        break;
    }
  }
}
