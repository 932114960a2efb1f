/*
 * Binds the chart RecyclerView and the no-data text of DrugIncomePieFragment by id on
 * construction; unbind nulls both fields and clears the target, and throwing IllegalStateException
 * on a second call.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DrugIncomePieFragment_ViewBinding implements Unbinder {
  private DrugIncomePieFragment target;

  public DrugIncomePieFragment_ViewBinding(DrugIncomePieFragment target, View source) {
    this.target = target;

    target.mChartLv = Utils.findRequiredViewAsType(source, R.id.chart_lv, "field 'mChartLv'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugIncomePieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartLv = null;
    target.mNodata = null;
  }
}
