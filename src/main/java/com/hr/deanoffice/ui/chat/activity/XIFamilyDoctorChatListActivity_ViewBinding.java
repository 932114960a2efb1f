/*
 * Finds XIFamilyDoctorChatListActivity's title, list, loading frame and refresh layout by id and
 * assigns them to its fields, and attaches a click listener to the back button that calls
 * onViewClicked. unbind clears those fields and the listener.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.R;

public class XIFamilyDoctorChatListActivity_ViewBinding implements Unbinder {
  private XIFamilyDoctorChatListActivity target;

  private View backView;

  public XIFamilyDoctorChatListActivity_ViewBinding(final XIFamilyDoctorChatListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    // The layout id for the loading frame is fl_web_content, while the field name is flLoading;
    // setLoadingState uses this field.
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_web_content, "field 'flLoading'", LoadingFrameLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XIFamilyDoctorChatListActivity target = this.target;
    // unbind may run only once; target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.ry = null;
    target.flLoading = null;
    target.swip = null;

    // Clearing the listener here removes the last reference from the back view to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
