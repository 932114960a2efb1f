/*
 * Connects PatientManageActivity's six menu views to its onClick. The constructor finds each
 * required id in source and gives that view a debouncing click listener that forwards the clicked
 * view. unbind detaches all six listeners and may run only once. No view is stored on the
 * activity; the binding keeps its own references only so the listeners can be removed later.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class PatientManageActivity_ViewBinding implements Unbinder {
  private PatientManageActivity target;

  private View backView;

  /**
   * One field per clicked view, each holding the exact view its listener was set on.
   */
  private View registerAppointmentView;

  private View outpatientView;

  private View inpatientsView;

  private View surgicalView;

  private View consultationView;

  /**
   * Every id must exist in source. A missing one throws during lookup, before any later listener
   * is set.
   */
  public PatientManageActivity_ViewBinding(final PatientManageActivity target, View source) {
    this.target = target;

    // view is reused for each lookup in turn, and each result is stored in its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_appointment, "method 'onClick'");
    registerAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient, "method 'onClick'");
    outpatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inpatients, "method 'onClick'");
    inpatientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.surgical, "method 'onClick'");
    surgicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation, "method 'onClick'");
    consultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatientManageActivity target = this.target;
    // Clearing target first means a second call throws, rather than touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture target, so removing them breaks the link from the views back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    registerAppointmentView.setOnClickListener(null);
    registerAppointmentView = null;
    outpatientView.setOnClickListener(null);
    outpatientView = null;
    inpatientsView.setOnClickListener(null);
    inpatientsView = null;
    surgicalView.setOnClickListener(null);
    surgicalView = null;
    consultationView.setOnClickListener(null);
    consultationView = null;
  }
}
