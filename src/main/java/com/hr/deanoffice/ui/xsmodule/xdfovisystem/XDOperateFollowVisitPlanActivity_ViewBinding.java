/*
 * Connects the follow-up plan screen's layout to its activity: each view the activity keeps is
 * looked up and stored into its field, and thirteen views get click listeners that forward to the
 * activity's onClick. Lookups happen in the constructor, so the activity's fields are usable as
 * soon as the binding exists. Every click view is also kept in a field here, including three the
 * activity has no field for, so unbind can detach all listeners after clearing the activity's
 * fields. unbind may be called once; a second call fails.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;

public class XDOperateFollowVisitPlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private XDOperateFollowVisitPlanActivity activity;

  /**
   * Kept only so unbind can remove the listener this constructor set on each view.
   */
  private View ivTitleBackView;
  private View ivDeleteView;
  private View tvTemplateView;
  private View tvUserDefindView;
  private View tvDraftView;
  private View tvSubmitView;
  private View xdModeView;
  private View xdQuestionView;
  private View ivStartTimeView;
  private View ivEndTimeView;
  private View clickTargetOne;
  private View clickTargetTwo;
  private View clickTargetThree;

  public XDOperateFollowVisitPlanActivity_ViewBinding(XDOperateFollowVisitPlanActivity activity,
      View source) {
    this.activity = activity;

    // Reused for each clickable view: found first without a type, then cast for the activity's
    // field, then given its listener.
    View view;
    // Throws if the id is not in the layout; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout fails here at bind time rather than at first use.
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // blocking, across all such listeners, until its posted re-enable runs; doClick then forwards
    // the clicked view to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the activity parameter, not the field, so it keeps reaching the
        // activity even after unbind nulls the field; removing the listener in unbind is what
        // breaks that link.
        activity.onClick(v);
      }
    });
    // Views without click handling are only looked up and stored; no reference is kept here
    // because unbind has nothing to detach from them.
    activity.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    activity.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_template, "field 'tvTemplate' and method 'onClick'");
    activity.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    tvTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etTemplate = Utils.findRequiredViewAsType(source, R.id.et_template, "field 'etTemplate'", EditText.class);
    activity.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    activity.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_defind, "field 'tvUserDefind' and method 'onClick'");
    activity.tvUserDefind = Utils.castView(view, R.id.tv_user_defind, "field 'tvUserDefind'", TextView.class);
    tvUserDefindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onClick'");
    activity.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
    tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    activity.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The field type is a custom loading layout, so the cast inside this lookup checks the view
    // against that class.
    activity.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
    activity.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    // Four item layouts of the same custom type fill different fields; only the mode and question
    // items also forward clicks.
    activity.xdPatientName = Utils.findRequiredViewAsType(source, R.id.xd_patient_name, "field 'xdPatientName'", XDFollowVisitItemLayout.class);
    activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xd_mode, "field 'xdMode' and method 'onClick'");
    activity.xdMode = Utils.castView(view, R.id.xd_mode, "field 'xdMode'", XDFollowVisitItemLayout.class);
    xdModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xd_question, "field 'xdQuestion' and method 'onClick'");
    activity.xdQuestion = Utils.castView(view, R.id.xd_question, "field 'xdQuestion'", XDFollowVisitItemLayout.class);
    xdQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.xdDutyPerson = Utils.findRequiredViewAsType(source, R.id.xd_duty_person, "field 'xdDutyPerson'", XDFollowVisitItemLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_start_time, "field 'ivStartTime' and method 'onClick'");
    activity.ivStartTime = Utils.castView(view, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    ivStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end_time, "field 'ivEndTime' and method 'onClick'");
    activity.ivEndTime = Utils.castView(view, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    ivEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The two date icons are stored without listeners, unlike the start and end time icons above,
    // which forward clicks.
    activity.ivDateStartTime = Utils.findRequiredViewAsType(source, R.id.iv_date_start_time, "field 'ivDateStartTime'", ImageView.class);
    activity.ivDateEndTime = Utils.findRequiredViewAsType(source, R.id.iv_date_end_time, "field 'ivDateEndTime'", ImageView.class);
    // These three views have no activity field; they exist here only to route clicks, and the kept
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.click_target_one, "method 'onClick'");
    clickTargetOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_target_two, "method 'onClick'");
    clickTargetTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_target_three, "method 'onClick'");
    clickTargetThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor: the activity's view fields go to null first, then each kept view loses
   * its listener and is dropped.
   */
  @Override
  public void unbind() {
    XDOperateFollowVisitPlanActivity target = this.activity;
    // A second call finds null here and fails instead of repeating the cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields lets the view tree be collected while the activity object lives on.
    target.ivTitleBack = null;
    target.tvArrow = null;
    target.ivDelete = null;
    target.tvTitleName = null;
    target.tvTemplate = null;
    target.etTemplate = null;
    target.tvPeriod = null;
    target.tvPeriod = null;
    target.tvUserDefind = null;
    target.tvDraft = null;
    target.tvSubmit = null;
    target.flLoading = null;
    target.llRoot = null;
    target.xdPatientName = null;
    target.etName = null;
    target.xdMode = null;
    target.xdQuestion = null;
    target.xdDutyPerson = null;
    target.ivStartTime = null;
    target.tvStartTime = null;
    target.ivEndTime = null;
    target.tvEndTime = null;
    target.ivDateStartTime = null;
    target.ivDateEndTime = null;

    // Setting the listener to null detaches the anonymous listener that captured the activity,
    // then the reference here is dropped.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvTemplateView.setOnClickListener(null);
    tvTemplateView = null;
    tvUserDefindView.setOnClickListener(null);
    tvUserDefindView = null;
    tvDraftView.setOnClickListener(null);
    tvDraftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    xdModeView.setOnClickListener(null);
    xdModeView = null;
    xdQuestionView.setOnClickListener(null);
    xdQuestionView = null;
    ivStartTimeView.setOnClickListener(null);
    ivStartTimeView = null;
    ivEndTimeView.setOnClickListener(null);
    ivEndTimeView = null;
    clickTargetOne.setOnClickListener(null);
    clickTargetOne = null;
    clickTargetTwo.setOnClickListener(null);
    clickTargetTwo = null;
    // Last of the thirteen click views, matching the order they were bound; all of them are
    // detached before unbind returns.
    clickTargetThree.setOnClickListener(null);
    clickTargetThree = null;
  }
}
