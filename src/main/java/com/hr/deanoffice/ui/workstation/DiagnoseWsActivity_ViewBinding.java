/*
 * Binds DiagnoseWsActivity's annotated fields and click handler in Butter Knife's generated style.
 * The constructor looks up each id in source, casts the view and writes it into the activity's
 * package-private fields. It then attaches a DebouncingOnClickListener that forwards to
 * target.onClick for each of the seven clickable ids. unbind reverses this once: it clears the
 * fields, detaches every listener and drops the references, so the activity must not touch bound
 * views afterwards.
 */
package com.hr.deanoffice.ui.workstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class DiagnoseWsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DiagnoseWsActivity target;

  /**
   * These view references exist so unbind can detach their listeners; four of them have no
   * matching field in the activity.
   */
  private View viewLeftFinish;

  private View viewAttackDate;

  private View viewCheckHistory;

  private View viewDiagnoseType;

  private View viewEarlyHint;

  private View viewSearch;

  private View viewHelp;

  public DiagnoseWsActivity_ViewBinding(final DiagnoseWsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error. A layout lacking the id therefore fails here rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.left_finish, "field 'leftFinish' and method 'onClick'");
    target.leftFinish = Utils.castView(view, R.id.left_finish, "field 'leftFinish'", ImageView.class);
    viewLeftFinish = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards to the single
    // onClick switch, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWSMenuTab = Utils.findRequiredViewAsType(source, R.id.ws_menu_tab, "field 'mWSMenuTab'", TabLayout.class);
    target.mWSViewPager = Utils.findRequiredViewAsType(source, R.id.ws_view_pager, "field 'mWSViewPager'", ViewPager.class);
    target.wsName = Utils.findRequiredViewAsType(source, R.id.ws_name, "field 'wsName'", TextView.class);
    target.wsSex = Utils.findRequiredViewAsType(source, R.id.ws_sex, "field 'wsSex'", TextView.class);
    target.wsAge = Utils.findRequiredViewAsType(source, R.id.ws_age, "field 'wsAge'", TextView.class);
    target.wsClinicNo = Utils.findRequiredViewAsType(source, R.id.ws_clinic_no, "field 'wsClinicNo'", TextView.class);
    target.wsDiagnoseType = Utils.findRequiredViewAsType(source, R.id.ws_diagnose_type, "field 'wsDiagnoseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ws_attack_date, "field 'wsAttackDate' and method 'onClick'");
    target.wsAttackDate = Utils.castView(view, R.id.ws_attack_date, "field 'wsAttackDate'", TextView.class);
    viewAttackDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ws_check_history, "field 'wsCheckHistory' and method 'onClick'");
    target.wsCheckHistory = Utils.castView(view, R.id.ws_check_history, "field 'wsCheckHistory'", TextView.class);
    viewCheckHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    target.ivearly = Utils.findRequiredViewAsType(source, R.id.iv_early, "field 'ivearly'", ImageView.class);
    // Click only: the activity keeps no field for this view, so only the listener is wired.
    view = Utils.findRequiredView(source, R.id.iv_diagnose_type, "method 'onClick'");
    viewDiagnoseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_early_hint, "method 'onClick'");
    viewEarlyHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiagnoseWsActivity target = this.target;
    // A second unbind call throws instead of running on views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftFinish = null;
    target.mWSMenuTab = null;
    target.mWSViewPager = null;
    target.wsName = null;
    target.wsSex = null;
    target.wsAge = null;
    target.wsClinicNo = null;
    target.wsDiagnoseType = null;
    target.wsAttackDate = null;
    target.wsCheckHistory = null;
    target.ivCalendar = null;
    target.ivearly = null;

    // Removing the listeners ensures the views no longer reach the activity through target.
    viewLeftFinish.setOnClickListener(null);
    viewLeftFinish = null;
    viewAttackDate.setOnClickListener(null);
    viewAttackDate = null;
    viewCheckHistory.setOnClickListener(null);
    viewCheckHistory = null;
    viewDiagnoseType.setOnClickListener(null);
    viewDiagnoseType = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewEarlyHint.setOnClickListener(null);
    viewEarlyHint = null;
  }
}
