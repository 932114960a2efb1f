/*
 * Binds the views of FUPatientManagerActivity's layout to that activity's fields and routes clicks
 * on chosen views to its single onViewClicked(View) method. The constructor looks up every view
 * under the given root and assigns it to the matching target field. Some views also get a
 * debouncing click listener, and each of those is kept in a private field. unbind() reverses the
 * work: it nulls the target's view fields, detaches the stored listeners and drops the target. It
 * may run only once per binding.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.DrawerHorizontalScrollView;
import com.hr.deanoffice.ui.view.FlowLayout;

public class FUPatientManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). After that it is null, and that null is
   * how a second unbind() is detected.
   */
  private FUPatientManagerActivity target;

  /**
   * This field and the other View fields below exist only so unbind() can detach the click
   * listeners set in the constructor. Views bound purely as fields are not kept here.
   */
  private View selectAllView;

  private View searchDeleteView;

  private View confirmSelectDeptView;

  private View clickToSelectDeptView;

  private View searchClearView;

  private View commonTitleRlView;

  private View backView;

  private View searchPatientLlView;

  private View historySearchCancelView;

  private View searchPatientDeleteView;

  private View searchClearHistoryView;

  /**
   * source is the root view searched for each id. findRequiredView throws if an id is absent from
   * the layout, and the description string names the field or method that needed it, so a renamed
   * layout id shows up right away at bind time.
   */
  public FUPatientManagerActivity_ViewBinding(FUPatientManagerActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View, then cast for the field, and the same object
    // receives the listener. The field and the click target are therefore always the same view.
    view = Utils.findRequiredView(source, R.id.fu_pm_select_all_tv, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.fu_pm_select_all_tv, "field 'tvSelectAll'", TextView.class);
    selectAllView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has just handled.
    // Every listener in this class forwards to the same target.onViewClicked(View), so that method
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound only as fields. They get no listener and no stored reference, so
    // unbind() only has to null them on the target.
    target.smartRLDept = Utils.findRequiredViewAsType(source, R.id.fu_pm_smart_rl_dept, "field 'smartRLDept'", SmartRefreshLayout.class);
    target.rcvDept = Utils.findRequiredViewAsType(source, R.id.dept_rcv, "field 'rcvDept'", RecyclerView.class);
    target.rcvPatient = Utils.findRequiredViewAsType(source, R.id.fu_pm_patients_rcv, "field 'rcvPatient'", RecyclerView.class);
    target.smartRLPatient = Utils.findRequiredViewAsType(source, R.id.fu_pm_smart_rl_patient, "field 'smartRLPatient'", SmartRefreshLayout.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.rightLl = Utils.findRequiredViewAsType(source, R.id.drawer_right_ll, "field 'rightLl'", LinearLayout.class);
    target.drawerHorLayout = Utils.findRequiredViewAsType(source, R.id.drawer_hor_layout, "field 'drawerHorLayout'", DrawerHorizontalScrollView.class);
    target.searchDepartmentEt = Utils.findRequiredViewAsType(source, R.id.fu_pm_search_edit_text, "field 'searchDepartmentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fu_pm_delete_search_record_iv, "field 'searchDeleteIv' and method 'onViewClicked'");
    target.searchDeleteIv = Utils.castView(view, R.id.fu_pm_delete_search_record_iv, "field 'searchDeleteIv'", ImageView.class);
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_confirm_tv, "field 'confirmSelectDept' and method 'onViewClicked'");
    target.confirmSelectDept = Utils.castView(view, R.id.common_confirm_tv, "field 'confirmSelectDept'", TextView.class);
    confirmSelectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_pm_click_to_select_dept_tv, "field 'clickToSelectDept' and method 'onViewClicked'");
    target.clickToSelectDept = Utils.castView(view, R.id.fu_pm_click_to_select_dept_tv, "field 'clickToSelectDept'", TextView.class);
    clickToSelectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPatientEt = Utils.findRequiredViewAsType(source, R.id.fu_pm_search_patient_et, "field 'searchPatientEt'", EditText.class);
    // This id is cast to ImageView even though the field name ends in Tv. A layout that changes
    // the view's type fails this cast with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.fu_pm_search_clear_iv, "field 'searchClearTv' and method 'onViewClicked'");
    target.searchClearTv = Utils.castView(view, R.id.fu_pm_search_clear_iv, "field 'searchClearTv'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchDoctorHistoryFl = Utils.findRequiredViewAsType(source, R.id.fu_pm_search_history_flow_layout, "field 'searchDoctorHistoryFl'", FlowLayout.class);
    target.historySearchClearRl = Utils.findRequiredViewAsType(source, R.id.fu_pm_search_clear_history_rl, "field 'historySearchClearRl'", RelativeLayout.class);
    target.searchFlowSv = Utils.findRequiredViewAsType(source, R.id.fu_pm_search_flow_sv, "field 'searchFlowSv'", ScrollView.class);
    // The whole title bar layout is both a field and a click target. A tap anywhere on it reaches
    // onViewClicked with this layout's id.
    view = Utils.findRequiredView(source, R.id.common_title_rl, "field 'commonTitleRl' and method 'onViewClicked'");
    target.commonTitleRl = Utils.castView(view, R.id.common_title_rl, "field 'commonTitleRl'", RelativeLayout.class);
    commonTitleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTitleLayout = Utils.findRequiredViewAsType(source, R.id.fu_pm_search_title_layout, "field 'searchTitleLayout'", LinearLayout.class);
    target.patientMsgTitleLl = Utils.findRequiredViewAsType(source, R.id.fu_pm_patient_msg_title_ll, "field 'patientMsgTitleLl'", LinearLayout.class);
    // From here on, the views are bound for clicks only. The description mentions just the method,
    // and no target field is assigned.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_pm_search_patient_ll, "method 'onViewClicked'");
    searchPatientLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_pm_history_search_cancel_iv, "method 'onViewClicked'");
    historySearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_pm_search_patient_delete_iv, "method 'onViewClicked'");
    searchPatientDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_pm_search_clear_history_tv, "method 'onViewClicked'");
    searchClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FUPatientManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectAll = null;
    target.smartRLDept = null;
    target.rcvDept = null;
    target.rcvPatient = null;
    target.smartRLPatient = null;
    target.commonTitleTv = null;
    target.rightLl = null;
    target.drawerHorLayout = null;
    target.searchDepartmentEt = null;
    target.searchDeleteIv = null;
    target.confirmSelectDept = null;
    target.clickToSelectDept = null;
    target.searchPatientEt = null;
    target.searchClearTv = null;
    target.searchDoctorHistoryFl = null;
    target.historySearchClearRl = null;
    target.searchFlowSv = null;
    target.commonTitleRl = null;
    target.searchTitleLayout = null;
    target.patientMsgTitleLl = null;

    // Each anonymous listener captures the activity, so clearing the listeners stops the views
    // from keeping the activity reachable. This step assumes the constructor finished, so every
    // stored view is non-null.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    confirmSelectDeptView.setOnClickListener(null);
    confirmSelectDeptView = null;
    clickToSelectDeptView.setOnClickListener(null);
    clickToSelectDeptView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    commonTitleRlView.setOnClickListener(null);
    commonTitleRlView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchPatientLlView.setOnClickListener(null);
    searchPatientLlView = null;
    historySearchCancelView.setOnClickListener(null);
    historySearchCancelView = null;
    searchPatientDeleteView.setOnClickListener(null);
    searchPatientDeleteView = null;
    searchClearHistoryView.setOnClickListener(null);
    searchClearHistoryView = null;
  }
}
