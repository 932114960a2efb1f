/*
 * Connects XDFollowVisitPlanActivity's view fields to layout views looked up by id in the source
 * view. Seven of those views get click listeners that call the activity's onClick, which branches
 * on the view id. unbind clears the fields and detaches the listeners, and a second unbind call
 * throws.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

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
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;

public class XDFollowVisitPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private XDFollowVisitPlanActivity target;

  /**
   * The click-bound views are kept here so unbind can remove their listeners.
   */
  private View backView;

  private View titleBarView;

  private View titleSearchView;

  private View searchClearView;

  private View historyClearView;

  private View searchConfirmView;

  private View cancelSearchView;

  public XDFollowVisitPlanActivity_ViewBinding(final XDFollowVisitPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the layout lacks the id. That text names the
    // field and method that depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_title is both a field and a click source; the activity opens the status popup from it.
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onClick'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    titleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views used only as fields are looked up and cast in one step, with no listener attached.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_search, "field 'ivTitleSearch' and method 'onClick'");
    target.ivTitleSearch = Utils.castView(view, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.searchTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_title_layout, "field 'searchTitleLayout'", LinearLayout.class);
    target.commonTitleRl = Utils.findRequiredViewAsType(source, R.id.common_title_rl, "field 'commonTitleRl'", RelativeLayout.class);
    target.historySearchClearRl = Utils.findRequiredViewAsType(source, R.id.history_search_clear_rl, "field 'historySearchClearRl'", RelativeLayout.class);
    target.searchFlowSv = Utils.findRequiredViewAsType(source, R.id.search_flow_sv, "field 'searchFlowSv'", ScrollView.class);
    target.searchDoctorHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_doctor_history_fl, "field 'searchDoctorHistoryFl'", FlowLayout.class);
    target.searchPatientEt = Utils.findRequiredViewAsType(source, R.id.search_patient_et, "field 'searchPatientEt'", EditText.class);
    // The clear icon gets both a field, for its visibility toggling, and a click listener.
    view = Utils.findRequiredView(source, R.id.search_clear_tv, "field 'searchClearTv' and method 'onClick'");
    target.searchClearTv = Utils.castView(view, R.id.search_clear_tv, "field 'searchClearTv'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // history_clear_tv, search_confirm and cancel_search get listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.history_clear_tv, "method 'onClick'");
    historyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_confirm, "method 'onClick'");
    searchConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_search, "method 'onClick'");
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XDFollowVisitPlanActivity target = this.target;
    // A repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its showDataEmpty and
    // showNetError check flLoading first.
    target.ivTitleBack = null;
    target.llTitle = null;
    target.tvTitleName = null;
    target.ivTitleIcon = null;
    target.ivTitleSearch = null;
    target.smart = null;
    target.flLoading = null;
    target.llRoot = null;
    target.rvData = null;
    target.searchTitleLayout = null;
    target.commonTitleRl = null;
    target.historySearchClearRl = null;
    target.searchFlowSv = null;
    target.searchDoctorHistoryFl = null;
    target.searchPatientEt = null;
    target.searchClearTv = null;

    // Detaching the listeners stops these views from keeping a reference to the activity through
    // the anonymous click handlers.
    backView.setOnClickListener(null);
    backView = null;
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    historyClearView.setOnClickListener(null);
    historyClearView = null;
    searchConfirmView.setOnClickListener(null);
    searchConfirmView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
