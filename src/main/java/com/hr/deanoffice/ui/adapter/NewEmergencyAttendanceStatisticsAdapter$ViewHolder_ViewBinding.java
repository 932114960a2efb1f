/*
 * Connects the name text, value text and DonutProgress of
 * NewEmergencyAttendanceStatisticsAdapter.ViewHolder to their views by id in the constructor.
 * unbind clears them again. Because unbind nulls the stored target, a second unbind call throws
 * IllegalStateException.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hr.deanoffice.R;

public class NewEmergencyAttendanceStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewEmergencyAttendanceStatisticsAdapter.ViewHolder target;

  public NewEmergencyAttendanceStatisticsAdapter$ViewHolder_ViewBinding(NewEmergencyAttendanceStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // A missing donut_progress view, or one that is not a DonutProgress, makes this lookup throw.
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    NewEmergencyAttendanceStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.donutProgress = null;
  }
}
