/*
 * Binds PatientManageRegisterAppointmentActivity's five @BindView fields from source: the refresh
 * view, empty-state frame, list, search box and search button. Clicks on the back view are
 * debounced and forwarded to onViewClicked. unbind may run only once; it nulls those fields and
 * removes the back listener.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class PatientManageRegisterAppointmentActivity_ViewBinding implements Unbinder {
  private PatientManageRegisterAppointmentActivity target;

  private View backView;

  public PatientManageRegisterAppointmentActivity_ViewBinding(
      final PatientManageRegisterAppointmentActivity target, View source) {
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has a different type.
    this.target = target;

    View view;
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.Fl_back, "field 'mFlBack'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.consultingRoomRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.clearSearch, "field 'mClearSearch'", ClearEditText.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'mSearchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatientManageRegisterAppointmentActivity target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swip = null;
    target.mFlBack = null;
    target.mRecyclerView = null;
    target.mClearSearch = null;
    target.mSearchText = null;

    // The listener holds target, so removing it stops the back view from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
