/*
 * Wires XGResidentInspectionDetailsResultActivity to its layout. The constructor finds each
 * annotated view by id inside source, stores it in the activity's fields, and attaches a click
 * listener to iv_back_share that calls onViewClicked. unbind reverses this by nulling those fields
 * and detaching the listener. The constructor must run before the activity touches its views, and
 * unbind may be called only once.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XGResidentInspectionDetailsResultActivity_ViewBinding implements Unbinder {
  private XGResidentInspectionDetailsResultActivity target;

  private View backShareView;

  public XGResidentInspectionDetailsResultActivity_ViewBinding(
      final XGResidentInspectionDetailsResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type; the quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvResodentInspectionState = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_state, "field 'tvResodentInspectionState'", TextView.class);
    target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
    target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);
    // Kept in backShareView so that unbind can remove this listener later.
    view = Utils.findRequiredView(source, R.id.iv_back_share, "method 'onViewClicked'");
    backShareView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XGResidentInspectionDetailsResultActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlResidentSelect = null;
    target.rlResidentSearch = null;
    target.ry = null;
    target.ivBack = null;
    target.tvResodentInspectionState = null;
    target.tvResodentInspectionContent = null;
    target.tvResodentInspectionTime = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    backShareView.setOnClickListener(null);
    backShareView = null;
  }
}
