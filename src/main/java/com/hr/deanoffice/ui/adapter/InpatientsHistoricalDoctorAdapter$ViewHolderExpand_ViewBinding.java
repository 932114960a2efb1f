/*
 * Binds and releases the eight drug-detail TextViews of an
 * InpatientsHistoricalDoctorAdapter.ViewHolderExpand. The constructor looks up each id under the
 * row's root view and stores the view in the matching holder field. unbind later drops the holder
 * reference and nulls those same fields, so the holder stops holding the row's views. The binding
 * must exist before unbind is called, and unbind works only once.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsHistoricalDoctorAdapter$ViewHolderExpand_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. The first unbind sets it to null, and that is how a
   * repeated call is detected.
   */
  private InpatientsHistoricalDoctorAdapter.ViewHolderExpand target;

  public InpatientsHistoricalDoctorAdapter$ViewHolderExpand_ViewBinding(
      InpatientsHistoricalDoctorAdapter.ViewHolderExpand target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view is not a TextView. A layout missing any of these eight ids therefore
    // cannot yield a half-bound holder.
    target.tvResidentHistoricalDrugName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_name, "field 'tvResidentHistoricalDrugName'", TextView.class);
    target.tvResidentHistoricalDrugContent = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_content, "field 'tvResidentHistoricalDrugContent'", TextView.class);
    target.tvResidentHistoricalDrugTotal = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_total, "field 'tvResidentHistoricalDrugTotal'", TextView.class);
    target.tvResidentHistoricalDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_unit, "field 'tvResidentHistoricalDrugUnit'", TextView.class);
    target.tvResidentHistoricalDrugEachDose = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_each_dose, "field 'tvResidentHistoricalDrugEachDose'", TextView.class);
    target.tvResidentHistoricalDrugEachDoseUnit = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_each_dose_unit, "field 'tvResidentHistoricalDrugEachDoseUnit'", TextView.class);
    target.tvResidentHistoricalDrugFrequencyCoding = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_frequency_coding, "field 'tvResidentHistoricalDrugFrequencyCoding'", TextView.class);
    target.tvResidentHistoricalDrugUsage = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_usage, "field 'tvResidentHistoricalDrugUsage'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatientsHistoricalDoctorAdapter.ViewHolderExpand target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResidentHistoricalDrugName = null;
    target.tvResidentHistoricalDrugContent = null;
    target.tvResidentHistoricalDrugTotal = null;
    target.tvResidentHistoricalDrugUnit = null;
    target.tvResidentHistoricalDrugEachDose = null;
    target.tvResidentHistoricalDrugEachDoseUnit = null;
    target.tvResidentHistoricalDrugFrequencyCoding = null;
    target.tvResidentHistoricalDrugUsage = null;
  }
}
