/*
 * Binds ConsultationPatientFragment's three views from its layout and routes taps on the
 * empty-state image to the fragment's onClick, then releases them all in unbind.
 */
package com.hr.deanoffice.ui.workstation;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class ConsultationPatientFragment_ViewBinding implements Unbinder {
  private ConsultationPatientFragment target;

  /**
   * The clickable view is kept separately so unbind can remove its listener after the target's
   * fields are nulled.
   */
  private View noDataIvView;

  public ConsultationPatientFragment_ViewBinding(final ConsultationPatientFragment target,
      View source) {
    this.target = target;

    View view;
    target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.work_station_rcv, "field 'workStationRcv'", RecyclerView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    noDataIvView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a burst of taps starts a
    // single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationPatientFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workStationRcv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;

    noDataIvView.setOnClickListener(null);
    noDataIvView = null;
  }
}
