/*
 * Connects OperationManagerActivity's seven view fields to its layout and sends taps on four
 * views, including the back button, to its onClick(View). The constructor finds each view by id
 * and casts it to the field's type. The four clickable views are also kept here, so unbind can
 * detach their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.hr.deanoffice.ui.operationmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class OperationManagerActivity_ViewBinding implements Unbinder {
  private OperationManagerActivity target;

  private View selectDepartmentsView;

  private View addApplyOperationView;

  private View searchQrView;

  private View backView;

  public OperationManagerActivity_ViewBinding(final OperationManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // A view with both a field and a click handler is looked up once, cast into the field and
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.m_ws_select_departments, "field 'mWSSelectDepartments' and method 'onClick'");
    target.mWSSelectDepartments = Utils.castView(view, R.id.m_ws_select_departments, "field 'mWSSelectDepartments'", TextView.class);
    selectDepartmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through because onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.mWSMenuTab = Utils.findRequiredViewAsType(source, R.id.m_ws_menu_tab, "field 'mWSMenuTab'", TabLayout.class);
    target.mWSViewPager = Utils.findRequiredViewAsType(source, R.id.m_ws_view_pager, "field 'mWSViewPager'", ViewPager.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addApplyOperationTv, "field 'addApplyOperationTv' and method 'onClick'");
    target.addApplyOperationTv = Utils.castView(view, R.id.addApplyOperationTv, "field 'addApplyOperationTv'", TextView.class);
    addApplyOperationView = view;
    // The add button uses the same routing; onClick tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bowSearchQrIv' and method 'onClick'");
    target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bowSearchQrIv'", ImageView.class);
    searchQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workStationTitle = Utils.findRequiredViewAsType(source, R.id.work_station_title, "field 'workStationTitle'", RelativeLayout.class);
    // The back button has no field. It is looked up only to attach the handler, and backView keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.bow_back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationManagerActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mWSSelectDepartments = null;
    target.mWSMenuTab = null;
    target.mWSViewPager = null;
    target.titleName = null;
    target.addApplyOperationTv = null;
    target.bowSearchQrIv = null;
    target.workStationTitle = null;

    // Listeners are detached from the saved views so taps no longer call into the activity.
    selectDepartmentsView.setOnClickListener(null);
    selectDepartmentsView = null;
    addApplyOperationView.setOnClickListener(null);
    addApplyOperationView = null;
    searchQrView.setOnClickListener(null);
    searchQrView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
