/*
 * Finds the name text and the divider view of a service mode row by id and stores them in the row
 * holder; unbind sets both back to null and throws if already cleared. The divider is looked up as
 * a plain View, so any view type with that id is accepted.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIServiceModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XIServiceModeAdapter.ViewHolder target;

  public XIServiceModeAdapter$ViewHolder_ViewBinding(XIServiceModeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    XIServiceModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.view = null;
  }
}
