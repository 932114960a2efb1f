/*
 * Connects HistoryMedicalOrderActivity's annotated fields and its onClick handler to the views of
 * a layout, and later undoes that. The constructor looks up each required id in the source view
 * and stores the typed view on the target. Clicks on the no-data image and the back layout go to
 * target.onClick through ButterKnife's debouncing listener. unbind clears the same fields and
 * listeners and may run only once.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class HistoryMedicalOrderActivity_ViewBinding implements Unbinder {
  private HistoryMedicalOrderActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach those listeners after the
   * target fields are nulled.
   */
  private View noDataView;

  private View backView;

  public HistoryMedicalOrderActivity_ViewBinding(final HistoryMedicalOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.medicalRecordRcv = Utils.findRequiredViewAsType(source, R.id.medical_record_rcv, "field 'medicalRecordRcv'", RecyclerView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.dean_common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
    // One lookup serves both the noDataIv field and the click binding, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ws_no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.ws_no_data_iv, "field 'noDataIv'", ImageView.class);
    noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dean_common_back_layout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryMedicalOrderActivity target = this.target;
    // A second unbind throws instead of passing silently, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicalRecordRcv = null;
    target.commonTitleTv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;

    // Removing the listener drops the click lambda's reference to the activity before the saved
    // view reference is cleared.
    noDataView.setOnClickListener(null);
    noDataView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
