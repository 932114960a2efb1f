/*
 * Connects a NewTotalHospitalIncomePieFragment to its layout's views through Butter Knife. The
 * constructor finds three TextViews, a RecyclerView and a RelativeLayout by id and stores them in
 * the fragment's fields. unbind sets those five fields back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewTotalHospitalIncomePieFragment_ViewBinding implements Unbinder {
  private NewTotalHospitalIncomePieFragment target;

  public NewTotalHospitalIncomePieFragment_ViewBinding(
      final NewTotalHospitalIncomePieFragment target, View source) {
    this.target = target;

    // If an id is missing or its view has another class, the lookup throws an error that names the
    // quoted field.
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_info, "field 'tvIncomeTotal'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_unit, "field 'tvUnit'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_total, "field 'tvTotal'", TextView.class);
    target.ryList1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_list, "field 'ryList1'", RecyclerView.class);
    target.rlNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_nodata, "field 'rlNoData1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewTotalHospitalIncomePieFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeTotal = null;
    target.tvUnit = null;
    target.tvTotal = null;
    target.ryList1 = null;
    target.rlNoData1 = null;
  }
}
