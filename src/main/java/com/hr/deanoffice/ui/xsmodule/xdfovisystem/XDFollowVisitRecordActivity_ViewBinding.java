/*
 * Connects the follow-up record screen's layout to its activity. The constructor looks up each
 * required view by ID in the source view, casts it and stores it in the activity's fields. It also
 * attaches debounced click listeners, and every one of them forwards to the activity's single
 * onClick(View). The ten private View fields hold only the clickable views, so that unbind() can
 * later detach their listeners. unbind() may run at most once after construction: it clears the
 * activity fields and the listeners, and a second call throws.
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

public class XDFollowVisitRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value here is how unbind() detects a
   * repeated call.
   */
  private XDFollowVisitRecordActivity target;

  /**
   * Kept only so unbind() can remove the back icon's click listener. The other View fields below
   * follow the same pattern.
   */
  private View titleBackView;

  private View titleSearchView;

  private View searchClearView;

  private View readedView;

  private View selectAllView;

  private View selectCancelView;

  private View titleLayoutView;

  /**
   * This view and the next two (search_tv and search_back) have no field in the activity, so these
   * binding fields are the only references kept to them.
   */
  private View historyClearView;

  private View searchCancelView;

  private View searchTitleView;

  public XDFollowVisitRecordActivity_ViewBinding(final XDFollowVisitRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string if the ID is
    // absent from source. A layout missing any of these views therefore fails here at
    // construction, not later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    // castView reuses the view just found, so the same instance becomes both the activity field
    // and the click source. A type mismatch throws, naming the field.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled and
    // clicks are re-enabled, then calls doClick. Every bound click goes to the same
    // target.onClick, which has to tell the views apart by their ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step. They need no listener cleanup in
    // unbind().
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_search, "field 'ivTitleSearch' and method 'onClick'");
    target.ivTitleSearch = Utils.castView(view, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.searchTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_title_layout, "field 'searchTitleLayout'", LinearLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.commonTitleRl = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'commonTitleRl'", RelativeLayout.class);
    target.historySearchClearRl = Utils.findRequiredViewAsType(source, R.id.history_search_clear_rl, "field 'historySearchClearRl'", RelativeLayout.class);
    target.searchFlowSv = Utils.findRequiredViewAsType(source, R.id.search_flow_sv, "field 'searchFlowSv'", ScrollView.class);
    target.searchDoctorHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_doctor_history_fl, "field 'searchDoctorHistoryFl'", FlowLayout.class);
    target.searchPatientEt = Utils.findRequiredViewAsType(source, R.id.search_patient_et, "field 'searchPatientEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_clear_tv, "field 'searchClearTv' and method 'onClick'");
    target.searchClearTv = Utils.castView(view, R.id.search_clear_tv, "field 'searchClearTv'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    // The layout ID read is stored in the activity field readed.
    view = Utils.findRequiredView(source, R.id.read, "field 'readed' and method 'onClick'");
    target.readed = Utils.castView(view, R.id.read, "field 'readed'", LinearLayout.class);
    readedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_cancel, "field 'selectCancel' and method 'onClick'");
    target.selectCancel = Utils.castView(view, R.id.select_cancel, "field 'selectCancel'", TextView.class);
    selectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onClick'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collectionDeleteHint = Utils.findRequiredViewAsType(source, R.id.collection_delete_hint, "field 'collectionDeleteHint'", TextView.class);
    // This view is only a click source, so the description names just the method; no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.history_search_clear_tv, "method 'onClick'");
    historyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onClick'");
    searchTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any cleanup, so a second unbind() sees null
    // and throws instead of clearing twice.
    XDFollowVisitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout. Activity code that
    // touches these fields after unbind() gets null.
    target.ivTitleBack = null;
    target.tvTitleName = null;
    target.ivTitleSearch = null;
    target.smart = null;
    target.searchTitleLayout = null;
    target.flLoading = null;
    target.llRoot = null;
    target.rvData = null;
    target.commonTitleRl = null;
    target.historySearchClearRl = null;
    target.searchFlowSv = null;
    target.searchDoctorHistoryFl = null;
    target.searchPatientEt = null;
    target.searchClearTv = null;
    target.ivTitleIcon = null;
    target.readed = null;
    target.selectAll = null;
    target.selectCancel = null;
    target.llTitle = null;
    target.collectionDeleteHint = null;

    // Removing each listener releases the view's reference to the anonymous listener, and through
    // it to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    readedView.setOnClickListener(null);
    readedView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectCancelView.setOnClickListener(null);
    selectCancelView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    historyClearView.setOnClickListener(null);
    historyClearView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    searchTitleView.setOnClickListener(null);
    searchTitleView = null;
  }
}
