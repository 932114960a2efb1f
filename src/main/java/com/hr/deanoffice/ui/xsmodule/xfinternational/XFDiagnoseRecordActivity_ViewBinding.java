/*
 * Connects XFDiagnoseRecordActivity's annotated view fields and its back-button handler to views
 * in the inflated layout, and later releases them. The constructor looks up each view by id and
 * assigns it into the activity. unbind nulls those fields and detaches the click listener, so it
 * can run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class XFDiagnoseRecordActivity_ViewBinding implements Unbinder {
  private XFDiagnoseRecordActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back button.
   */
  private View viewTitleBack;

  public XFDiagnoseRecordActivity_ViewBinding(final XFDiagnoseRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // passed on, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XFDiagnoseRecordActivity target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleName = null;
    target.smart = null;
    target.flLoading = null;
    target.llRoot = null;
    target.rvData = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
