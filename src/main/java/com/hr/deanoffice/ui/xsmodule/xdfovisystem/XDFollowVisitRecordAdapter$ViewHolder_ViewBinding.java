package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's fields from its row view. Every id is required, so a missing one throws while
 * the holder is being built.
 */
public class XDFollowVisitRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XDFollowVisitRecordAdapter.ViewHolder target;

  /**
   * No click listeners are set here, so unbind() only has to null the fields.
   */
  public XDFollowVisitRecordAdapter$ViewHolder_ViewBinding(
      XDFollowVisitRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRecordName = Utils.findRequiredViewAsType(source, 2131299202, "field 'tvRecordName'", TextView.class);
    target.tvRecordTypeName = Utils.findRequiredViewAsType(source, 2131299203, "field 'tvRecordTypeName'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, 2131299172, "field 'tvPatientName'", TextView.class);
    target.tvPatientSexName = Utils.findRequiredViewAsType(source, 2131299173, "field 'tvPatientSexName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, 2131299170, "field 'tvPatientAge'", TextView.class);
    target.tvFollowupTime = Utils.findRequiredViewAsType(source, 2131299006, "field 'tvFollowupTime'", TextView.class);
    target.ivDialogue = Utils.findRequiredViewAsType(source, 2131297340, "field 'ivDialogue'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, 2131297540, "field 'llItem'", LinearLayout.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, 2131298951, "field 'tvCompile'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, 2131299197, "field 'tvQuestion'", TextView.class);
    target.fl_checkbox = Utils.findRequiredViewAsType(source, 2131297045, "field 'fl_checkbox'", FrameLayout.class);
    target.item_checkbox = Utils.findRequiredViewAsType(source, 2131297305, "field 'item_checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    XDFollowVisitRecordAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of passing silently.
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
