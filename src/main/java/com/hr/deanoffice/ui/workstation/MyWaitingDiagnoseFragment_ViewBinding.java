/*
 * Attaches the waiting-list fragment's list, refresh container and empty-state image from its
 * inflated layout, and sends taps on that image to onClick. unbind nulls the three fields and
 * drops the listener, and works only once.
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

public class MyWaitingDiagnoseFragment_ViewBinding implements Unbinder {
  private MyWaitingDiagnoseFragment target;

  /**
   * Kept so unbind can still reach the image view after clearing target.noDataIv.
   */
  private View noDataIvView;

  public MyWaitingDiagnoseFragment_ViewBinding(final MyWaitingDiagnoseFragment target,
      View source) {
    this.target = target;

    View view;
    target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.work_station_rcv, "field 'workStationRcv'", RecyclerView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
    // A missing view makes binding throw, and the message names both the field and the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    noDataIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyWaitingDiagnoseFragment target = this.target;
    // A repeat unbind throws rather than running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workStationRcv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;

    noDataIvView.setOnClickListener(null);
    noDataIvView = null;
  }
}
