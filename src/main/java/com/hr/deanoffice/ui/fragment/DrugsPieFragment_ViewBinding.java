/*
 * Connects a DrugsPieFragment to its layout by finding the required RecyclerView and TextView by
 * id and storing them in the fragment's fields. unbind() later sets those fields back to null so
 * the fragment stops holding the views.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DrugsPieFragment_ViewBinding implements Unbinder {
  private DrugsPieFragment target;

  public DrugsPieFragment_ViewBinding(DrugsPieFragment target, View source) {
    this.target = target;

    target.mChartLv = Utils.findRequiredViewAsType(source, R.id.table_list, "field 'mChartLv'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugsPieFragment target = this.target;
    // Clearing target before the fields means a second unbind() call finds null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartLv = null;
    target.mNodata = null;
  }
}
