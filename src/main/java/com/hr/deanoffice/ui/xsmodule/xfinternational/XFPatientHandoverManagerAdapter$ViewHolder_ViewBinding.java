/*
 * Binds the twelve views of a handover-list row into the adapter's ViewHolder, and later releases
 * them. The constructor finds each id in the inflated item view and assigns the view to the holder
 * field of the same name. unbind clears every field and the stored holder, and it may run only
 * once.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XFPatientHandoverManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XFPatientHandoverManagerAdapter.ViewHolder holder;

  public XFPatientHandoverManagerAdapter$ViewHolder_ViewBinding(
      XFPatientHandoverManagerAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and the quoted field name goes into that error message, so a layout change that drops or
    // retypes one of these ids fails here at bind time.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    holder.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    holder.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    holder.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    holder.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    holder.tvHandover = Utils.findRequiredViewAsType(source, R.id.tv_handover, "field 'tvHandover'", TextView.class);
    holder.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying into a local lets the null check and the clearing below act on the same reference.
    XFPatientHandoverManagerAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call throws instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored holder first marks this binding as cleared before the fields are
    // released.
    this.holder = null;

    holder.tvName = null;
    holder.tvSex = null;
    holder.tvAge = null;
    holder.tvPhone = null;
    holder.tvCardNumber = null;
    holder.tvNumber = null;
    holder.tvDoctor = null;
    holder.tvDept = null;
    holder.tvTime = null;
    holder.tvState = null;
    holder.tvHandover = null;
    holder.rlItem = null;
  }
}
