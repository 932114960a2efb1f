/*
 * Binds the six text views of one list row to the fields of the adapter's row holder by resource
 * id, and nulls them again in `unbind`.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XMWaitAuditAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Non-null until `unbind`. A null value marks the bindings as cleared.
   */
  private XMWaitAuditAdapter.ViewHolderList holder;

  public XMWaitAuditAdapter$ViewHolderList_ViewBinding(XMWaitAuditAdapter.ViewHolderList holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with its description string if the row layout lacks that id.
    holder.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    holder.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    holder.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    holder.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    holder.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    holder.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
  }

  @Override
  public void unbind() {
    XMWaitAuditAdapter.ViewHolderList holder = this.holder;
    // A second `unbind` throws here, because the first call already set `holder` to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvOne = null;
    holder.tvTwo = null;
    holder.tvThree = null;
    holder.tvFour = null;
    holder.tvFive = null;
    holder.tvSix = null;
  }
}
