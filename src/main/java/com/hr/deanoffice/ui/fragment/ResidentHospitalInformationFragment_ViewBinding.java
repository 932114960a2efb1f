/*
 * Connects ResidentHospitalInformationFragment's view fields to the views of its inflated layout,
 * and later disconnects them. The constructor looks up each id in the given root view and writes
 * the result straight into the fragment's package-private fields. unbind nulls those same fields,
 * so the fragment keeps no view references. Construction must come before any use of the fields,
 * and unbind may be called only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentHospitalInformationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ResidentHospitalInformationFragment target;

  /**
   * source is the root view that is searched. Each lookup throws, naming the field, if the id is
   * absent or the view has another type, so a layout missing any of these ids cannot be bound.
   */
  public ResidentHospitalInformationFragment_ViewBinding(
      ResidentHospitalInformationFragment target, View source) {
    this.target = target;

    // Each field annotated with BindView in the fragment is assigned here, by the same id its
    // annotation names. A new view field in the fragment needs a matching line here and one in
    // unbind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.tvResidentHosMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_medical_record_number, "field 'tvResidentHosMedicalRecordNumber'", TextView.class);
    target.tvResidentHosName = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_name, "field 'tvResidentHosName'", TextView.class);
    target.tvResidentHosSex = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_sex, "field 'tvResidentHosSex'", TextView.class);
    target.tvResidentHosAge = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_age, "field 'tvResidentHosAge'", TextView.class);
    target.tvResidentHosAdmissionDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_admission_date, "field 'tvResidentHosAdmissionDate'", TextView.class);
    target.tvResidentHosStatus = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_status, "field 'tvResidentHosStatus'", TextView.class);
    target.tvResidentHosDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_dept, "field 'tvResidentHosDept'", TextView.class);
    target.tvResidentHosBedNum = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_bed_num, "field 'tvResidentHosBedNum'", TextView.class);
    target.tvResidentHosNursingLevel = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_nursing_level, "field 'tvResidentHosNursingLevel'", TextView.class);
    target.tvResidentHosResidentDoctor = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_resident_doctor, "field 'tvResidentHosResidentDoctor'", TextView.class);
    target.tvResidentHosZhuDoctor = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_zhu_doctor, "field 'tvResidentHosZhuDoctor'", TextView.class);
    target.tvResidentHosDirectorDoctor = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_director_doctor, "field 'tvResidentHosDirectorDoctor'", TextView.class);
    target.tvResidentHosResponsibleNurse = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_responsible_nurse, "field 'tvResidentHosResponsibleNurse'", TextView.class);
    target.tvResidentHosAllergyHistory = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_allergy_history, "field 'tvResidentHosAllergyHistory'", TextView.class);
    target.tvResidentHosPrepayment = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_prepayment, "field 'tvResidentHosPrepayment'", TextView.class);
    target.tvResidentHosSelfPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_self_paid_amount, "field 'tvResidentHosSelfPaidAmount'", TextView.class);
    target.tvResidentHosMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_money_total, "field 'tvResidentHosMoneyTotal'", TextView.class);
    target.tvResidentHosBalance = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_balance, "field 'tvResidentHosBalance'", TextView.class);
    target.tvResidentHosDailyQuota = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_daily_quota, "field 'tvResidentHosDailyQuota'", TextView.class);
    target.tvResidentHosDailyQuotaTotal = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_daily_quota_total, "field 'tvResidentHosDailyQuotaTotal'", TextView.class);
    target.tvResidentHosPublicPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_public_pay_amount, "field 'tvResidentHosPublicPayAmount'", TextView.class);
  }

  /**
   * Afterwards every bound field of the fragment is null. Any call that touches them, such as
   * bindPatientInfo, must wait until the view is bound again.
   */
  @Override
  public void unbind() {
    ResidentHospitalInformationFragment target = this.target;
    // A second call throws instead of doing nothing, which brings unbalanced bind and unbind calls
    // to light.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields are, so this object keeps no reference to the fragment
    // afterwards.
    this.target = null;

    // Nulls exactly the set of fields the constructor assigned, in the same order.
    target.ivBack = null;
    target.nestedScroll = null;
    target.tvResidentHosMedicalRecordNumber = null;
    target.tvResidentHosName = null;
    target.tvResidentHosSex = null;
    target.tvResidentHosAge = null;
    target.tvResidentHosAdmissionDate = null;
    target.tvResidentHosStatus = null;
    target.tvResidentHosDept = null;
    target.tvResidentHosBedNum = null;
    target.tvResidentHosNursingLevel = null;
    target.tvResidentHosResidentDoctor = null;
    target.tvResidentHosZhuDoctor = null;
    target.tvResidentHosDirectorDoctor = null;
    target.tvResidentHosResponsibleNurse = null;
    target.tvResidentHosAllergyHistory = null;
    target.tvResidentHosPrepayment = null;
    target.tvResidentHosSelfPaidAmount = null;
    target.tvResidentHosMoneyTotal = null;
    target.tvResidentHosBalance = null;
    target.tvResidentHosDailyQuota = null;
    target.tvResidentHosDailyQuotaTotal = null;
    target.tvResidentHosPublicPayAmount = null;
  }
}
