/*
 * ButterKnife binding for the adapter's row holder: it finds rl_item, tv_one and tv_name in the
 * inflated row and assigns them to the holder's fields. unbind nulls those fields.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XODoctorCFTemplateAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XODoctorCFTemplateAdapter.ViewHolderList target;

  public XODoctorCFTemplateAdapter$ViewHolderList_ViewBinding(
      XODoctorCFTemplateAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    XODoctorCFTemplateAdapter.ViewHolderList target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvOne = null;
    target.tvName = null;
  }
}
