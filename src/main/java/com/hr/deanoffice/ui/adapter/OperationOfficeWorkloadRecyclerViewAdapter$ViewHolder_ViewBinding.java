/*
 * Fills the five views of a workload ranking row by id and casts each to its field type; unbind
 * clears them again.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import com.hr.deanoffice.R;

public class OperationOfficeWorkloadRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperationOfficeWorkloadRecyclerViewAdapter.ViewHolder target;

  public OperationOfficeWorkloadRecyclerViewAdapter$ViewHolder_ViewBinding(
      OperationOfficeWorkloadRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result, failing if the view is missing
    // or has another type.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumValue = Utils.findRequiredViewAsType(source, R.id.tv_num_value, "field 'tvNumValue'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    OperationOfficeWorkloadRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes the check above catch any repeated unbind.
    this.target = null;

    target.tvPosition = null;
    target.tvName = null;
    target.tvNumValue = null;
    target.tvValue = null;
    target.donutProgress = null;
  }
}
