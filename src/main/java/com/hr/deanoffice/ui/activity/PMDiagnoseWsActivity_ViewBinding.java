/*
 * Connects PMDiagnoseWsActivity's view fields to views found inside a source view, and routes
 * clicks on seven of them to the activity's onClick. The constructor looks up each required view
 * by id and casts it where a field is assigned. It also keeps every clickable view in a field of
 * its own so that unbind can remove its listener later. unbind clears the activity's fields and
 * listeners and may run only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class PMDiagnoseWsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to detect a repeated call.
   */
  private PMDiagnoseWsActivity target;

  /**
   * Each view field here keeps a clickable view only so that unbind can detach its listener.
   */
  private View viewLeftFinish;

  private View viewFirstDiagnose;

  private View viewSecondDiagnose;

  private View viewEmergencyDiagnose;

  private View viewAttackDate;

  private View viewSearch;

  private View viewMsg;

  public PMDiagnoseWsActivity_ViewBinding(final PMDiagnoseWsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.left_finish, "field 'leftFinish' and method 'onClick'");
    target.leftFinish = Utils.castView(view, R.id.left_finish, "field 'leftFinish'", ImageView.class);
    viewLeftFinish = view;
    // DebouncingOnClickListener forwards to onClick but ignores further clicks until it re-enables
    // itself on the main thread, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.mWSMenuTab = Utils.findRequiredViewAsType(source, R.id.wsMenuTab, "field 'mWSMenuTab'", TabLayout.class);
    target.mWSViewPager = Utils.findRequiredViewAsType(source, R.id.wsViewPager, "field 'mWSViewPager'", ViewPager.class);
    target.wsName = Utils.findRequiredViewAsType(source, R.id.wsName, "field 'wsName'", TextView.class);
    target.wsSex = Utils.findRequiredViewAsType(source, R.id.wsSex, "field 'wsSex'", TextView.class);
    target.wsAge = Utils.findRequiredViewAsType(source, R.id.wsAge, "field 'wsAge'", TextView.class);
    target.wsClinicNo = Utils.findRequiredViewAsType(source, R.id.wsClinicNo, "field 'wsClinicNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wsFirstDiagnose, "field 'wsFirstDiagnose' and method 'onClick'");
    target.wsFirstDiagnose = Utils.castView(view, R.id.wsFirstDiagnose, "field 'wsFirstDiagnose'", TextView.class);
    viewFirstDiagnose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsSecondDiagnose, "field 'wsSecondDiagnose' and method 'onClick'");
    target.wsSecondDiagnose = Utils.castView(view, R.id.wsSecondDiagnose, "field 'wsSecondDiagnose'", TextView.class);
    viewSecondDiagnose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsEmergencyDiagnose, "field 'wsEmergencyDiagnose' and method 'onClick'");
    target.wsEmergencyDiagnose = Utils.castView(view, R.id.wsEmergencyDiagnose, "field 'wsEmergencyDiagnose'", TextView.class);
    viewEmergencyDiagnose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsAttackDate, "field 'wsAttackDate' and method 'onClick'");
    target.wsAttackDate = Utils.castView(view, R.id.wsAttackDate, "field 'wsAttackDate'", TextView.class);
    viewAttackDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_search and rl_msg have no field in the activity; only their listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PMDiagnoseWsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.leftFinish = null;
    target.mWSMenuTab = null;
    target.mWSViewPager = null;
    target.wsName = null;
    target.wsSex = null;
    target.wsAge = null;
    target.wsClinicNo = null;
    target.wsFirstDiagnose = null;
    target.wsSecondDiagnose = null;
    target.wsEmergencyDiagnose = null;
    target.wsAttackDate = null;

    // Removing the listeners drops the anonymous listeners, which each hold the activity.
    viewLeftFinish.setOnClickListener(null);
    viewLeftFinish = null;
    viewFirstDiagnose.setOnClickListener(null);
    viewFirstDiagnose = null;
    viewSecondDiagnose.setOnClickListener(null);
    viewSecondDiagnose = null;
    viewEmergencyDiagnose.setOnClickListener(null);
    viewEmergencyDiagnose = null;
    viewAttackDate.setOnClickListener(null);
    viewAttackDate = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
