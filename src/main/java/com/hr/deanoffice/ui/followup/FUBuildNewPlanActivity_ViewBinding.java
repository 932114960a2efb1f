/*
 * Connects the plan-building screen's views to fields of FUBuildNewPlanActivity and sends their
 * clicks to that activity. The constructor finds each required view by id inside the source view
 * and casts it to the field's type. Clickable views get a DebouncingOnClickListener that passes
 * the clicked view to target.onViewClicked, so that one handler must tell the twelve clickable
 * views apart by the view it receives. The same clickable views are also kept in private fields so
 * that unbind can detach their listeners. unbind works once per instance and clears both the
 * activity's fields and these references.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FUBuildNewPlanActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled in. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private FUBuildNewPlanActivity target;

  /**
   * Each of the twelve View fields that follow is kept only so that unbind can remove its click
   * listener.
   */
  private View fuBnMethodView;

  private View fuBnSelectQuestionView;

  private View fuBnCircleView;

  private View fuBnStartTimeView;

  private View fuBnEndTimeView;

  private View fuClearStartTimeView;

  private View fuClearEndTimeView;

  /**
   * Back, cancel, help, menu and more have no matching field in the activity, so these references
   * are the only way to reach their views later.
   */
  private View backView;

  private View cancelView;

  private View helpView;

  private View menuView;

  private View moreView;

  /**
   * If an id is missing from source or has the wrong view type, the Utils lookups fail with an
   * error that quotes the description string. Binding therefore needs the full layout to be
   * inflated first.
   */
  public FUBuildNewPlanActivity_ViewBinding(FUBuildNewPlanActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.fuBnName = Utils.findRequiredViewAsType(source, R.id.fu_bn_name, "field 'fuBnName'", TextView.class);
    target.fuBnPlanNameEt = Utils.findRequiredViewAsType(source, R.id.fu_bn_plan_name_et, "field 'fuBnPlanNameEt'", EditText.class);
    // The view is looked up once as a plain View and then cast. That way the same instance goes
    // into the activity field, into fuBnMethodView and gets the listener. The description names
    // both the field and the method because this view serves as both.
    view = Utils.findRequiredView(source, R.id.fu_bn_method, "field 'fuBnMethod' and method 'onViewClicked'");
    target.fuBnMethod = Utils.castView(view, R.id.fu_bn_method, "field 'fuBnMethod'", TextView.class);
    fuBnMethodView = view;
    // The debouncing listener drops a repeat click that comes in before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view p0 is passed on so that onViewClicked can branch on its id, because all twelve
        // listeners share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_bn_select_question, "field 'fuBnSelectQuestion' and method 'onViewClicked'");
    target.fuBnSelectQuestion = Utils.castView(view, R.id.fu_bn_select_question, "field 'fuBnSelectQuestion'", TextView.class);
    fuBnSelectQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notify text, doctor text and question layout are bound without listeners, so unbind only
    // sets these fields to null.
    target.fuBnNotifyEt = Utils.findRequiredViewAsType(source, R.id.fu_bn_notify_et, "field 'fuBnNotifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fu_bn_circle, "field 'fuBnCircle' and method 'onViewClicked'");
    target.fuBnCircle = Utils.castView(view, R.id.fu_bn_circle, "field 'fuBnCircle'", TextView.class);
    fuBnCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_bn_start_time, "field 'fuBnStartTime' and method 'onViewClicked'");
    target.fuBnStartTime = Utils.castView(view, R.id.fu_bn_start_time, "field 'fuBnStartTime'", TextView.class);
    fuBnStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_bn_end_time, "field 'fuBnEndTime' and method 'onViewClicked'");
    target.fuBnEndTime = Utils.castView(view, R.id.fu_bn_end_time, "field 'fuBnEndTime'", TextView.class);
    fuBnEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuBnDoctor = Utils.findRequiredViewAsType(source, R.id.fu_bn_doctor, "field 'fuBnDoctor'", TextView.class);
    target.fuQuestionLl = Utils.findRequiredViewAsType(source, R.id.fu_question_ll, "field 'fuQuestionLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fu_clear_start_time, "field 'fuClearStartTime' and method 'onViewClicked'");
    target.fuClearStartTime = Utils.castView(view, R.id.fu_clear_start_time, "field 'fuClearStartTime'", TextView.class);
    fuClearStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fu_clear_end_time, "field 'fuClearEndTime' and method 'onViewClicked'");
    target.fuClearEndTime = Utils.castView(view, R.id.fu_clear_end_time, "field 'fuClearEndTime'", TextView.class);
    fuClearEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For click-only views, the description names just the method, because no activity field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_help_iv, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_more_iv, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so a second unbind throws
    // IllegalStateException instead of detaching things again.
    FUBuildNewPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This removes the activity's references to the views in the layout.
    target.commonTitleTv = null;
    target.fuBnName = null;
    target.fuBnPlanNameEt = null;
    target.fuBnMethod = null;
    target.fuBnSelectQuestion = null;
    target.fuBnNotifyEt = null;
    target.fuBnCircle = null;
    target.fuBnStartTime = null;
    target.fuBnEndTime = null;
    target.fuBnDoctor = null;
    target.fuQuestionLl = null;
    target.fuClearStartTime = null;
    target.fuClearEndTime = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // target, so a listener left attached would keep the activity reachable from its view.
    fuBnMethodView.setOnClickListener(null);
    fuBnMethodView = null;
    fuBnSelectQuestionView.setOnClickListener(null);
    fuBnSelectQuestionView = null;
    fuBnCircleView.setOnClickListener(null);
    fuBnCircleView = null;
    fuBnStartTimeView.setOnClickListener(null);
    fuBnStartTimeView = null;
    fuBnEndTimeView.setOnClickListener(null);
    fuBnEndTimeView = null;
    fuClearStartTimeView.setOnClickListener(null);
    fuClearStartTimeView = null;
    fuClearEndTimeView.setOnClickListener(null);
    fuClearEndTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
