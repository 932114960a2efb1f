/*
 * Copies the three views of one list row from the row's root view into a
 * XODoctorBLTemplateAdapter.ViewHolderList, then releases them later. The constructor fills
 * rlItem, tvOne and tvName, and unbind clears them once.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XODoctorBLTemplateAdapter$ViewHolderList_ViewBinding implements Unbinder{
  private XODoctorBLTemplateAdapter.ViewHolderList target;

  public XODoctorBLTemplateAdapter$ViewHolderList_ViewBinding(XODoctorBLTemplateAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the requested
    // type, and the quoted field name goes into the error message.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    XODoctorBLTemplateAdapter.ViewHolderList target = this.target;
    // Any call after the first finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvOne = null;
    target.tvName = null;
  }
}
