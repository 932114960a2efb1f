/*
 * Looks up six views of the search screen in the inflated layout and stores them into the
 * activity's fields, then attaches debouncing click listeners to the back button and the search
 * icon. Both listeners call the same onViewClicked, which tells them apart by view id. unbind
 * clears the fields, detaches both listeners and can run only once.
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

public class ResidentSearchActivity_ViewBinding implements Unbinder {
  private ResidentSearchActivity target;

  /**
   * Both view references are kept only so unbind can remove the listeners set on them.
   */
  private View backView;

  private View searchIconView;

  public ResidentSearchActivity_ViewBinding(final ResidentSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is of another type, naming the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bowSearchCet, "field 'bowSearchCet'", ClearEditText.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentSearchActivity target = this.target;
    // target is nulled first, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlResidentSelect = null;
    target.bowSearchCet = null;
    target.ry = null;
    target.xr = null;
    target.ivBack = null;

    // Listeners are removed before the references are dropped, since afterwards unbind could no
    // longer reach these views.
    backView.setOnClickListener(null);
    backView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
