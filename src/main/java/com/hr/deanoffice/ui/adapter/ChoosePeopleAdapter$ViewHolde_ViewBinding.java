/*
 * Attaches the three text views of a ChoosePeopleAdapter.ViewHolde to the views with matching ids
 * in the row layout, and nulls them again in unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ChoosePeopleAdapter$ViewHolde_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and a null value marks the binding as cleared.
   */
  private ChoosePeopleAdapter.ViewHolde target;

  @UiThread
  public ChoosePeopleAdapter$ViewHolde_ViewBinding(ChoosePeopleAdapter.ViewHolde target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type under it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePeopleAdapter.ViewHolde target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;
    target.tvDept = null;
  }
}
