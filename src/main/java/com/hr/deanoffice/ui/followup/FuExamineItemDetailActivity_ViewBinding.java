/*
 * Binds the detail screen's title, name and time text views and its message list into the
 * activity's fields, and sends clicks on the back layout to onViewClicked. The constructor runs
 * once, after the layout is inflated, and fails if any of these ids is missing or has another
 * type. unbind clears every assigned field and the click listener, and a second unbind throws.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FuExamineItemDetailActivity_ViewBinding implements Unbinder {
  private FuExamineItemDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View backLayout;

  public FuExamineItemDetailActivity_ViewBinding(final FuExamineItemDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.puExamineName = Utils.findRequiredViewAsType(source, R.id.pu_examine_name, "field 'puExamineName'", TextView.class);
    target.puExamineTime = Utils.findRequiredViewAsType(source, R.id.pu_examine_time, "field 'puExamineTime'", TextView.class);
    target.examineMsgRcv = Utils.findRequiredViewAsType(source, R.id.examine_msg_rcv, "field 'examineMsgRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "method 'onViewClicked'");
    backLayout = view;
    // The debouncing listener drops a click that comes too soon after one already handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FuExamineItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind fail the check above.
    this.target = null;

    target.commonTitleTv = null;
    target.puExamineName = null;
    target.puExamineTime = null;
    target.examineMsgRcv = null;

    backLayout.setOnClickListener(null);
    backLayout = null;
  }
}
