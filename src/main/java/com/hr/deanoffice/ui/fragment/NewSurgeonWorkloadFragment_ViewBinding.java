/*
 * Binds NewSurgeonWorkloadFragment's four layout fields to their views by id and nulls them on
 * unbind. A missing view or a view of the wrong type fails during construction, and unbind can run
 * only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewSurgeonWorkloadFragment_ViewBinding implements Unbinder {
  private NewSurgeonWorkloadFragment target;

  /**
   * The source view must contain all four ids for construction to succeed.
   */
  public NewSurgeonWorkloadFragment_ViewBinding(NewSurgeonWorkloadFragment target, View source) {
    this.target = target;

    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.ryList1 = Utils.findRequiredViewAsType(source, R.id.ry_list_1, "field 'ryList1'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_No_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so any later unbind
    // throws.
    NewSurgeonWorkloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.ryList1 = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
