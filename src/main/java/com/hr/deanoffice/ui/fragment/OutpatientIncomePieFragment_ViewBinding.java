/*
 * Connects the RecyclerView and no-data text of an OutpatientIncomePieFragment layout to its
 * fields, and nulls them on unbind. Each lookup throws, naming the field, if its id is missing or
 * has another type.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class OutpatientIncomePieFragment_ViewBinding implements Unbinder {
  private OutpatientIncomePieFragment target;

  public OutpatientIncomePieFragment_ViewBinding(OutpatientIncomePieFragment target, View source) {
    this.target = target;

    target.mChartLv = Utils.findRequiredViewAsType(source, R.id.chart_lv, "field 'mChartLv'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    OutpatientIncomePieFragment target = this.target;
    // Unbinding twice throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartLv = null;
    target.mNodata = null;
  }
}
