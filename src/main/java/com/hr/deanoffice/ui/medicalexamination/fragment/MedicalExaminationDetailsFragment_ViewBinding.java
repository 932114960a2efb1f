/*
 * Binds the name label, the three buttons and the list of MedicalExaminationDetailsFragment, and
 * sends clicks on the three buttons to onViewClicked. It keeps its own reference to each button so
 * unbind can remove their listeners after it clears the fragment's fields. Each lookup fails if
 * the view is missing or has another type.
 */
package com.hr.deanoffice.ui.medicalexamination.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MedicalExaminationDetailsFragment_ViewBinding implements Unbinder {
  private MedicalExaminationDetailsFragment target;

  /**
   * Kept apart from the fragment's field, which unbind nulls first, so the listener can still be
   * removed afterwards.
   */
  private View viewPackageDelete;

  private View viewPackageAdd;

  private View viewPackageClear;

  public MedicalExaminationDetailsFragment_ViewBinding(
      final MedicalExaminationDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    // One lookup serves both the field and the click binding; the message names both for the
    // failure case.
    view = Utils.findRequiredView(source, R.id.tv_package_delete, "field 'tvPackageDelete' and method 'onViewClicked'");
    target.tvPackageDelete = Utils.castView(view, R.id.tv_package_delete, "field 'tvPackageDelete'", TextView.class);
    viewPackageDelete = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not, for example, open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_add, "field 'tvPackageAdd' and method 'onViewClicked'");
    target.tvPackageAdd = Utils.castView(view, R.id.tv_package_add, "field 'tvPackageAdd'", TextView.class);
    viewPackageAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_clear, "field 'tvPackageClear' and method 'onViewClicked'");
    target.tvPackageClear = Utils.castView(view, R.id.tv_package_clear, "field 'tvPackageClear'", TextView.class);
    viewPackageClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicalExaminationDetailsFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageName = null;
    target.tvPackageDelete = null;
    target.tvPackageAdd = null;
    target.tvPackageClear = null;
    target.ry = null;

    // Detaches the listeners so the views no longer refer to this binding or to the fragment.
    viewPackageDelete.setOnClickListener(null);
    viewPackageDelete = null;
    viewPackageAdd.setOnClickListener(null);
    viewPackageAdd = null;
    viewPackageClear.setOnClickListener(null);
    viewPackageClear = null;
  }
}
