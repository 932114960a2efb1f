/*
 * Binds the fragment's refresh layout, list, empty-state container, empty image and error text by
 * id, and routes taps on the error text to the fragment's onClick. Every lookup is required, so a
 * layout lacking an id fails when the binding is created. unbind nulls the fields and detaches the
 * tap listener; a second call throws.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class XIMyPatientFragment_ViewBinding implements Unbinder {
  private XIMyPatientFragment target;

  /**
   * Held here so unbind can remove the tap listener after the fragment's tvError field has been
   * cleared.
   */
  private View viewTvError;

  public XIMyPatientFragment_ViewBinding(final XIMyPatientFragment target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewTvError = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps on the error text
    // starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XIMyPatientFragment target = this.target;
    // A second unbind stops here; without this check it would fail further down when removing the
    // listener from an already cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    viewTvError.setOnClickListener(null);
    viewTvError = null;
  }
}
