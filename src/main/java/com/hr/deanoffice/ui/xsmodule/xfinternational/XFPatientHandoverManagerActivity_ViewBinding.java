/*
 * Connects XFPatientHandoverManagerActivity's four view fields and its back-button handler to the
 * inflated layout, and undoes this in unbind. The back button has no field in the activity, so it
 * is only looked up here and kept in viewTitleBack. It gets a debouncing listener that forwards to
 * onClick. unbind clears the fields and that listener, and throws if called twice.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class XFPatientHandoverManagerActivity_ViewBinding implements Unbinder {
  private XFPatientHandoverManagerActivity target;

  private View viewTitleBack;

  public XFPatientHandoverManagerActivity_ViewBinding(final XFPatientHandoverManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // The description names only the method because no activity field receives this view. A
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XFPatientHandoverManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.flLoading = null;
    target.llRoot = null;
    target.rvData = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
