/*
 * Binds the title, the order list and the refresh layout of FUMedicalAdviceActivity to its fields,
 * and routes back-view clicks to onViewClicked. unbind reverses this once and throws if called
 * again.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class FUMedicalAdviceActivity_ViewBinding implements Unbinder {
  private FUMedicalAdviceActivity target;

  /**
   * The activity has no field for the back view, so this is kept only so that unbind can detach
   * its listener.
   */
  private View backView;

  public FUMedicalAdviceActivity_ViewBinding(final FUMedicalAdviceActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.rcvAdvice = Utils.findRequiredViewAsType(source, R.id.rcv_advice, "field 'rcvAdvice'", RecyclerView.class);
    // This lookup fails with an error quoting the description if srl_advice is missing or is not a
    // SmartRefreshLayout.
    target.srlAdvice = Utils.findRequiredViewAsType(source, R.id.srl_advice, "field 'srlAdvice'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FUMedicalAdviceActivity target = this.target;
    // Because this.target is set to null right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTv = null;
    target.rcvAdvice = null;
    target.srlAdvice = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
