/*
 * Binds the twelve views of one follow-up record row to the adapter's ViewHolder fields by ID, and
 * clears them again in unbind(). Each lookup uses findRequiredViewAsType, which throws
 * IllegalStateException naming the field if the row layout lacks the ID or the view has a
 * different type. No listeners are attached here; the adapter sets them on each bind.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XDFollowVisitRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XDFollowVisitRecordAdapter.ViewHolder target;

  public XDFollowVisitRecordAdapter$ViewHolder_ViewBinding(
      XDFollowVisitRecordAdapter.ViewHolder target, View source) {
    // Holding the target lets unbind() null exactly the fields set here.
    this.target = target;

    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvRecordTypeName = Utils.findRequiredViewAsType(source, R.id.tv_record_type_name, "field 'tvRecordTypeName'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSexName = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex_name, "field 'tvPatientSexName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvFollowupTime = Utils.findRequiredViewAsType(source, R.id.tv_followup_time, "field 'tvFollowupTime'", TextView.class);
    target.ivDialogue = Utils.findRequiredViewAsType(source, R.id.iv_dialogue, "field 'ivDialogue'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.fl_checkbox = Utils.findRequiredViewAsType(source, R.id.fl_checkbox, "field 'fl_checkbox'", FrameLayout.class);
    target.item_checkbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'item_checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    XDFollowVisitRecordAdapter.ViewHolder target = this.target;
    // unbind() nulls this.target first, so a second call finds null and throws rather than
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordName = null;
    target.tvRecordTypeName = null;
    target.tvPatientName = null;
    target.tvPatientSexName = null;
    target.tvPatientAge = null;
    target.tvFollowupTime = null;
    target.ivDialogue = null;
    target.llItem = null;
    target.tvCompile = null;
    target.tvQuestion = null;
    target.fl_checkbox = null;
    target.item_checkbox = null;
  }
}
