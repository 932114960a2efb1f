/*
 * Connects the name text, value text and DonutProgress of
 * NewHospitalizationIncomeAdapter.ViewHolder to their views by id in the constructor. unbind
 * clears them again. unbind nulls the stored target first, so calling it a second time throws.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hr.deanoffice.R;

public class NewHospitalizationIncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHospitalizationIncomeAdapter.ViewHolder target;

  public NewHospitalizationIncomeAdapter$ViewHolder_ViewBinding(NewHospitalizationIncomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the row or has the wrong view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    NewHospitalizationIncomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.donutProgress = null;
  }
}
