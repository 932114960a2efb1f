/*
 * Connects InpatientsSearchActivity to its layout. It assigns each required view to its activity
 * field and sends back-button and search-icon clicks through debouncing listeners to
 * onViewClicked, which tells them apart by id. unbind runs once: it nulls the target and all six
 * fields and removes both listeners. Calling it a second time throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class InpatientsSearchActivity_ViewBinding implements Unbinder {
  private InpatientsSearchActivity target;

  /**
   * The two click views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View searchIconView;

  public InpatientsSearchActivity_ViewBinding(final InpatientsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rlResidentSelect, "field 'rlResidentSelect'", RelativeLayout.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    // The ivBack field is filled from the empty-state view iv_empty. The back view iv_back only
    // gets a click listener below and is never stored in the activity.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon shares onViewClicked with the back button; the view id passed in selects
    // search over finish.
    view = Utils.findRequiredView(source, R.id.bow_search_iv, "method 'onViewClicked'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InpatientsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws instead of clearing again.
    this.target = null;

    target.tvTitle = null;
    target.rlResidentSelect = null;
    target.bowSearchCet = null;
    target.ry = null;
    // Nulling xr is what the request callbacks in the activity test for before updating the view.
    target.xr = null;
    target.ivBack = null;

    // Listeners are removed so these views can no longer call into the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
