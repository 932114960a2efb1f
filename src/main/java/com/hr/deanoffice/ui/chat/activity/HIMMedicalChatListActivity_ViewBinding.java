/*
 * Connects a HIMMedicalChatListActivity to its inflated layout. It fills the four view fields by
 * id and sends back-button taps to onViewClicked, and unbind clears the fields and the listener.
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

public class HIMMedicalChatListActivity_ViewBinding implements Unbinder {
  private HIMMedicalChatListActivity target;

  private View titleBackView;

  public HIMMedicalChatListActivity_ViewBinding(final HIMMedicalChatListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw, so layout mismatches
    // surface at bind time.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'flLoading'", LoadingFrameLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener ignores further taps until the next frame, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HIMMedicalChatListActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.ry = null;
    target.flLoading = null;
    target.swip = null;

    // Clearing the listener releases the activity that the anonymous listener captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
