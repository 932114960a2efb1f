/*
 * Binds TestFragment's total text view and three PropertyGridView fields by id from the inflated
 * layout, and nulls them in unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.PropertyGridView;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view is not
   * the requested class, so the layout must contain all four views.
   */
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.mYuanQuRecy = Utils.findRequiredViewAsType(source, R.id.mYuanQuRecy, "field 'mYuanQuRecy'", PropertyGridView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.mTotal, "field 'mTotal'", TextView.class);
    target.mJiuZhenType = Utils.findRequiredViewAsType(source, R.id.mJiuZhenType, "field 'mJiuZhenType'", PropertyGridView.class);
    target.mChargeGrid = Utils.findRequiredViewAsType(source, R.id.mChargeGrid, "field 'mChargeGrid'", PropertyGridView.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice; afterwards all
    // four fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYuanQuRecy = null;
    target.mTotal = null;
    target.mJiuZhenType = null;
    target.mChargeGrid = null;
  }
}
