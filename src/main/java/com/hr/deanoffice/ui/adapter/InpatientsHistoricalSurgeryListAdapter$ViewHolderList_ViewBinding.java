/*
 * Binds and releases the surgery-list row holder's top spacer and four TextViews. The constructor
 * resolves each id under the row view, and unbind nulls the same fields.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsHistoricalSurgeryListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills until unbind; it is null afterwards.
   */
  private InpatientsHistoricalSurgeryListAdapter.ViewHolderList target;

  public InpatientsHistoricalSurgeryListAdapter$ViewHolderList_ViewBinding(
      InpatientsHistoricalSurgeryListAdapter.ViewHolderList target, View source) {
    this.target = target;

    // A missing id throws here with the quoted field name. The spacer uses the untyped lookup
    // because the holder declares it as a plain View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvResidentHistoricalName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_name, "field 'tvResidentHistoricalName'", TextView.class);
    target.tvResidentHistoricalDeptName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_name, "field 'tvResidentHistoricalDeptName'", TextView.class);
    target.tvResidentHistoricalApplyName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_apply_name, "field 'tvResidentHistoricalApplyName'", TextView.class);
    target.tvResidentHistoricalTime = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_time, "field 'tvResidentHistoricalTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatientsHistoricalSurgeryListAdapter.ViewHolderList target = this.target;
    // unbind works only once. After target has been cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvResidentHistoricalName = null;
    target.tvResidentHistoricalDeptName = null;
    target.tvResidentHistoricalApplyName = null;
    target.tvResidentHistoricalTime = null;
  }
}
