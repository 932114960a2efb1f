/*
 * Connects each view field of ResidentLongMedicalAdviceAdapter.ViewHolderList to the view with the
 * matching id inside one inflated row, and later disconnects it. The constructor does every lookup
 * once, when the holder is created. unbind clears the same fields in the same order and drops the
 * holder reference. Each field filled in the constructor must also be cleared in unbind. Changing
 * a field or id in the holder means changing it here as well.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentLongMedicalAdviceAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills. It stays non-null from construction until the first
   * unbind; unbind uses a null value to detect a second call.
   */
  private ResidentLongMedicalAdviceAdapter.ViewHolderList target;

  /**
   * ButterKnife.bind(this, itemView) in the holder's constructor finds this class from the
   * holder's class name and calls this constructor with the row view as source. Each lookup runs
   * once per holder, not once per bind, so later row updates need no view searches.
   */
  public ResidentLongMedicalAdviceAdapter$ViewHolderList_ViewBinding(
      ResidentLongMedicalAdviceAdapter.ViewHolderList target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // If the view is missing or has another type, it throws and names the quoted field in the
    // message, so a layout lacking any of these ids fails at holder creation.
    target.tvResidentDrugName = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_name, "field 'tvResidentDrugName'", TextView.class);
    target.tvResidentDrugContent = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_content, "field 'tvResidentDrugContent'", TextView.class);
    target.tvResidentState1 = Utils.findRequiredViewAsType(source, R.id.tv_resident_state1, "field 'tvResidentState1'", TextView.class);
    target.tvResidentState2 = Utils.findRequiredViewAsType(source, R.id.tv_resident_state2, "field 'tvResidentState2'", TextView.class);
    target.tvResidentState3 = Utils.findRequiredViewAsType(source, R.id.tv_resident_state3, "field 'tvResidentState3'", TextView.class);
    target.tvResidentGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_resident_group_number, "field 'tvResidentGroupNumber'", TextView.class);
    target.tvResidentDrugTotal = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_total, "field 'tvResidentDrugTotal'", TextView.class);
    target.tvResidentGroupUnit = Utils.findRequiredViewAsType(source, R.id.tv_resident_group_unit, "field 'tvResidentGroupUnit'", TextView.class);
    target.tvResidentDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_unit, "field 'tvResidentDrugUnit'", TextView.class);
    target.tvResidentDrugEachDose = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_each_dose, "field 'tvResidentDrugEachDose'", TextView.class);
    target.tvResidentDrugEachDoseUnit = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_each_dose_unit, "field 'tvResidentDrugEachDoseUnit'", TextView.class);
    target.tvResidentDrugFrequencyCoding = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_frequency_coding, "field 'tvResidentDrugFrequencyCoding'", TextView.class);
    target.tvResidentDrugUsage = Utils.findRequiredViewAsType(source, R.id.tv_resident_drug_usage, "field 'tvResidentDrugUsage'", TextView.class);
    target.tvResidentHistoricalDrugFrequencyCoding = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_frequency_coding, "field 'tvResidentHistoricalDrugFrequencyCoding'", TextView.class);
    target.tvResidentHistoricalDrugUsage = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_usage, "field 'tvResidentHistoricalDrugUsage'", TextView.class);
    target.tvResidentStartTime = Utils.findRequiredViewAsType(source, R.id.tv_resident_start_time, "field 'tvResidentStartTime'", TextView.class);
    target.tvResidentStopTime = Utils.findRequiredViewAsType(source, R.id.tv_resident_stop_time, "field 'tvResidentStopTime'", TextView.class);
    target.tvResidentOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_resident_open_time, "field 'tvResidentOpenTime'", TextView.class);
    target.tvResidentOpenDoctor = Utils.findRequiredViewAsType(source, R.id.tv_resident_open_doctor, "field 'tvResidentOpenDoctor'", TextView.class);
    target.tvResidentOpenDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_open_dept, "field 'tvResidentOpenDept'", TextView.class);
    target.tvResidentOpenType = Utils.findRequiredViewAsType(source, R.id.tv_resident_open_type, "field 'tvResidentOpenType'", TextView.class);
    target.tvResidentOpenCheck = Utils.findRequiredViewAsType(source, R.id.tv_resident_open_check, "field 'tvResidentOpenCheck'", TextView.class);
    target.tvResidentOpenName = Utils.findRequiredViewAsType(source, R.id.tv_resident_open_name, "field 'tvResidentOpenName'", TextView.class);
    target.tvResidentDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_dept, "field 'tvResidentDept'", TextView.class);
    target.tvResidentStopName = Utils.findRequiredViewAsType(source, R.id.tv_resident_stop_name, "field 'tvResidentStopName'", TextView.class);
    target.tvResidentNote = Utils.findRequiredViewAsType(source, R.id.tv_resident_note, "field 'tvResidentNote'", TextView.class);
    // The selection row, its checkbox and the detail block are looked up like the text views. The
    // adapter switches their visibility, so both row layouts the adapter inflates must contain
    // these three ids as well as every TextView id.
    target.select_item_rl = Utils.findRequiredViewAsType(source, R.id.select_item_rl, "field 'select_item_rl'", RelativeLayout.class);
    target.select_item_cb = Utils.findRequiredViewAsType(source, R.id.select_item_cb, "field 'select_item_cb'", CheckBox.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResidentLongMedicalAdviceAdapter.ViewHolderList target = this.target;
    // The target is read into a local and the field is cleared before any holder field is touched.
    // A second call therefore finds null and throws at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order the constructor filled them. Any field added to the
    // constructor needs a matching line here.
    target.tvResidentDrugName = null;
    target.tvResidentDrugContent = null;
    target.tvResidentState1 = null;
    target.tvResidentState2 = null;
    target.tvResidentState3 = null;
    target.tvResidentGroupNumber = null;
    target.tvResidentDrugTotal = null;
    target.tvResidentGroupUnit = null;
    target.tvResidentDrugUnit = null;
    target.tvResidentDrugEachDose = null;
    target.tvResidentDrugEachDoseUnit = null;
    target.tvResidentDrugFrequencyCoding = null;
    target.tvResidentDrugUsage = null;
    target.tvResidentHistoricalDrugFrequencyCoding = null;
    target.tvResidentHistoricalDrugUsage = null;
    target.tvResidentStartTime = null;
    target.tvResidentStopTime = null;
    target.tvResidentOpenTime = null;
    target.tvResidentOpenDoctor = null;
    target.tvResidentOpenDept = null;
    target.tvResidentOpenType = null;
    target.tvResidentOpenCheck = null;
    target.tvResidentOpenName = null;
    target.tvResidentDept = null;
    target.tvResidentStopName = null;
    target.tvResidentNote = null;
    target.select_item_rl = null;
    target.select_item_cb = null;
    target.ll_view = null;
  }
}
