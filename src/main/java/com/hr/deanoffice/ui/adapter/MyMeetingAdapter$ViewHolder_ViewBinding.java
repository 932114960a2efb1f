/*
 * Connects the row views of MyMeetingAdapter.ViewHolder to its fields. The constructor finds seven
 * required views in the row by id and casts each one to its field type, and unbind later clears
 * the same fields. The only state is the target reference, which is set in the constructor and
 * nulled by unbind, so each instance can be unbound once.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MyMeetingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMeetingAdapter.ViewHolder target;

  public MyMeetingAdapter$ViewHolder_ViewBinding(MyMeetingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted field name is used in that error.
    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.tvMeetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'tvMeetName'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvButtonOne = Utils.findRequiredViewAsType(source, R.id.tv_button_one, "field 'tvButtonOne'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the instance field is nulled, so its view fields can
    // still be cleared below.
    MyMeetingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeetingName = null;
    target.tvMeetName = null;
    target.tvApplicationTime = null;
    target.tvMeetingTime = null;
    target.tvDescription = null;
    target.tvButtonOne = null;
    target.iv = null;
  }
}
