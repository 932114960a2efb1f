/*
 * Looks up the seven views of one doctor row in the inflated item view and stores them on the
 * row's holder, then clears those fields again on unbind. Each lookup is required, so a missing id
 * or a view of the wrong type fails while the binding is built, and the quoted string names the
 * holder field in that failure message.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XFReplaceDoctorChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XFReplaceDoctorChoiceAdapter.ViewHolder target;

  public XFReplaceDoctorChoiceAdapter$ViewHolder_ViewBinding(
      XFReplaceDoctorChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAlphabet = Utils.findRequiredViewAsType(source, R.id.tv_alphabet, "field 'tvAlphabet'", TextView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    XFReplaceDoctorChoiceAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds it null and throws, so each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlphabet = null;
    target.tvCircleName = null;
    target.tvName = null;
    target.tvDept = null;
    target.tvGrade = null;
    target.rlItem = null;
    target.view = null;
  }
}
