/*
 * Binds XJWaitRevertFragment's five view fields from its inflated layout by id and forwards
 * debounced clicks on tv_error to the fragment's onClick. unbind clears those fields and the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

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

public class XJWaitRevertFragment_ViewBinding implements Unbinder {
  private XJWaitRevertFragment target;

  private View tvErrorView;

  public XJWaitRevertFragment_ViewBinding(XJWaitRevertFragment target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // The description says 'ry', after the layout id, although the field is recyclerView; it
    // appears only in the error thrown when the view is missing or of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    // Kept only so unbind can remove the listener set below.
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XJWaitRevertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its show methods and the
    // loadData callback check them before use.
    target.smart = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.ivEmpty = null;
    target.tvError = null;

    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
