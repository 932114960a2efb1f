/*
 * Binds the inspection result row holder's header layout, five text views and one image view to
 * their ids in an inflated row, and clears them again. The constructor resolves every id as a
 * required view of the stated class; unbind nulls the same fields once and throws on a repeat
 * call.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Unbinder for one result-row holder: the constructor fills its fields and unbind empties them.
 */
public class InpatientslinspectionDetailsResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InpatientslinspectionDetailsResultAdapter.ViewHolder target;

  @UiThread
  public InpatientslinspectionDetailsResultAdapter$ViewHolder_ViewBinding(
      InpatientslinspectionDetailsResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llResidentResult = Utils.findRequiredViewAsType(source, R.id.llResidentResult, "field 'llResidentResult'", LinearLayout.class);
    target.tvResidentResult1 = Utils.findRequiredViewAsType(source, R.id.tvResidentResult1, "field 'tvResidentResult1'", TextView.class);
    target.tvResidentResult2 = Utils.findRequiredViewAsType(source, R.id.tvResidentResult2, "field 'tvResidentResult2'", TextView.class);
    target.tvResidentResult3 = Utils.findRequiredViewAsType(source, R.id.tvResidentResult3, "field 'tvResidentResult3'", TextView.class);
    target.tvResidentResult4 = Utils.findRequiredViewAsType(source, R.id.tvResidentResult4, "field 'tvResidentResult4'", TextView.class);
    target.tvResidentResult5 = Utils.findRequiredViewAsType(source, R.id.tvResidentResult5, "field 'tvResidentResult5'", TextView.class);
    // This field is looked up as an ImageView, so the layout's view with this id must be an image
    // view or the lookup throws.
    target.tvResidentResult6 = Utils.findRequiredViewAsType(source, R.id.tvResidentResult6, "field 'tvResidentResult6'", ImageView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds null and throws instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    InpatientslinspectionDetailsResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llResidentResult = null;
    target.tvResidentResult1 = null;
    target.tvResidentResult2 = null;
    target.tvResidentResult3 = null;
    target.tvResidentResult4 = null;
    target.tvResidentResult5 = null;
    target.tvResidentResult6 = null;
  }
}
