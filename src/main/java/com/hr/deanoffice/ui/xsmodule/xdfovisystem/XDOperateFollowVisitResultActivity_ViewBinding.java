/*
 * Binds a follow-visit result screen's layout views to fields of the given activity with Butter
 * Knife helpers, and sends taps on seven of those views to the activity's single onClick method.
 * The constructor does every lookup at once, so the layout must already be inflated under source.
 * The seven clickable views are also kept in this class, because unbind needs them to detach
 * listeners after it clears the activity's fields. unbind must come after the constructor and may
 * run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;

public class XDOperateFollowVisitResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private XDOperateFollowVisitResultActivity target;

  /**
   * Each View field below holds one view that was given a click listener, so unbind can remove
   * that listener later. Views bound only as fields are not kept here.
   */
  private View titleBackView;

  private View remarkView;

  private View otherDescribeView;

  private View medicineView;

  private View subsistenceView;

  private View diseaseView;

  private View submitView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type stops binding with an
   * exception whose message uses the quoted field description.
   */
  public XDOperateFollowVisitResultActivity_ViewBinding(final XDOperateFollowVisitResultActivity target,
      View source) {
    this.target = target;

    View view;
    // For clickable views the raw View is fetched first and kept in titleBackView, then castView
    // checks that it is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap calls onClick only once. All seven listeners forward to the same
    // target.onClick, which has to tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
    target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_describe, "field 'ivOtherDescribe' and method 'onClick'");
    target.ivOtherDescribe = Utils.castView(view, R.id.iv_other_describe, "field 'ivOtherDescribe'", ImageView.class);
    otherDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and type-checked in one step, and this class keeps no
    // reference to them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.xdPatientName = Utils.findRequiredViewAsType(source, R.id.xd_patient_name, "field 'xdPatientName'", XDFollowVisitItemLayout.class);
    target.xdMode = Utils.findRequiredViewAsType(source, R.id.xd_mode, "field 'xdMode'", XDFollowVisitItemLayout.class);
    target.xdTime = Utils.findRequiredViewAsType(source, R.id.xd_time, "field 'xdTime'", XDFollowVisitItemLayout.class);
    target.etMedicine = Utils.findRequiredViewAsType(source, R.id.et_medicine, "field 'etMedicine'", EditText.class);
    // Each lookup searches source on its own, so binding the medicine icon after its edit text
    // does not depend on order.
    view = Utils.findRequiredView(source, R.id.iv_medicine, "field 'ivMedicine' and method 'onClick'");
    target.ivMedicine = Utils.castView(view, R.id.iv_medicine, "field 'ivMedicine'", ImageView.class);
    medicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The listener sits on the custom item layout as a whole, so a tap anywhere on that row
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.xd_subsistence, "field 'xdSubsistence' and method 'onClick'");
    target.xdSubsistence = Utils.castView(view, R.id.xd_subsistence, "field 'xdSubsistence'", XDFollowVisitItemLayout.class);
    subsistenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xd_disease, "field 'xdDisease' and method 'onClick'");
    target.xdDisease = Utils.castView(view, R.id.xd_disease, "field 'xdDisease'", XDFollowVisitItemLayout.class);
    diseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.ivHeight = Utils.findRequiredViewAsType(source, R.id.iv_height, "field 'ivHeight'", ImageView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.ivWeight = Utils.findRequiredViewAsType(source, R.id.iv_weight, "field 'ivWeight'", ImageView.class);
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    target.ivTemperature = Utils.findRequiredViewAsType(source, R.id.iv_temperature, "field 'ivTemperature'", ImageView.class);
    target.etBloodPressure = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure, "field 'etBloodPressure'", EditText.class);
    target.ivBloodPressure = Utils.findRequiredViewAsType(source, R.id.iv_blood_pressure, "field 'ivBloodPressure'", ImageView.class);
    target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.et_heart_rate, "field 'etHeartRate'", EditText.class);
    target.ivHeartRate = Utils.findRequiredViewAsType(source, R.id.iv_heart_rate, "field 'ivHeartRate'", ImageView.class);
    target.etOtherDescribe = Utils.findRequiredViewAsType(source, R.id.et_other_describe, "field 'etOtherDescribe'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The submit text view is the last of the seven clickable views. Its taps reach the same
    // onClick as the icons.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLineOne = Utils.findRequiredViewAsType(source, R.id.ll_line_one, "field 'llLineOne'", LinearLayout.class);
    target.llLineTwo = Utils.findRequiredViewAsType(source, R.id.ll_line_two, "field 'llLineTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being cleared, so the activity's fields can still be
    // nulled through it.
    XDOperateFollowVisitResultActivity target = this.target;
    // A second call to unbind ends here with IllegalStateException, because the first call set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout views.
    target.ivTitleBack = null;
    target.ivRemark = null;
    target.ivOtherDescribe = null;
    target.tvTitleName = null;
    target.flLoading = null;
    target.llRoot = null;
    target.xdPatientName = null;
    target.xdMode = null;
    target.xdTime = null;
    target.etMedicine = null;
    target.ivMedicine = null;
    target.xdSubsistence = null;
    target.xdDisease = null;
    target.etHeight = null;
    target.ivHeight = null;
    target.etWeight = null;
    target.ivWeight = null;
    target.etTemperature = null;
    target.ivTemperature = null;
    target.etBloodPressure = null;
    target.ivBloodPressure = null;
    target.etHeartRate = null;
    target.ivHeartRate = null;
    target.etOtherDescribe = null;
    target.etRemark = null;
    target.tvSubmit = null;
    target.llLineOne = null;
    target.llLineTwo = null;

    // Each anonymous listener holds the activity, so removing listeners keeps the views from
    // holding it. The stored view is then released.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    otherDescribeView.setOnClickListener(null);
    otherDescribeView = null;
    medicineView.setOnClickListener(null);
    medicineView = null;
    subsistenceView.setOnClickListener(null);
    subsistenceView = null;
    diseaseView.setOnClickListener(null);
    diseaseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
