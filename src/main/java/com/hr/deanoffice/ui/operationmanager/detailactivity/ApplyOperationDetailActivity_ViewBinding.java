/*
 * Connects ApplyOperationDetailActivity's title and container fields to views in its layout and
 * sends back-image taps to its onClick. The constructor looks each view up in source by id. unbind
 * clears those fields and the listener and may run only once.
 */
package com.hr.deanoffice.ui.operationmanager.detailactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ApplyOperationDetailActivity_ViewBinding implements Unbinder {
  private ApplyOperationDetailActivity target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View imgBackView;

  public ApplyOperationDetailActivity_ViewBinding(final ApplyOperationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // string names the field in that error.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.operationDetailLl = Utils.findRequiredViewAsType(source, R.id.operation_detail_ll, "field 'operationDetailLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing them on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyOperationDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTv = null;
    target.operationDetailLl = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
