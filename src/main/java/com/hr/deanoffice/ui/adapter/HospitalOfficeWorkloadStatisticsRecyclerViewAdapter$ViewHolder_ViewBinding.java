/*
 * Connects an office workload row holder to its row layout. The constructor finds five views by id
 * in the given row view and assigns them to the holder, and unbind sets those fields back to null.
 * Every lookup is required, so a missing id or a mismatched view class throws during construction.
 * Because the target is nulled before the fields, calling unbind a second time throws rather than
 * running again.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hr.deanoffice.R;

public class HospitalOfficeWorkloadStatisticsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalOfficeWorkloadStatisticsRecyclerViewAdapter.ViewHolder target;

  public HospitalOfficeWorkloadStatisticsRecyclerViewAdapter$ViewHolder_ViewBinding(
      HospitalOfficeWorkloadStatisticsRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumValue = Utils.findRequiredViewAsType(source, R.id.tv_num_value, "field 'tvNumValue'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The progress view is looked up as a DonutProgress, so the layout must use that class for
    // this id.
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    HospitalOfficeWorkloadStatisticsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvName = null;
    target.tvNumValue = null;
    target.tvValue = null;
    target.donutProgress = null;
  }
}
