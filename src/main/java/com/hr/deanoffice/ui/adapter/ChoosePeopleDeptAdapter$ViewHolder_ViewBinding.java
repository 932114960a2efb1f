/*
 * Attaches the department row's name and select text views, its nested RecyclerView and its two
 * layouts to a ChoosePeopleDeptAdapter.ViewHolder by view id, and nulls them again in unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ChoosePeopleDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a repeated unbind is detected.
   */
  private ChoosePeopleDeptAdapter.ViewHolder target;

  @UiThread
  public ChoosePeopleDeptAdapter$ViewHolder_ViewBinding(ChoosePeopleDeptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated row lacks the id or holds a different view class under
    // it.
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.llDept = Utils.findRequiredViewAsType(source, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePeopleDeptAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDept = null;
    target.tvSelect = null;
    target.ry = null;
    target.llDept = null;
    target.rlRoot = null;
  }
}
