/*
 * Binds the activity's views from the source view and routes taps on back, extra_click, tv_error
 * and submit to its onViewClicked, each through a debouncing listener. The clickable views are
 * kept in fields so that unbind can detach their listeners and null them, along with the
 * activity's view fields.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class XOPrescriptionRecordActivity_ViewBinding implements Unbinder {
  private XOPrescriptionRecordActivity target;

  private View extraClickView;

  private View backView;

  private View tvErrorView;

  private View submitView;

  /**
   * Each lookup requires the view to exist with the expected type, and the text names the field or
   * method it serves.
   */
  public XOPrescriptionRecordActivity_ViewBinding(final XOPrescriptionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // tv_error is both a field and a click target, so one lookup fills the field and also receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    // back, extra_click and submit are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_click, "method 'onViewClicked'");
    extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XOPrescriptionRecordActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why the activity's show methods check for null.
    target.bowSearchCet = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.swip = null;
    target.rv = null;
    target.llSee = null;

    // Listeners are removed before the saved views are dropped, so the views no longer call into
    // the activity.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    backView.setOnClickListener(null);
    backView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
