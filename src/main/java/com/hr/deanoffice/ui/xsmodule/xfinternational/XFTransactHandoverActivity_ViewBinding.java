/*
 * Connects the fields and click handlers of XFTransactHandoverActivity to its layout views and
 * removes them again. Each of the four clickable views routes through DebouncingOnClickListener to
 * the single onClick, which switches on the view id. Their references are kept in fields so unbind
 * can clear the listeners. Lookups are required and typed, so a missing id or a wrong view class
 * fails at bind time.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitItemLayout;

public class XFTransactHandoverActivity_ViewBinding implements Unbinder {
  private XFTransactHandoverActivity target;

  /**
   * Held only so unbind can remove the listeners of these four views.
   */
  private View viewBack;

  private View viewSubmit;

  private View viewLookBl;

  private View viewToward;

  public XFTransactHandoverActivity_ViewBinding(final XFTransactHandoverActivity target,
      View source) {
    this.target = target;

    View view;
    // xd_toward is both a field and a click source, so one lookup serves both, and castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.xd_toward, "field 'xdToward' and method 'onClick'");
    target.xdToward = Utils.castView(view, R.id.xd_toward, "field 'xdToward'", XDFollowVisitItemLayout.class);
    viewToward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_bl, "field 'tvLookBl' and method 'onClick'");
    target.tvLookBl = Utils.castView(view, R.id.tv_look_bl, "field 'tvLookBl'", TextView.class);
    viewLookBl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLookBl = Utils.findRequiredViewAsType(source, R.id.ll_look_bl, "field 'llLookBl'", LinearLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMZNumber = Utils.findRequiredViewAsType(source, R.id.tv_MZ_number, "field 'tvMZNumber'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    // The back and submit views have no field in the activity; only their listener is set.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_handover, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XFTransactHandoverActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xdToward = null;
    target.tvLookBl = null;
    target.llLookBl = null;
    target.llLine = null;
    target.tvDept = null;
    target.tvTime = null;
    target.tvMZNumber = null;
    target.tvDoctor = null;
    target.ry = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewToward.setOnClickListener(null);
    viewToward = null;
    viewLookBl.setOnClickListener(null);
    viewLookBl = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
