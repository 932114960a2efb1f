/*
 * Binds the inspection fragment's view fields and click handlers to its layout using ButterKnife's
 * helpers. The constructor looks up each view by id and assigns it into the fragment, then wires
 * two clickable views to the fragment's single onViewClicked handler. unbind reverses all of this.
 * The two click views are kept in fields only so that unbind can detach their listeners.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsDoctorInspectionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private InpatientsDoctorInspectionFragment target;

  private View checkView;

  private View historyCheckView;

  public InpatientsDoctorInspectionFragment_ViewBinding(InpatientsDoctorInspectionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with this id and type in the source. The quoted text names the
    // field in the error raised when the view is missing.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.tvYzName = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tvYzName'", TextView.class);
    target.tvYzSex = Utils.findRequiredViewAsType(source, R.id.tv_yz_sex, "field 'tvYzSex'", TextView.class);
    target.tvYzAge = Utils.findRequiredViewAsType(source, R.id.tv_yz_age, "field 'tvYzAge'", TextView.class);
    target.tvYzNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_num, "field 'tvYzNum'", TextView.class);
    target.tvYzTend = Utils.findRequiredViewAsType(source, R.id.tv_yz_tend, "field 'tvYzTend'", TextView.class);
    target.tvYzPactcode = Utils.findRequiredViewAsType(source, R.id.tv_yz_pactcode, "field 'tvYzPactcode'", TextView.class);
    target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_money_num, "field 'tvYzMoneyNum'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.llHistoryCheck = Utils.findRequiredViewAsType(source, R.id.ll_history_check, "field 'llHistoryCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    checkView = view;
    // The debouncing listener suppresses rapid repeated clicks. Both listeners pass the clicked
    // view through, so one handler receives either view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_check, "method 'onViewClicked'");
    historyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InpatientsDoctorInspectionFragment target = this.target;
    // A second unbind fails here instead of running again on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ry = null;
    target.tvYzName = null;
    target.tvYzSex = null;
    target.tvYzAge = null;
    target.tvYzNum = null;
    target.tvYzTend = null;
    target.tvYzPactcode = null;
    target.tvYzMoneyNum = null;
    target.rootLl = null;
    target.llHistoryCheck = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    checkView.setOnClickListener(null);
    checkView = null;
    historyCheckView.setOnClickListener(null);
    historyCheckView = null;
  }
}
