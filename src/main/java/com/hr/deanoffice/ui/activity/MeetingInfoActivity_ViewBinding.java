/*
 * Binds the views of a meeting-details screen into the fields of a MeetingInfoActivity with
 * Butterknife, and sends clicks from a fixed set of those views back to the activity. The
 * constructor looks up every view by resource id in the given source view and writes it into a
 * target field. For each clickable view it also keeps a private reference and attaches a
 * debouncing listener that calls target.onViewClicked. unbind() reverses this: it nulls every
 * target field, removes each listener, and refuses a second call.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Works as a one-shot binding: it is created once against a laid-out view tree and torn down once
 * through unbind(). The constructor requires every id it looks up to be present, so any layout
 * used with this activity must contain all of them.
 */
public class MeetingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. unbind() sets it to null, and that null is how a
   * second unbind() is caught.
   */
  private MeetingInfoActivity target;

  /**
   * Each of these private View fields keeps only a view that got a click listener. unbind() uses
   * them to detach the listeners after the target fields are already null. Some names do not match
   * the id they hold: rlBackView holds iv_meeting_white and rlAddView holds iv_notice_close. When
   * editing, pair them by the id in the constructor, not by the field name.
   */
  private View etMeetingHomeView;

  private View etMeetingReservationView;

  private View etMeetingNatureView;

  private View etMeetingCyclicalView;

  private View etMeetingStartTimeDataView;

  private View etMeetingEndTimeDataView;

  private View etMeetingStartTimeView;

  private View etMeetingEndTimeView;

  private View etMeetingStartTimeMonthView;

  private View rlOtherView;

  private View btApplicationView;

  private View etMeetingNoStartTimeView;

  private View etMeetingNoEndTimeView;

  private View rlBackView;

  private View btCancelView;

  private View btAgreeView;

  private View rlAddView;

  /**
   * Looks up each view with Utils.findRequiredView or findRequiredViewAsType. If an id is missing,
   * or the view has an unexpected class, binding throws at once with the quoted field description,
   * so no field is left half-bound. The order of lookups does not affect the result, because each
   * view is found independently by its id.
   */
  public MeetingInfoActivity_ViewBinding(MeetingInfoActivity target, View source) {
    this.target = target;

    // This scratch variable is reused for each view that needs both a typed field and a click
    // listener. It lets the same lookup feed the cast, the private reference and
    // setOnClickListener.
    View view;
    // findRequiredViewAsType combines the lookup and the class check. If the view is found but is
    // not an ImageView, the call fails instead of returning null.
    target.ivMoreSearch = Utils.findRequiredViewAsType(source, R.id.iv_more_search, "field 'ivMoreSearch'", ImageView.class);
    target.ivMoreAdd = Utils.findRequiredViewAsType(source, R.id.iv_more_add, "field 'ivMoreAdd'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.etMeetingName = Utils.findRequiredViewAsType(source, R.id.et_meeting_name, "field 'etMeetingName'", EditText.class);
    target.tvMeetingTheme = Utils.findRequiredViewAsType(source, R.id.tv_meeting_theme, "field 'tvMeetingTheme'", TextView.class);
    target.etMeetingTheme = Utils.findRequiredViewAsType(source, R.id.et_meeting_theme, "field 'etMeetingTheme'", EditText.class);
    target.tvMeetingHome = Utils.findRequiredViewAsType(source, R.id.tv_meeting_home, "field 'tvMeetingHome'", TextView.class);
    // For a clickable field, the untyped lookup comes first so that the same View instance can be
    // cast for the field and also stored for listener removal. The description mentions both the
    // field and the method, so an error names the two bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.et_meeting_home, "field 'etMeetingHome' and method 'onViewClicked'");
    target.etMeetingHome = Utils.castView(view, R.id.et_meeting_home, "field 'etMeetingHome'", TextView.class);
    etMeetingHomeView = view;
    // Every clickable view gets its own DebouncingOnClickListener, and each one forwards to the
    // same target.onViewClicked. The activity therefore has to tell the sources apart by the View
    // it receives, for example by its id. The debounce drops rapid repeat clicks, so a double tap
    // does not run onViewClicked twice in a row. The anonymous class captures the constructor's
    // target parameter, not this.target, so it keeps a reference to the activity until unbind()
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_meeting_reservation, "field 'etMeetingReservation' and method 'onViewClicked'");
    target.etMeetingReservation = Utils.castView(view, R.id.et_meeting_reservation, "field 'etMeetingReservation'", TextView.class);
    etMeetingReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingControl = Utils.findRequiredViewAsType(source, R.id.tv_meeting_control, "field 'tvMeetingControl'", TextView.class);
    // et_meeting_control is bound as a TextView with no click handler. Unlike its neighbours,
    // tapping it never reaches onViewClicked.
    target.etMeetingControl = Utils.findRequiredViewAsType(source, R.id.et_meeting_control, "field 'etMeetingControl'", TextView.class);
    target.tvMeetingNature = Utils.findRequiredViewAsType(source, R.id.tv_meeting_nature, "field 'tvMeetingNature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_nature, "field 'etMeetingNature' and method 'onViewClicked'");
    target.etMeetingNature = Utils.castView(view, R.id.et_meeting_nature, "field 'etMeetingNature'", TextView.class);
    etMeetingNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingCyclical = Utils.findRequiredViewAsType(source, R.id.tv_meeting_cyclical, "field 'tvMeetingCyclical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_cyclical, "field 'etMeetingCyclical' and method 'onViewClicked'");
    target.etMeetingCyclical = Utils.castView(view, R.id.et_meeting_cyclical, "field 'etMeetingCyclical'", TextView.class);
    etMeetingCyclicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingData = Utils.findRequiredViewAsType(source, R.id.tv_meeting_data, "field 'tvMeetingData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_start_time_data, "field 'etMeetingStartTimeData' and method 'onViewClicked'");
    target.etMeetingStartTimeData = Utils.castView(view, R.id.et_meeting_start_time_data, "field 'etMeetingStartTimeData'", TextView.class);
    etMeetingStartTimeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMeetingTimeData = Utils.findRequiredViewAsType(source, R.id.et_meeting_time_data, "field 'etMeetingTimeData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_end_time_data, "field 'etMeetingEndTimeData' and method 'onViewClicked'");
    target.etMeetingEndTimeData = Utils.castView(view, R.id.et_meeting_end_time_data, "field 'etMeetingEndTimeData'", TextView.class);
    etMeetingEndTimeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_start_time, "field 'etMeetingStartTime' and method 'onViewClicked'");
    target.etMeetingStartTime = Utils.castView(view, R.id.et_meeting_start_time, "field 'etMeetingStartTime'", TextView.class);
    etMeetingStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMeetingTime = Utils.findRequiredViewAsType(source, R.id.et_meeting_time, "field 'etMeetingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_end_time, "field 'etMeetingEndTime' and method 'onViewClicked'");
    target.etMeetingEndTime = Utils.castView(view, R.id.et_meeting_end_time, "field 'etMeetingEndTime'", TextView.class);
    etMeetingEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingWeek = Utils.findRequiredViewAsType(source, R.id.tv_meeting_week, "field 'tvMeetingWeek'", TextView.class);
    // The seven week checkboxes are bound as plain fields with no listeners, so their checked
    // state is only read or set by the activity's own code. ckMeetingWeek7 happens to be bound
    // before ckMeetingWeek1; this order has no effect.
    target.ckMeetingWeek7 = Utils.findRequiredViewAsType(source, R.id.ck_meeting_week7, "field 'ckMeetingWeek7'", CheckBox.class);
    target.ckMeetingWeek1 = Utils.findRequiredViewAsType(source, R.id.ck_meeting_week1, "field 'ckMeetingWeek1'", CheckBox.class);
    target.ckMeetingWeek2 = Utils.findRequiredViewAsType(source, R.id.ck_meeting_week2, "field 'ckMeetingWeek2'", CheckBox.class);
    target.ckMeetingWeek3 = Utils.findRequiredViewAsType(source, R.id.ck_meeting_week3, "field 'ckMeetingWeek3'", CheckBox.class);
    target.ckMeetingWeek4 = Utils.findRequiredViewAsType(source, R.id.ck_meeting_week4, "field 'ckMeetingWeek4'", CheckBox.class);
    target.ckMeetingWeek5 = Utils.findRequiredViewAsType(source, R.id.ck_meeting_week5, "field 'ckMeetingWeek5'", CheckBox.class);
    target.ckMeetingWeek6 = Utils.findRequiredViewAsType(source, R.id.ck_meeting_week6, "field 'ckMeetingWeek6'", CheckBox.class);
    target.tvMeetingMonth = Utils.findRequiredViewAsType(source, R.id.tv_meeting_month, "field 'tvMeetingMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_start_time_month, "field 'etMeetingStartTimeMonth' and method 'onViewClicked'");
    target.etMeetingStartTimeMonth = Utils.castView(view, R.id.et_meeting_start_time_month, "field 'etMeetingStartTimeMonth'", TextView.class);
    etMeetingStartTimeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMeetingMonth = Utils.findRequiredViewAsType(source, R.id.rl_meeting_month, "field 'rlMeetingMonth'", RelativeLayout.class);
    target.tvMeetingSummary = Utils.findRequiredViewAsType(source, R.id.tv_meeting_summary, "field 'tvMeetingSummary'", TextView.class);
    target.etMeetingSummary = Utils.findRequiredViewAsType(source, R.id.et_meeting_summary, "field 'etMeetingSummary'", EditText.class);
    target.tvMeetingDescription = Utils.findRequiredViewAsType(source, R.id.tv_meeting_description, "field 'tvMeetingDescription'", TextView.class);
    target.etMeetingDescription = Utils.findRequiredViewAsType(source, R.id.et_meeting_description, "field 'etMeetingDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_meeting_other, "field 'rlOther' and method 'onViewClicked'");
    target.rlOther = Utils.castView(view, R.id.rl_meeting_other, "field 'rlOther'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_application, "field 'btApplication' and method 'onViewClicked'");
    target.btApplication = Utils.castView(view, R.id.bt_application, "field 'btApplication'", Button.class);
    btApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    // view1 to view5 are bound as untyped View, so no class check runs for them; any view type
    // with these ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.llMeeting = Utils.findRequiredViewAsType(source, R.id.ll_meeting, "field 'llMeeting'", LinearLayout.class);
    // The field meeting_time1 comes from id et_meeting_start_time1 and must be a RelativeLayout,
    // although other et_ ids in this class are TextViews. A layout change that turns this id into
    // another class fails here at bind time.
    target.meeting_time1 = Utils.findRequiredViewAsType(source, R.id.et_meeting_start_time1, "field 'meeting_time1'", RelativeLayout.class);
    // rl_meetings_time and rl_meeting_time_data are cast to LinearLayout, while the other rl_
    // containers are RelativeLayout. Changing the root tag of any of these in the layout must be
    // matched by the field's type in the activity.
    target.rl_meetings_time = Utils.findRequiredViewAsType(source, R.id.rl_meeting_time, "field 'rl_meetings_time'", LinearLayout.class);
    target.rl_meeting_time_data = Utils.findRequiredViewAsType(source, R.id.rl_meeting_time_data, "field 'rl_meeting_time_data'", LinearLayout.class);
    target.rl_meeting_cyclical = Utils.findRequiredViewAsType(source, R.id.rl_meeting_cyclical, "field 'rl_meeting_cyclical'", RelativeLayout.class);
    target.rl_meeting_control = Utils.findRequiredViewAsType(source, R.id.rl_meeting_control, "field 'rl_meeting_control'", RelativeLayout.class);
    target.rl_meeting_week = Utils.findRequiredViewAsType(source, R.id.rl_meeting_week, "field 'rl_meeting_week'", RelativeLayout.class);
    target.rl_meeting_data = Utils.findRequiredViewAsType(source, R.id.rl_meeting_data, "field 'rl_meeting_data'", RelativeLayout.class);
    target.meeting_no_time1 = Utils.findRequiredViewAsType(source, R.id.et_meeting_start_no_time1, "field 'meeting_no_time1'", RelativeLayout.class);
    target.tv_meetings_time = Utils.findRequiredViewAsType(source, R.id.tv_meetings_time, "field 'tv_meetings_time'", TextView.class);
    target.tv_meeting_time_data = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time_data, "field 'tv_meeting_time_data'", TextView.class);
    target.tv_meeting_attendance_description = Utils.findRequiredViewAsType(source, R.id.tv_meeting_attendance_description, "field 'tv_meeting_attendance_description'", TextView.class);
    target.tv_meeting_attendance_outer_description = Utils.findRequiredViewAsType(source, R.id.tv_meeting_attendance_outer_description, "field 'tv_meeting_attendance_outer_description'", TextView.class);
    target.tv_meeting_attendance = Utils.findRequiredViewAsType(source, R.id.tv_meeting_attendance, "field 'tv_meeting_attendance'", TextView.class);
    target.tv_meeting_outer_attendance = Utils.findRequiredViewAsType(source, R.id.tv_meeting_outer_attendance, "field 'tv_meeting_outer_attendance'", TextView.class);
    // The field et_meeting_no_start_time comes from id et_meeting_start_no_time, and
    // et_meeting_no_end_time below comes from et_meeting_end_time1_time. The words in the field
    // names and the ids are in a different order, so search by the id when tracing them in the
    // layout.
    view = Utils.findRequiredView(source, R.id.et_meeting_start_no_time, "field 'et_meeting_no_start_time' and method 'onViewClicked'");
    target.et_meeting_no_start_time = Utils.castView(view, R.id.et_meeting_start_no_time, "field 'et_meeting_no_start_time'", TextView.class);
    etMeetingNoStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_meeting_end_time1_time, "field 'et_meeting_no_end_time' and method 'onViewClicked'");
    target.et_meeting_no_end_time = Utils.castView(view, R.id.et_meeting_end_time1_time, "field 'et_meeting_no_end_time'", TextView.class);
    etMeetingNoEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_meeting_capacity = Utils.findRequiredViewAsType(source, R.id.rl_meeting_capacity, "field 'rl_meeting_capacity'", RelativeLayout.class);
    target.et_meeting_capacity = Utils.findRequiredViewAsType(source, R.id.et_meeting_capacity, "field 'et_meeting_capacity'", TextView.class);
    target.rl_check_notice = Utils.findRequiredViewAsType(source, R.id.rl_check_notice, "field 'rl_check_notice'", RelativeLayout.class);
    // The last four views are bound for clicks only. No activity field receives them, so the
    // private reference is the only handle unbind() has for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.iv_meeting_white, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_meeting_rejuct and bt_meeting_pass go to the same onViewClicked as the form fields, so
    // the activity's id check for these buttons decides which action runs.
    view = Utils.findRequiredView(source, R.id.bt_meeting_rejuct, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_meeting_pass, "method 'onViewClicked'");
    btAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_close, "method 'onViewClicked'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Runs the teardown in a fixed order: claim the target and clear the field, null the activity's
   * view fields, then detach listeners. Calling this once the activity's views are gone is fine,
   * because it only assigns null and calls setOnClickListener on views it already holds.
   */
  @Override
  public void unbind() {
    MeetingInfoActivity target = this.target;
    // A second call finds target null and throws IllegalStateException. Callers must therefore
    // unbind exactly once, typically from the activity's teardown path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes any later call fail fast. The local copy
    // still lets the code below reach the activity's fields.
    this.target = null;

    // Every target field set in the constructor is nulled here, including the ones with no
    // listener. The activity then no longer holds the views, and a late use of them shows up as a
    // NullPointerException instead of touching a detached view. A field added to the constructor
    // needs a matching line here.
    target.ivMoreSearch = null;
    target.ivMoreAdd = null;
    target.tv_title = null;
    target.rootLl = null;
    target.tvMeetingName = null;
    target.etMeetingName = null;
    target.tvMeetingTheme = null;
    target.etMeetingTheme = null;
    target.tvMeetingHome = null;
    target.etMeetingHome = null;
    target.etMeetingReservation = null;
    target.tvMeetingControl = null;
    target.etMeetingControl = null;
    target.tvMeetingNature = null;
    target.etMeetingNature = null;
    target.tvMeetingCyclical = null;
    target.etMeetingCyclical = null;
    target.tvMeetingData = null;
    target.etMeetingStartTimeData = null;
    target.etMeetingTimeData = null;
    target.etMeetingEndTimeData = null;
    target.tvMeetingTime = null;
    target.etMeetingStartTime = null;
    target.etMeetingTime = null;
    target.etMeetingEndTime = null;
    target.tvMeetingWeek = null;
    target.ckMeetingWeek7 = null;
    target.ckMeetingWeek1 = null;
    target.ckMeetingWeek2 = null;
    target.ckMeetingWeek3 = null;
    target.ckMeetingWeek4 = null;
    target.ckMeetingWeek5 = null;
    target.ckMeetingWeek6 = null;
    target.tvMeetingMonth = null;
    target.etMeetingStartTimeMonth = null;
    target.rlMeetingMonth = null;
    target.tvMeetingSummary = null;
    target.etMeetingSummary = null;
    target.tvMeetingDescription = null;
    target.etMeetingDescription = null;
    target.rlOther = null;
    target.btApplication = null;
    target.llAgree = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.llMeeting = null;
    target.meeting_time1 = null;
    target.rl_meetings_time = null;
    target.rl_meeting_time_data = null;
    target.rl_meeting_cyclical = null;
    target.rl_meeting_control = null;
    target.rl_meeting_week = null;
    target.rl_meeting_data = null;
    target.meeting_no_time1 = null;
    target.tv_meetings_time = null;
    target.tv_meeting_time_data = null;
    target.tv_meeting_attendance_description = null;
    target.tv_meeting_attendance_outer_description = null;
    target.tv_meeting_attendance = null;
    target.tv_meeting_outer_attendance = null;
    target.et_meeting_no_start_time = null;
    target.et_meeting_no_end_time = null;
    target.rl_meeting_capacity = null;
    target.et_meeting_capacity = null;
    target.rl_check_notice = null;

    // Removing the listener matters more than nulling the private field. The listener holds the
    // activity through the captured target, and the view could outlive the binding. The listener
    // is removed first and the reference cleared second, because once the field is null the view
    // can no longer be reached to remove it.
    etMeetingHomeView.setOnClickListener(null);
    etMeetingHomeView = null;
    etMeetingReservationView.setOnClickListener(null);
    etMeetingReservationView = null;
    etMeetingNatureView.setOnClickListener(null);
    etMeetingNatureView = null;
    etMeetingCyclicalView.setOnClickListener(null);
    etMeetingCyclicalView = null;
    etMeetingStartTimeDataView.setOnClickListener(null);
    etMeetingStartTimeDataView = null;
    etMeetingEndTimeDataView.setOnClickListener(null);
    etMeetingEndTimeDataView = null;
    etMeetingStartTimeView.setOnClickListener(null);
    etMeetingStartTimeView = null;
    etMeetingEndTimeView.setOnClickListener(null);
    etMeetingEndTimeView = null;
    etMeetingStartTimeMonthView.setOnClickListener(null);
    etMeetingStartTimeMonthView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    btApplicationView.setOnClickListener(null);
    btApplicationView = null;
    etMeetingNoStartTimeView.setOnClickListener(null);
    etMeetingNoStartTimeView = null;
    etMeetingNoEndTimeView.setOnClickListener(null);
    etMeetingNoEndTimeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btAgreeView.setOnClickListener(null);
    btAgreeView = null;
    // rlAddView holds iv_notice_close, the last click-only view bound in the constructor. Each of
    // the seventeen stored click views is cleared exactly once in this block, and a new clickable
    // binding needs its own pair of lines here.
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
