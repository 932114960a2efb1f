/*
 * Connects ApplyOperationFragment's three view fields to the inflated layout and routes taps on
 * the empty-state image to its onClick. The constructor looks up each id and casts the view to the
 * field's type. unbind clears those fields and the click listener, and it may run only once.
 */
package com.hr.deanoffice.ui.operationmanager;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class ApplyOperationFragment_ViewBinding implements Unbinder {
  private ApplyOperationFragment target;

  private View noDataIvView;

  public ApplyOperationFragment_ViewBinding(final ApplyOperationFragment target, View source) {
    this.target = target;

    View view;
    target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.work_station_rcv, "field 'workStationRcv'", RecyclerView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
    // The empty-state view is also kept in noDataIvView, so unbind can remove its listener after
    // the fragment's field is nulled.
    view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    noDataIvView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyOperationFragment target = this.target;
    // Clearing target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workStationRcv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;

    noDataIvView.setOnClickListener(null);
    noDataIvView = null;
  }
}
