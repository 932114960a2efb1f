/*
 * Binds the title text and the record list of FUCheckMsgActivity, and connects the back view's
 * clicks to its onViewClicked. unbind reverses this once, then throws on any later call.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FUCheckMsgActivity_ViewBinding implements Unbinder {
  private FUCheckMsgActivity target;

  /**
   * Kept only so that unbind can detach the back view's listener, because the activity has no
   * field for it.
   */
  private View backView;

  public FUCheckMsgActivity_ViewBinding(final FUCheckMsgActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // The lookup fails with an error quoting the description if check_msg_rcv is missing or is not
    // a RecyclerView.
    target.checkMsgRcv = Utils.findRequiredViewAsType(source, R.id.check_msg_rcv, "field 'checkMsgRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FUCheckMsgActivity target = this.target;
    // The null check on target is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTv = null;
    target.checkMsgRcv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
