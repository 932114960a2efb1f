/*
 * Binds every view field of the long-term medical advice row holder to its child view in an
 * inflated row, and clears those fields again. ButterKnife.bind in the holder's constructor finds
 * this class by its name and runs the constructor, which fills each field from the row view.
 * Later, unbind nulls the same fields and drops the target, so it can run only once per binding.
 * All lookups are required, so the row layout in use must contain every id listed here.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Unbinder for one ViewHolderList: the constructor fills the holder's fields and unbind empties
 * them, using the target it remembers.
 */
public class InpatientsLongMedicalAdviceAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It stays non-null until unbind, and unbind uses that null as
   * its marker that clearing already happened.
   */
  private InpatientsLongMedicalAdviceAdapter.ViewHolderList target;

  /**
   * Must run on the main thread. Each lookup finds the id inside source and casts it to the stated
   * widget class. It throws IllegalStateException naming the quoted field when the id is absent or
   * the view has another type, so a layout missing any of these ids fails at holder creation
   * rather than at bind time.
   */
  @UiThread
  public InpatientsLongMedicalAdviceAdapter$ViewHolderList_ViewBinding(
      InpatientsLongMedicalAdviceAdapter.ViewHolderList target, View source) {
    this.target = target;

    // The quoted field description is only used to build the error message if the lookup fails; it
    // does not affect which view is found.
    target.tvResidentDrugName = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugName, "field 'tvResidentDrugName'", TextView.class);
    target.tvResidentDrugContent = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugContent, "field 'tvResidentDrugContent'", TextView.class);
    target.tvResidentState1 = Utils.findRequiredViewAsType(source, R.id.tvResidentState1, "field 'tvResidentState1'", TextView.class);
    target.tvResidentState2 = Utils.findRequiredViewAsType(source, R.id.tvResidentState2, "field 'tvResidentState2'", TextView.class);
    target.tvResidentState3 = Utils.findRequiredViewAsType(source, R.id.tvResidentState3, "field 'tvResidentState3'", TextView.class);
    target.tvResidentGroupNumber = Utils.findRequiredViewAsType(source, R.id.tvResidentGroupNumber, "field 'tvResidentGroupNumber'", TextView.class);
    target.tvResidentDrugTotal = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugTotal, "field 'tvResidentDrugTotal'", TextView.class);
    target.tvResidentGroupUnit = Utils.findRequiredViewAsType(source, R.id.tvResidentGroupUnit, "field 'tvResidentGroupUnit'", TextView.class);
    target.tvResidentDrugUnit = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugUnit, "field 'tvResidentDrugUnit'", TextView.class);
    target.tvResidentDrugEachDose = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugEachDose, "field 'tvResidentDrugEachDose'", TextView.class);
    target.tvResidentDrugEachDoseUnit = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugEachDoseUnit, "field 'tvResidentDrugEachDoseUnit'", TextView.class);
    target.tvResidentDrugFrequencyCoding = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugFrequencyCoding, "field 'tvResidentDrugFrequencyCoding'", TextView.class);
    target.tvResidentDrugUsage = Utils.findRequiredViewAsType(source, R.id.tvResidentDrugUsage, "field 'tvResidentDrugUsage'", TextView.class);
    target.tvResidentHistoricalDrugFrequencyCoding = Utils.findRequiredViewAsType(source, R.id.tvResidentHistoricalDrugFrequencyCoding, "field 'tvResidentHistoricalDrugFrequencyCoding'", TextView.class);
    target.tvResidentHistoricalDrugUsage = Utils.findRequiredViewAsType(source, R.id.tvResidentHistoricalDrugUsage, "field 'tvResidentHistoricalDrugUsage'", TextView.class);
    target.tvResidentStartTime = Utils.findRequiredViewAsType(source, R.id.tvResidentStartTime, "field 'tvResidentStartTime'", TextView.class);
    target.tvResidentStopTime = Utils.findRequiredViewAsType(source, R.id.tvResidentStopTime, "field 'tvResidentStopTime'", TextView.class);
    target.tvResidentOpenTime = Utils.findRequiredViewAsType(source, R.id.tvResidentOpenTime, "field 'tvResidentOpenTime'", TextView.class);
    target.tvResidentOpenDoctor = Utils.findRequiredViewAsType(source, R.id.tvResidentOpenDoctor, "field 'tvResidentOpenDoctor'", TextView.class);
    target.tvResidentOpenDept = Utils.findRequiredViewAsType(source, R.id.tvResidentOpenDept, "field 'tvResidentOpenDept'", TextView.class);
    target.tvResidentOpenType = Utils.findRequiredViewAsType(source, R.id.tvResidentOpenType, "field 'tvResidentOpenType'", TextView.class);
    target.tvResidentOpenCheck = Utils.findRequiredViewAsType(source, R.id.tvResidentOpenCheck, "field 'tvResidentOpenCheck'", TextView.class);
    target.tvResidentOpenName = Utils.findRequiredViewAsType(source, R.id.tvResidentOpenName, "field 'tvResidentOpenName'", TextView.class);
    target.tvResidentDept = Utils.findRequiredViewAsType(source, R.id.tvResidentDept, "field 'tvResidentDept'", TextView.class);
    target.tvResidentStopName = Utils.findRequiredViewAsType(source, R.id.tvResidentStopName, "field 'tvResidentStopName'", TextView.class);
    target.tvResidentNote = Utils.findRequiredViewAsType(source, R.id.tvResidentNote, "field 'tvResidentNote'", TextView.class);
    // These three views carry the adapter's mode switch: the selection row with its checkbox, and
    // the detail layout shown in view mode.
    target.select_item_rl = Utils.findRequiredViewAsType(source, R.id.select_item_rl, "field 'select_item_rl'", RelativeLayout.class);
    target.select_item_cb = Utils.findRequiredViewAsType(source, R.id.select_item_cb, "field 'select_item_cb'", CheckBox.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so any
    // later call sees null and hits the exception.
    InpatientsLongMedicalAdviceAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps that view tree reachable through these fields.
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
