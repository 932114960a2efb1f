/*
 * Binds the title, the three column-header text views and the record list of FUExamineMsgActivity
 * to its fields, and routes back-view clicks to onViewClicked. unbind clears these bindings once,
 * then throws on any later call.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FUExamineMsgActivity_ViewBinding implements Unbinder {
  private FUExamineMsgActivity target;

  /**
   * The activity has no field for the back view, so this reference exists only so that unbind can
   * remove its listener.
   */
  private View backView;

  public FUExamineMsgActivity_ViewBinding(final FUExamineMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from source
    // or has the wrong view type.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.puExamineName = Utils.findRequiredViewAsType(source, R.id.pu_examine_name, "field 'puExamineName'", TextView.class);
    target.puExamineTime = Utils.findRequiredViewAsType(source, R.id.pu_examine_time, "field 'puExamineTime'", TextView.class);
    target.puExamineDept = Utils.findRequiredViewAsType(source, R.id.pu_examine_dept, "field 'puExamineDept'", TextView.class);
    target.examineMsgRcv = Utils.findRequiredViewAsType(source, R.id.examine_msg_rcv, "field 'examineMsgRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FUExamineMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the null check above.
    this.target = null;

    target.commonTitleTv = null;
    target.puExamineName = null;
    target.puExamineTime = null;
    target.puExamineDept = null;
    target.examineMsgRcv = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
