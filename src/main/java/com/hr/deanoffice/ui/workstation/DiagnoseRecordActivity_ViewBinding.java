/*
 * Binds DiagnoseRecordActivity's eight views from its layout. Taps on four of them (the back icon,
 * search text, empty-state image and QR icon) go to the activity's single onClick(View), which
 * switches on the view id. Each clickable view is also kept in its own field so unbind can detach
 * its listener after clearing the activity's fields. unbind can run only once.
 */
package com.hr.deanoffice.ui.workstation;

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

public class DiagnoseRecordActivity_ViewBinding implements Unbinder {
  private DiagnoseRecordActivity target;

  /**
   * Each of these four fields holds a clickable view only so unbind can remove its listener; the
   * activity's own fields are nulled first.
   */
  private View leftFinishIvView;

  private View bowSearchTextView;

  private View noDataIvView;

  private View bowSearchQrIvView;

  public DiagnoseRecordActivity_ViewBinding(final DiagnoseRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.left_finish_iv, "field 'leftFinishIv' and method 'onClick'");
    target.leftFinishIv = Utils.castView(view, R.id.left_finish_iv, "field 'leftFinishIv'", ImageView.class);
    leftFinishIvView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps and passes the tapped view
    // on, so onClick can dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step, with no listener or extra
    // field.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bow_search_text, "field 'bowSearchText' and method 'onClick'");
    target.bowSearchText = Utils.castView(view, R.id.bow_search_text, "field 'bowSearchText'", TextView.class);
    bowSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.work_station_rcv, "field 'workStationRcv'", RecyclerView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    noDataIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bowSearchQrIv' and method 'onClick'");
    target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bowSearchQrIv'", ImageView.class);
    bowSearchQrIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiagnoseRecordActivity target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftFinishIv = null;
    target.commonTitleTv = null;
    target.bowSearchCet = null;
    target.bowSearchText = null;
    target.workStationRcv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;
    target.bowSearchQrIv = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    leftFinishIvView.setOnClickListener(null);
    leftFinishIvView = null;
    bowSearchTextView.setOnClickListener(null);
    bowSearchTextView = null;
    noDataIvView.setOnClickListener(null);
    noDataIvView = null;
    bowSearchQrIvView.setOnClickListener(null);
    bowSearchQrIvView = null;
  }
}
