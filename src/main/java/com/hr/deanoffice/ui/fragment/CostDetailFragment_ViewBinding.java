/*
 * Generated ButterKnife binder that finds the cost list view by id and nulls it on unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class CostDetailFragment_ViewBinding implements Unbinder {
  private CostDetailFragment target;

  public CostDetailFragment_ViewBinding(CostDetailFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or the view is not a
    // RecyclerView.
    target.mChartLv = Utils.findRequiredViewAsType(source, R.id.mChartLv, "field 'mChartLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CostDetailFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartLv = null;
  }
}
