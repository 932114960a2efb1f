/*
 * Binds the views of a PMMyWaitingDiagnoseFragment layout into that fragment's fields and routes
 * taps on the no-data image to the fragment's onClick(). The constructor does all the lookups
 * against the inflated source view. unbind() clears the same fields and detaches the listener.
 * unbind() may run only once: the target reference is nulled on the first call, so a second call
 * throws IllegalStateException.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class PMMyWaitingDiagnoseFragment_ViewBinding implements Unbinder {
  private PMMyWaitingDiagnoseFragment target;

  /**
   * Kept only so unbind() can remove the click listener it was given.
   */
  private View viewNoDataIv;

  public PMMyWaitingDiagnoseFragment_ViewBinding(final PMMyWaitingDiagnoseFragment target,
      View source) {
    this.target = target;

    View view;
    target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.work_station_rcv, "field 'workStationRcv'", RecyclerView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
    // The quoted description is used only in the exception that findRequiredView raises when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    viewNoDataIv = view;
    // The debouncing listener collapses rapid repeated taps into one call, so onClick() is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PMMyWaitingDiagnoseFragment target = this.target;
    // Guards against double unbinding; the target is cleared before the fields so the check works
    // on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workStationRcv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;

    viewNoDataIv.setOnClickListener(null);
    viewNoDataIv = null;
  }
}
