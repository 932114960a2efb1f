/*
 * Connects HistoryMedicalRecordActivity's annotated fields and onClick handler to the views of a
 * layout, and later undoes that. The constructor looks up each required id and stores typed views
 * on the target, including the search box and scan icon. Clicks on the no-data image, the scan
 * icon, bow_search_qr_close and the back layout go to target.onClick through ButterKnife's
 * debouncing listener. unbind clears every field and listener it set and may run only once.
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
import com.hr.deanoffice.ui.view.ClearEditText;

public class HistoryMedicalRecordActivity_ViewBinding implements Unbinder {
  private HistoryMedicalRecordActivity target;

  /**
   * The four views that carry click listeners are kept in fields so unbind can remove those
   * listeners.
   */
  private View searchQrView;

  private View searchCloseView;

  private View noDataView;

  private View backView;

  public HistoryMedicalRecordActivity_ViewBinding(final HistoryMedicalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.medicalRecordRcv = Utils.findRequiredViewAsType(source, R.id.medical_record_rcv, "field 'medicalRecordRcv'", RecyclerView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.dean_common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
    // One lookup serves both the noDataIv field and its click binding.
    view = Utils.findRequiredView(source, R.id.ws_no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.ws_no_data_iv, "field 'noDataIv'", ImageView.class);
    noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    // One lookup supplies both the bowSearchQrIv field and its click binding.
    view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bowSearchQrIv' and method 'onClick'");
    target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bowSearchQrIv'", ImageView.class);
    searchQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bow_search_qr_close has no field on the target. It is looked up only to carry a click
    // listener.
    view = Utils.findRequiredView(source, R.id.bow_search_qr_close, "method 'onClick'");
    searchCloseView = view;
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
    HistoryMedicalRecordActivity target = this.target;
    // This throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicalRecordRcv = null;
    target.commonTitleTv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;
    target.bowSearchCet = null;
    target.bowSearchQrIv = null;

    // Each saved view has its listener removed and its reference dropped, so neither the views nor
    // the activity stay reachable from this object.
    noDataView.setOnClickListener(null);
    noDataView = null;
    searchQrView.setOnClickListener(null);
    searchQrView = null;
    searchCloseView.setOnClickListener(null);
    searchCloseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
