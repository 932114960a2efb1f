/*
 * Butter Knife binding that finds the chart list and no-data text view in the inflated layout and
 * assigns them to the fragment's fields, failing if either id is missing or of the wrong type.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class OperationTimeStatisticsPieFragment_ViewBinding implements Unbinder {
  private OperationTimeStatisticsPieFragment target;

  public OperationTimeStatisticsPieFragment_ViewBinding(
      OperationTimeStatisticsPieFragment target, View source) {
    this.target = target;

    target.mChartLv = Utils.findRequiredViewAsType(source, R.id.chart_lv, "field 'mChartLv'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationTimeStatisticsPieFragment target = this.target;
    // A second unbind throws because target was nulled on the first; the view fields are then set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartLv = null;
    target.mNodata = null;
  }
}
