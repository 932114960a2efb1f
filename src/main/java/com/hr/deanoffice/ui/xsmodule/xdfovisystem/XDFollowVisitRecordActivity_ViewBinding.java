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

import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;

/**
 * Binds the activity's views to its fields and sends ten views' clicks to target.onClick. unbind()
 * undoes both so the activity is no longer held by its views.
 */
public class XDFollowVisitRecordActivity_ViewBinding implements Unbinder {
  private XDFollowVisitRecordActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind() can remove its listener. Three views
   * (history clear, search cancel, search title) are bound only for clicks: the target has no
   * field for them, so they are reachable only here.
   */
  private View titleBackView;

  private View titleSearchView;

  private View searchClearView;

  private View readedView;

  private View selectAllView;

  private View selectCancelView;

  private View titleLayoutView;

  private View historyClearView;

  private View searchCancelView;

  private View searchTitleView;

  /**
   * If source lacks any listed id, findRequiredView throws, so the layout must contain every one
   * of them. The description string names the field or method in that exception's message.
   */
  public XDFollowVisitRecordActivity_ViewBinding(final XDFollowVisitRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // This find-then-cast pattern is used where one view both fills a field and gets a click
    // listener. The view is also stored here for unbind().
    view = Utils.findRequiredView(source, 2131297414, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, 2131297414, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, which has to tell views apart by v's id.
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, 2131299396, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, 2131297417, "field 'ivTitleSearch' and method 'onClick'");
    target.ivTitleSearch = Utils.castView(view, 2131297417, "field 'ivTitleSearch'", ImageView.class);
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, 2131298654, "field 'smart'", SmartRefreshLayout.class);
    target.searchTitleLayout = Utils.findRequiredViewAsType(source, 2131298569, "field 'searchTitleLayout'", LinearLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, 2131297049, "field 'flLoading'", XCLoadingFrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, 2131297609, "field 'llRoot'", RelativeLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, 2131298441, "field 'rvData'", RecyclerView.class);
    target.commonTitleRl = Utils.findRequiredViewAsType(source, 2131296743, "field 'commonTitleRl'", RelativeLayout.class);
    target.historySearchClearRl = Utils.findRequiredViewAsType(source, 2131297192, "field 'historySearchClearRl'", RelativeLayout.class);
    target.searchFlowSv = Utils.findRequiredViewAsType(source, 2131298544, "field 'searchFlowSv'", ScrollView.class);
    target.searchDoctorHistoryFl = Utils.findRequiredViewAsType(source, 2131298532, "field 'searchDoctorHistoryFl'", FlowLayout.class);
    target.searchPatientEt = Utils.findRequiredViewAsType(source, 2131297130, "field 'searchPatientEt'", EditText.class);
    view = Utils.findRequiredView(source, 2131297129, "field 'searchClearTv' and method 'onClick'");
    target.searchClearTv = Utils.castView(view, 2131297129, "field 'searchClearTv'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, 2131297415, "field 'ivTitleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, 2131298081, "field 'readed' and method 'onClick'");
    target.readed = Utils.castView(view, 2131298081, "field 'readed'", LinearLayout.class);
    readedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131299333, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, 2131299333, "field 'selectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131299334, "field 'selectCancel' and method 'onClick'");
    target.selectCancel = Utils.castView(view, 2131299334, "field 'selectCancel'", TextView.class);
    selectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297617, "field 'llTitle' and method 'onClick'");
    target.llTitle = Utils.castView(view, 2131297617, "field 'llTitle'", LinearLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collectionDeleteHint = Utils.findRequiredViewAsType(source, 2131296739, "field 'collectionDeleteHint'", TextView.class);
    // Bound for its click only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, 2131297191, "method 'onClick'");
    historyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297131, "method 'onClick'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298568, "method 'onClick'");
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
    // Copying target to a local lets it be cleared once. A second unbind() throws
    // IllegalStateException instead of passing silently.
    XDFollowVisitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbinding.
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

    // Each anonymous listener captures target, so it is removed to stop the views keeping the
    // activity reachable.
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
