/*
 * Connects the detail screen's fields to views in its layout, and routes clicks on the select view
 * and the title-bar back button to the activity's onClick. The constructor looks up each view by
 * id and fails if one is missing or of the wrong type. It keeps the two clickable views so unbind
 * can detach their listeners. unbind may run only once; it clears the activity's view fields so
 * later code sees null instead of stale views.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XSInspectCheckoutListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private XSInspectCheckoutListDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewSelectDept;

  private View viewTitlebarBack;

  public XSInspectCheckoutListDetailActivity_ViewBinding(final XSInspectCheckoutListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.svInspect = Utils.findRequiredViewAsType(source, R.id.sv_inspect, "field 'svInspect'", ScrollView.class);
    // tv_select_dept is both a field and a click source, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_select_dept, "field 'tvSelectDept' and method 'onClick'");
    target.tvSelectDept = Utils.castView(view, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    viewSelectDept = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not start WebActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'tvConclusion'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvProposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tvProposal'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.Bt_titlebar_back, "method 'onClick'");
    viewTitlebarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XSInspectCheckoutListDetailActivity target = this.target;
    // A second call throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svInspect = null;
    target.tvSelectDept = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPart = null;
    target.tvSee = null;
    target.tvConclusion = null;
    target.tvMethod = null;
    target.tvResult = null;
    target.tvProposal = null;
    target.tvBack = null;
    target.rlResidentSelect = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    viewSelectDept.setOnClickListener(null);
    viewSelectDept = null;
    viewTitlebarBack.setOnClickListener(null);
    viewTitlebarBack = null;
  }
}
