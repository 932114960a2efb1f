/*
 * Connects the list, the refresh view and the no-data image of a PMConsultationPatientFragment
 * layout to its fields, and sends clicks on that image to the fragment's onClick. Each lookup
 * throws, quoting the field, if its id is absent or of another type. The clicked view is held in
 * noDataView so unbind can remove its listener along with nulling the three fields.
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

public class PMConsultationPatientFragment_ViewBinding implements Unbinder {
  private PMConsultationPatientFragment target;

  /**
   * Exists only so unbind can clear the click listener.
   */
  private View noDataView;

  public PMConsultationPatientFragment_ViewBinding(final PMConsultationPatientFragment target,
      View source) {
    this.target = target;

    target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.workStationRcv, "field 'workStationRcv'", RecyclerView.class);
    target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.workStationRefresh, "field 'workStationRefresh'", XRefreshView.class);
    View view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
    target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    this.noDataView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PMConsultationPatientFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workStationRcv = null;
    target.workStationRefresh = null;
    target.noDataIv = null;

    // Clearing the listener prevents a late click from reaching a fragment whose view fields were
    // just nulled.
    noDataView.setOnClickListener(null);
    noDataView = null;
  }
}
