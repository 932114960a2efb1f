/*
 * Fills ViewHolderList's rlItem and tvName from a row view and nulls them in unbind. A missing id,
 * a wrong view type or a second unbind throws.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XONewCFTemplateAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XONewCFTemplateAdapter.ViewHolderList target;

  public XONewCFTemplateAdapter$ViewHolderList_ViewBinding(XONewCFTemplateAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    XONewCFTemplateAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvName = null;
  }
}
