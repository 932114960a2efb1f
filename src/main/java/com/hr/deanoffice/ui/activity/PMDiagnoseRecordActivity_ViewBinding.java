/*
 * Connects PMDiagnoseRecordActivity's annotated fields to views in the given layout and routes
 * clicks on the back, search, no-data and QR views to its onClick. The constructor looks up each
 * id and fails if a view is missing or of the wrong type. It holds the four clickable views so
 * unbind can remove their listeners. unbind clears the activity's fields and its own references
 * and may be called only once.
 */
package com.hr.deanoffice.ui.activity;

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

public class PMDiagnoseRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value makes a later unbind call throw.
   */
  private PMDiagnoseRecordActivity target;

  /**
   * Kept only to detach its click listener in unbind; the other View fields serve the same
   * purpose.
   */
  private View leftFinishView;

  private View searchTextView;

  private View noDataView;

  private View qrView;

  public PMDiagnoseRecordActivity_ViewBinding(final PMDiagnoseRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type; the
    // quoted text names the field and method in either error.
    view = Utils.findRequiredView(source, R.id.left_finish_iv, "field 'leftFinishIv' and method 'onClick'");
    target.leftFinishIv = Utils.castView(view, R.id.left_finish_iv, "field 'leftFinishIv'", ImageView.class);
    leftFinishView = view;
    // Debounced, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are looked up and type-checked in a single call.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'bowSearchCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chaxun, "field 'bowSearchText' and method 'onClick'");
    target.bowSearchText = Utils.castView(view, R.id.bt_chaxun, "field 'bowSearchText'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'workStationRcv'", RecyclerView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.xrr_container, "field 'workStationRefresh'", XRefreshView.class);
    // The no-data image is clickable, and onClick turns a tap on it into a refresh.
    view = Utils.findRequiredView(source, R.id.no_data, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.no_data, "field 'noDataIv'", ImageView.class);
    noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'bowSearchQrIv' and method 'onClick'");
    target.bowSearchQrIv = Utils.castView(view, R.id.iv_qr, "field 'bowSearchQrIv'", ImageView.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PMDiagnoseRecordActivity target = this.target;
    // Stops a second call once the references are already gone.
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

    // Removing the listeners stops the views from keeping the activity reachable through them.
    leftFinishView.setOnClickListener(null);
    leftFinishView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    noDataView.setOnClickListener(null);
    noDataView = null;
    qrView.setOnClickListener(null);
    qrView = null;
  }
}
