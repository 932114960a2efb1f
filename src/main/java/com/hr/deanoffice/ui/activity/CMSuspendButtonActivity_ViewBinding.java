/*
 * Connects CMSuspendButtonActivity's view fields and click handler to the views under a given
 * root. The constructor looks up each view by id with ButterKnife's Utils and casts it into the
 * matching activity field. For each clickable id it also keeps the view in a private field and
 * sets a DebouncingOnClickListener that forwards the click to target.onClick. unbind reverses
 * this: it clears the activity's fields and detaches each stored listener, and it may run only
 * once per binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.utils.EmptyLayout;

public class CMSuspendButtonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value marks the binding as
   * cleared.
   */
  private CMSuspendButtonActivity target;

  /**
   * These view fields exist so unbind can remove the click listeners set in the constructor. Views
   * bound without a listener, such as et_remark, are not kept here.
   */
  private View viewDept;

  private View viewDoctorType;

  private View viewToggle;

  private View viewDeptName;

  private View viewDoctorName;

  private View viewDate;

  private View viewTimeStart;

  private View viewTimeEnd;

  private View viewTime;

  private View viewSearchDept;

  private View viewSearchDoctor;

  private View viewSubmit;

  private View viewPatientName;

  private View viewBack;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType. These throw
   * IllegalStateException naming the quoted description when the id is absent from source, so the
   * layout must contain every id used here.
   */
  public CMSuspendButtonActivity_ViewBinding(final CMSuspendButtonActivity target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener, before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dept, "field 'tv4_2' and method 'onClick'");
    // castView checks the found view against the given class and throws with the quoted
    // description when the type does not match.
    target.deptView = Utils.castView(view, R.id.tv_dept, "field 'tv4_2'", TextView.class);
    viewDept = view;
    // DebouncingOnClickListener rejects a click that arrives too soon after a previous one, so a
    // quick double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_type, "field 'tv5_2' and method 'onClick'");
    target.doctorTypeView = Utils.castView(view, R.id.tv_doctor_type, "field 'tv5_2'", TextView.class);
    viewDoctorType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_type, "field 'tb6_2' and method 'onClick'");
    target.toggleView = Utils.castView(view, R.id.tb_type, "field 'tb6_2'", ToggleButton.class);
    viewToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tv7_2' and method 'onClick'");
    target.deptNameView = Utils.castView(view, R.id.tv_dept_name, "field 'tv7_2'", TextView.class);
    viewDeptName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_name, "field 'tv8_2' and method 'onClick'");
    target.doctorNameView = Utils.castView(view, R.id.tv_doctor_name, "field 'tv8_2'", TextView.class);
    viewDoctorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv9_2' and method 'onClick'");
    target.dateView = Utils.castView(view, R.id.tv_date, "field 'tv9_2'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv10_2' and method 'onClick'");
    target.timeStartView = Utils.castView(view, R.id.tv_time_start, "field 'tv10_2'", TextView.class);
    viewTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv11_2' and method 'onClick'");
    target.timeEndView = Utils.castView(view, R.id.tv_time_end, "field 'tv11_2'", TextView.class);
    viewTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv12_2' and method 'onClick'");
    target.timeView = Utils.castView(view, R.id.tv_time, "field 'tv12_2'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_remark gets a field but no listener, so nothing is kept for unbind to clear.
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et14_2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_dept, "field 'tv15_2' and method 'onClick'");
    target.searchDeptView = Utils.castView(view, R.id.tv_search_dept, "field 'tv15_2'", TextView.class);
    viewSearchDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_doctor, "field 'tv16_2' and method 'onClick'");
    target.searchDoctorView = Utils.castView(view, R.id.tv_search_doctor, "field 'tv16_2'", TextView.class);
    viewSearchDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn' and method 'onClick'");
    target.submitView = Utils.castView(view, R.id.btn_submit, "field 'btn'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scroll is bound as a field only; its clicks are not routed to onClick.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", SmartScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_patient_name, "field 'mName' and method 'onClick'");
    target.patientNameView = Utils.castView(view, R.id.tv_patient_name, "field 'mName'", TextView.class);
    viewPatientName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The patient sex and age views and both layouts are fields without listeners. Their touch
    // handling comes from init in the activity instead.
    target.sexView = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'mSex'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'mAge'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'll'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorLayout'", EmptyLayout.class);
    // iv_back has no activity field. The view is kept only so unbind can clear its listener, and
    // clicks on it make onClick finish the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CMSuspendButtonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references keeps them from holding the view tree after unbind
    // while the activity object still exists.
    target.deptView = null;
    target.doctorTypeView = null;
    target.toggleView = null;
    target.deptNameView = null;
    target.doctorNameView = null;
    target.dateView = null;
    target.timeStartView = null;
    target.timeEndView = null;
    target.timeView = null;
    target.remarkView = null;
    target.searchDeptView = null;
    target.searchDoctorView = null;
    target.submitView = null;
    target.scrollView = null;
    target.patientNameView = null;
    target.sexView = null;
    target.ageView = null;
    target.loadingLayout = null;
    target.errorLayout = null;

    // Each listener is removed before its view reference is dropped. These fields are non-null
    // here because the constructor either set them all or threw.
    viewDept.setOnClickListener(null);
    viewDept = null;
    viewDoctorType.setOnClickListener(null);
    viewDoctorType = null;
    viewToggle.setOnClickListener(null);
    viewToggle = null;
    viewDeptName.setOnClickListener(null);
    viewDeptName = null;
    viewDoctorName.setOnClickListener(null);
    viewDoctorName = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewTimeStart.setOnClickListener(null);
    viewTimeStart = null;
    viewTimeEnd.setOnClickListener(null);
    viewTimeEnd = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewSearchDept.setOnClickListener(null);
    viewSearchDept = null;
    viewSearchDoctor.setOnClickListener(null);
    viewSearchDoctor = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPatientName.setOnClickListener(null);
    viewPatientName = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
