/*
 * Connects ForwardActivity's fields to views in the layout and sends clicks on the confirm and
 * cancel views to its onClick. Both click listeners are debouncing, so a rapid repeat tap does not
 * reach onClick twice. unbind clears the fields and listeners, and a second call throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  private View cancelView;

  private View selectDefineView;

  /**
   * The required-view lookups throw if an id is missing from source, so the layout must contain
   * rlv, select_tv, select_define_tv and cancel.
   */
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_define_tv, "field 'selectDefineTv' and method 'onClick'");
    target.selectDefineTv = Utils.castView(view, R.id.select_define_tv, "field 'selectDefineTv'", TextView.class);
    selectDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // The target is cleared first, so a second unbind fails at this check instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;
    target.selectTv = null;
    target.selectDefineTv = null;

    selectDefineView.setOnClickListener(null);
    selectDefineView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
