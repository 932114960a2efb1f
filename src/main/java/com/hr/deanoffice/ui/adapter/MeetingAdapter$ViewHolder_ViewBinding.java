/*
 * Looks up each view that MeetingAdapter.ViewHolder needs in an inflated item layout and stores it
 * in the holder's fields, then clears those fields again when unbind is called. The constructor
 * does every lookup at once, so the holder is ready as soon as it returns. unbind may be called
 * only once per binding.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MeetingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and set to null by unbind, and that null
   * is how a second unbind is detected.
   */
  private MeetingAdapter.ViewHolder target;

  /**
   * Each lookup searches source by resource id and casts the result to the given class. A missing
   * id, or a view of another class, raises an exception whose message names the field in quotes,
   * so every one of these ids must exist in the item layout.
   */
  public MeetingAdapter$ViewHolder_ViewBinding(MeetingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.tvMeetingApplicant = Utils.findRequiredViewAsType(source, R.id.tv_meeting_applicant, "field 'tvMeetingApplicant'", TextView.class);
    target.tvMeetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'tvMeetName'", TextView.class);
    target.tvMApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_m_application_time, "field 'tvMApplicationTime'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.rlMeetingTime = Utils.findRequiredViewAsType(source, R.id.rl_meeting_time, "field 'rlMeetingTime'", RelativeLayout.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.rlWeekTime = Utils.findRequiredViewAsType(source, R.id.rl_week_time, "field 'rlWeekTime'", RelativeLayout.class);
    target.tvMWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_m_week_time, "field 'tvMWeekTime'", TextView.class);
    target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tvWeekTime'", TextView.class);
    target.tvButtonOne = Utils.findRequiredViewAsType(source, R.id.tv_button_one, "field 'tvButtonOne'", TextView.class);
    target.tvButtonTwo = Utils.findRequiredViewAsType(source, R.id.tv_button_two, "field 'tvButtonTwo'", TextView.class);
    target.tvButtonThree = Utils.findRequiredViewAsType(source, R.id.tv_button_three, "field 'tvButtonThree'", TextView.class);
    target.tv_m_applicant_tel = Utils.findRequiredViewAsType(source, R.id.tv_m_applicant_tel, "field 'tv_m_applicant_tel'", TextView.class);
    target.tv_meeting_applicant_tel = Utils.findRequiredViewAsType(source, R.id.tv_meeting_applicant_tel, "field 'tv_meeting_applicant_tel'", TextView.class);
    target.tv_meeting_applicant_dept = Utils.findRequiredViewAsType(source, R.id.tv_meeting_applicant_dept, "field 'tv_meeting_applicant_dept'", TextView.class);
    target.rl_m_applicant_tel = Utils.findRequiredViewAsType(source, R.id.rl_m_applicant_tel, "field 'rl_m_applicant_tel'", RelativeLayout.class);
    target.rl_m_applicant_dept = Utils.findRequiredViewAsType(source, R.id.rl_m_applicant_dept, "field 'rl_m_applicant_dept'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the assignments below still reach
    // the holder while this binding no longer refers to it.
    MeetingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, which leaves the holder's fields null; code
    // that reads them after this point gets null.
    target.tvMeetingName = null;
    target.tvMeetingApplicant = null;
    target.tvMeetName = null;
    target.tvMApplicationTime = null;
    target.tvApplicationTime = null;
    target.rlMeetingTime = null;
    target.tvMeetingTime = null;
    target.rlWeekTime = null;
    target.tvMWeekTime = null;
    target.tvWeekTime = null;
    target.tvButtonOne = null;
    target.tvButtonTwo = null;
    target.tvButtonThree = null;
    target.tv_m_applicant_tel = null;
    target.tv_meeting_applicant_tel = null;
    target.tv_meeting_applicant_dept = null;
    target.rl_m_applicant_tel = null;
    target.rl_m_applicant_dept = null;
  }
}
