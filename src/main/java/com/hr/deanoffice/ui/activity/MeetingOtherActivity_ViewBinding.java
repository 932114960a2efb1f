/*
 * Connects MeetingOtherActivity's layout to its fields and its click handling. The constructor
 * looks up each view by id in the given source view, casts it to the type the activity field
 * expects and stores it in that field. For six clickable views it also attaches a debouncing
 * listener that forwards the click to the activity's single onViewClicked. This object keeps its
 * own references to those six views so that unbind can later detach their listeners. unbind may be
 * called once after construction; it nulls the activity's view fields and drops the reference to
 * the activity.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

public class MeetingOtherActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private MeetingOtherActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the meeting-name view.
   */
  private View viewEtMeetingName;

  /**
   * Like viewEtMeetingName, each of these fields holds one clickable view so that unbind can reach
   * it again.
   */
  private View viewIvMeetingInternalAttendance;

  private View viewEtMeetingExternalAttendance;

  private View viewEtMeetingTimeName;

  private View viewEtMeetingRange;

  private View viewBack;

  /**
   * source is the root searched for every id. Each findRequired or castView call fails if its id
   * is missing or the view has the wrong type, and the quoted text names the field or method in
   * that failure message.
   */
  public MeetingOtherActivity_ViewBinding(final MeetingOtherActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMoreSearch = Utils.findRequiredViewAsType(source, R.id.iv_more_search, "field 'ivMoreSearch'", ImageView.class);
    target.ivMoreAdd = Utils.findRequiredViewAsType(source, R.id.iv_more_add, "field 'ivMoreAdd'", ImageView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.rootLl, "field 'rootLl'", RelativeLayout.class);
    target.tvMeetingNotice = Utils.findRequiredViewAsType(source, R.id.tv_meeting_notice, "field 'tvMeetingNotice'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field, saved
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.et_meeting_name, "field 'etMeetingName' and method 'onViewClicked'");
    target.etMeetingName = Utils.castView(view, R.id.et_meeting_name, "field 'etMeetingName'", TextView.class);
    viewEtMeetingName = view;
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so rapid
    // taps reach onViewClicked only once; that handler tells the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingSchedule = Utils.findRequiredViewAsType(source, R.id.tv_meeting_schedule, "field 'tvMeetingSchedule'", TextView.class);
    target.toMeetingSchedule = Utils.findRequiredViewAsType(source, R.id.to_meeting_schedule, "field 'toMeetingSchedule'", ToggleButton.class);
    target.tvMeetingAttendance = Utils.findRequiredViewAsType(source, R.id.tv_meeting_attendance, "field 'tvMeetingAttendance'", TextView.class);
    target.toMeetingAttendance = Utils.findRequiredViewAsType(source, R.id.to_meeting_attendance, "field 'toMeetingAttendance'", ToggleButton.class);
    // The view with this id must be an ImageView, because castView fails otherwise.
    view = Utils.findRequiredView(source, R.id.et_meeting_internal_attendance, "field 'ivMeetingInternalAttendance' and method 'onViewClicked'");
    target.ivMeetingInternalAttendance = Utils.castView(view, R.id.et_meeting_internal_attendance, "field 'ivMeetingInternalAttendance'", ImageView.class);
    viewIvMeetingInternalAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_meeting_external_attendance, "field 'etMeetingExternalAttendance' and method 'onViewClicked'");
    target.etMeetingExternalAttendance = Utils.castView(view, R.id.et_meeting_external_attendance, "field 'etMeetingExternalAttendance'", ImageView.class);
    viewEtMeetingExternalAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingCyclical = Utils.findRequiredViewAsType(source, R.id.tv_meeting_cyclical, "field 'tvMeetingCyclical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_meeting_time_name, "field 'et_meeting_time_name' and method 'onViewClicked'");
    target.et_meeting_time_name = Utils.castView(view, R.id.et_meeting_time_name, "field 'et_meeting_time_name'", TextView.class);
    viewEtMeetingTimeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_meeting_range, "field 'etMeetingRange' and method 'onViewClicked'");
    target.etMeetingRange = Utils.castView(view, R.id.et_meeting_range, "field 'etMeetingRange'", ImageView.class);
    viewEtMeetingRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are bound to fields only and get no listeners, so unbind only has to null
    // them.
    target.rcyInner = Utils.findRequiredViewAsType(source, R.id.rcy_inner, "field 'rcyInner'", RecyclerView.class);
    target.rcyOuter = Utils.findRequiredViewAsType(source, R.id.rcy_outer, "field 'rcyOuter'", RecyclerView.class);
    target.rcyShow = Utils.findRequiredViewAsType(source, R.id.rcy_show, "field 'rcyShow'", RecyclerView.class);
    target.rcyFlowShow = Utils.findRequiredViewAsType(source, R.id.rcy_flow_show, "field 'rcyFlowShow'", TagFlowLayout.class);
    target.rcyFlowOuter = Utils.findRequiredViewAsType(source, R.id.rcy_flow_outer, "field 'rcyFlowOuter'", TagFlowLayout.class);
    target.rcyFlowInner = Utils.findRequiredViewAsType(source, R.id.rcy_flow_inner, "field 'rcyFlowInner'", TagFlowLayout.class);
    // The back button gets a listener but no activity field, so viewBack holds the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled, so this binding already reads as unbound
    // while the method clears the activity's fields.
    MeetingOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMoreSearch = null;
    target.ivMoreAdd = null;
    target.rootLl = null;
    target.tvMeetingNotice = null;
    target.etMeetingName = null;
    target.tvMeetingSchedule = null;
    target.toMeetingSchedule = null;
    target.tvMeetingAttendance = null;
    target.toMeetingAttendance = null;
    target.ivMeetingInternalAttendance = null;
    target.etMeetingExternalAttendance = null;
    target.tvMeetingCyclical = null;
    target.et_meeting_time_name = null;
    target.etMeetingRange = null;
    target.rcyInner = null;
    target.rcyOuter = null;
    target.rcyShow = null;
    target.rcyFlowShow = null;
    target.rcyFlowOuter = null;
    target.rcyFlowInner = null;

    // Listeners are removed from the saved views because the anonymous listener classes capture
    // the activity. All six fields are non-null here because the constructor set each of them.
    viewEtMeetingName.setOnClickListener(null);
    viewEtMeetingName = null;
    viewIvMeetingInternalAttendance.setOnClickListener(null);
    viewIvMeetingInternalAttendance = null;
    viewEtMeetingExternalAttendance.setOnClickListener(null);
    viewEtMeetingExternalAttendance = null;
    viewEtMeetingTimeName.setOnClickListener(null);
    viewEtMeetingTimeName = null;
    viewEtMeetingRange.setOnClickListener(null);
    viewEtMeetingRange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
