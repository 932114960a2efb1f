/*
 * Binds the single tvName view of an XGRecordListAdapter row through ButterKnife and nulls it on
 * unbind, which throws if it is called a second time.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XGRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XGRecordListAdapter.ViewHolder target;

  public XGRecordListAdapter$ViewHolder_ViewBinding(XGRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row view lacks tvName or if that view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    XGRecordListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
