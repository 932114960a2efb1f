/*
 * Connects each field of the consultation-record list holder to the child view with the matching
 * id inside the inflated item view, and later clears those fields again. The constructor does one
 * lookup per field. ButterKnife's Utils throws an IllegalStateException naming the field when an
 * id is missing or the view has the wrong class, so a layout change shows up as soon as a holder
 * is created. unbind may run once: it drops the target reference first and then nulls the fields.
 */
package com.hr.deanoffice.ui.consultation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;

public class ConsultationRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ConsultationRecordListAdapter.ViewHolder target;

  public ConsultationRecordListAdapter$ViewHolder_ViewBinding(ConsultationRecordListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Taken as a plain View with no cast, so a widget of any class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.workAdd = Utils.findRequiredViewAsType(source, R.id.work_add, "field 'workAdd'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", Custom1LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Custom1LinearLayout.class);
    target.tvApplyDoctor = Utils.findRequiredViewAsType(source, R.id.tv_apply_doctor, "field 'tvApplyDoctor'", Custom1LinearLayout.class);
    target.tvDiseaseSummary1 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary1, "field 'tvDiseaseSummary1'", Custom2LinearLayout.class);
    target.tvDiseaseSummary2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary2, "field 'tvDiseaseSummary2'", Custom2LinearLayout.class);
    target.tvDiseaseSummary3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary3, "field 'tvDiseaseSummary3'", Custom2LinearLayout.class);
    target.tvDiseaseSummary4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary4, "field 'tvDiseaseSummary4'", Custom2LinearLayout.class);
    target.llRootRecord = Utils.findRequiredViewAsType(source, R.id.ll_root_record, "field 'llRootRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationRecordListAdapter.ViewHolder target = this.target;
    // A repeated call finds the reference already cleared and fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.name = null;
    target.workAdd = null;
    target.rlTitle = null;
    target.tvDoctor = null;
    target.tvTime = null;
    target.tvApplyDoctor = null;
    target.tvDiseaseSummary1 = null;
    target.tvDiseaseSummary2 = null;
    target.tvDiseaseSummary3 = null;
    target.tvDiseaseSummary4 = null;
    target.llRootRecord = null;
  }
}
