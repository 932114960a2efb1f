/*
 * Looks up the row container and name label inside one template list item and stores them on its
 * view holder. `unbind` nulls both fields and throws if it is called again.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOBLTemplateAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XOBLTemplateAdapter.ViewHolderList target;

  public XOBLTemplateAdapter$ViewHolderList_ViewBinding(XOBLTemplateAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks `rl_item` or it is not a `RelativeLayout`.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    XOBLTemplateAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvName = null;
  }
}
