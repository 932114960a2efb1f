/*
 * Attaches XCPersonGoPostConditionActivity to its layout. It looks up every view the activity
 * keeps in a field and sends the clicks of eight views to the activity's single
 * onViewClicked(View) method. A view that both fills a field and takes clicks is fetched once,
 * cast, and also kept in a private field. Three views only take clicks and are kept for that
 * reason alone. unbind must run once; afterwards the activity's view fields are null and none of
 * the eight views keeps its click listener.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class XCPersonGoPostConditionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private XCPersonGoPostConditionActivity target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can remove the listener
   * set on it.
   */
  private View returnView;

  private View tvAreaView;

  private View tvPersonView;

  private View tvDataOneView;

  private View tvDataTwoView;

  private View firstActionView;

  private View secondActionView;

  private View thirdActionView;

  /**
   * Must run after the activity's layout is in place, since every lookup searches source.
   */
  public XCPersonGoPostConditionActivity_ViewBinding(final XCPersonGoPostConditionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error from a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.mReturn, "field 'mReturn' and method 'onViewClicked'");
    target.mReturn = Utils.castView(view, R.id.mReturn, "field 'mReturn'", ImageView.class);
    returnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once. The activity tells the click sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain view fields are looked up with a type check and get no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
    target.menu_right = Utils.findRequiredViewAsType(source, R.id.menu_right, "field 'menu_right'", RelativeLayout.class);
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    target.ryTwo = Utils.findRequiredViewAsType(source, R.id.ry_two, "field 'ryTwo'", RecyclerView.class);
    target.flLoadingTwo = Utils.findRequiredViewAsType(source, R.id.fl_loading_two, "field 'flLoadingTwo'", LoadingFrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data_one, "field 'tvDataOne' and method 'onViewClicked'");
    target.tvDataOne = Utils.castView(view, R.id.tv_data_one, "field 'tvDataOne'", TextView.class);
    tvDataOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_two, "field 'tvDataTwo' and method 'onViewClicked'");
    target.tvDataTwo = Utils.castView(view, R.id.tv_data_two, "field 'tvDataTwo'", TextView.class);
    tvDataTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tvSelectText'", TextView.class);
    // The department selector and the confirm and reset filter buttons have no activity field.
    // Their clicks still go to onViewClicked, so the handler must branch on their ids.
    view = Utils.findRequiredView(source, R.id.mSelectDept, "method 'onViewClicked'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_filter, "method 'onViewClicked'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_filter, "method 'onViewClicked'");
    thirdActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XCPersonGoPostConditionActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds references to the layout's views.
    target.mReturn = null;
    target.titleText = null;
    target.tvAll = null;
    target.ry = null;
    target.llRoot = null;
    target.swip = null;
    target.flLoading = null;
    target.menu_right = null;
    target.main_drawer_layout = null;
    target.bowSearchCet = null;
    target.ryTwo = null;
    target.flLoadingTwo = null;
    target.refreshLayout = null;
    target.tvArea = null;
    target.tvPerson = null;
    target.rlSearch = null;
    target.tvDataOne = null;
    target.tvDataTwo = null;
    target.tvDays = null;
    target.tvSelectText = null;

    // Listeners are removed through the kept views, because the activity fields were just set to
    // null. Each kept view is then released as well.
    returnView.setOnClickListener(null);
    returnView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvDataOneView.setOnClickListener(null);
    tvDataOneView = null;
    tvDataTwoView.setOnClickListener(null);
    tvDataTwoView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
  }
}
