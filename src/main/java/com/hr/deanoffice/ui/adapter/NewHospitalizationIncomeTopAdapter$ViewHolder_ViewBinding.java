/*
 * Connects the rank, name, amount text and DonutProgress of
 * NewHospitalizationIncomeTopAdapter.ViewHolder to their views by id in the constructor. unbind
 * nulls the same four fields. Since unbind also nulls the stored target, a second call throws
 * IllegalStateException.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hr.deanoffice.R;

public class NewHospitalizationIncomeTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHospitalizationIncomeTopAdapter.ViewHolder target;

  public NewHospitalizationIncomeTopAdapter$ViewHolder_ViewBinding(NewHospitalizationIncomeTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is not in the row or the found view is not the expected type.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumValue = Utils.findRequiredViewAsType(source, R.id.tv_numValue, "field 'tvNumValue'", TextView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    NewHospitalizationIncomeTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvName = null;
    target.tvNumValue = null;
    target.donutProgress = null;
  }
}
