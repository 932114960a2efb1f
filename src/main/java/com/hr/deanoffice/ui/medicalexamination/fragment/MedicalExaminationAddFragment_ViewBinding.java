/*
 * Binds the five view fields of MedicalExaminationAddFragment to views found by id under the given
 * root view, and clears them again on unbind. Each lookup fails at once if a view with that id is
 * missing or has another type.
 */
package com.hr.deanoffice.ui.medicalexamination.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class MedicalExaminationAddFragment_ViewBinding implements Unbinder {
  private MedicalExaminationAddFragment target;

  /**
   * Runs before the fragment uses any bound field; initView relies on all five being set.
   */
  public MedicalExaminationAddFragment_ViewBinding(MedicalExaminationAddFragment target,
      View source) {
    this.target = target;

    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalExaminationAddFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoading = null;
    target.ry = null;
    target.refreshLayout = null;
    target.llRoot = null;
    target.tvPackageName = null;
  }
}
