/*
 * Looks up the icon and name views of an adapter row holder inside its row view and assigns them
 * to the holder's fields; unbind clears them again.
 */
package com.hr.deanoffice.ui.xsmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XsGetLeftDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XsGetLeftDataAdapter.ViewHolder target;

  /**
   * Each lookup finds the id inside source and checks its type, and the quoted field name is used
   * in the error if the view is absent.
   */
  public XsGetLeftDataAdapter$ViewHolder_ViewBinding(XsGetLeftDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    XsGetLeftDataAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
