/*
 * Wires the date fragment's label and both arrows by id. Each view becomes a typed field on the
 * fragment and forwards clicks to its single onClick, which branches on the view id. unbind clears
 * the fields, detaches the three listeners and rejects a second call.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCDateFragment_ViewBinding implements Unbinder {
  private XCDateFragment target;

  /**
   * These views are kept here so unbind can still detach their listeners after the fragment's own
   * fields are nulled.
   */
  private View tvSelectDateView;

  private View ivLastDayView;

  private View ivNextDayView;

  public XCDateFragment_ViewBinding(final XCDateFragment target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the listener; castView then checks that the
    // view is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last_day, "field 'ivLastDay' and method 'onClick'");
    target.ivLastDay = Utils.castView(view, R.id.iv_last_day, "field 'ivLastDay'", ImageView.class);
    ivLastDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'ivNextDay' and method 'onClick'");
    target.ivNextDay = Utils.castView(view, R.id.iv_next_day, "field 'ivNextDay'", ImageView.class);
    ivNextDayView = view;
    // Debounced, so a second tap on an arrow that arrives before the first is dispatched is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XCDateFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDate = null;
    target.ivLastDay = null;
    target.ivNextDay = null;

    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    ivLastDayView.setOnClickListener(null);
    ivLastDayView = null;
    ivNextDayView.setOnClickListener(null);
    ivNextDayView = null;
  }
}
