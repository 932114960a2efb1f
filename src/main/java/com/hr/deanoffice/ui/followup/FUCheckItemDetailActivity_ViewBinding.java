/*
 * Binds the seven text views of the examination-detail screen to fields of
 * FUCheckItemDetailActivity and routes clicks on the back view to its onViewClicked. unbind undoes
 * this once: it clears the fields and detaches the listener.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FUCheckItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * This reference is set to null by unbind, so a second unbind call throws.
   */
  private FUCheckItemDetailActivity target;

  /**
   * Kept only so that unbind can remove the back view's click listener.
   */
  private View backView;

  public FUCheckItemDetailActivity_ViewBinding(final FUCheckItemDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error quoting the description string if the id is missing or the
    // view is not a TextView.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.checkItemName = Utils.findRequiredViewAsType(source, R.id.check_item_name, "field 'checkItemName'", TextView.class);
    target.checkDept = Utils.findRequiredViewAsType(source, R.id.check_dept, "field 'checkDept'", TextView.class);
    target.checkDate = Utils.findRequiredViewAsType(source, R.id.check_date, "field 'checkDate'", TextView.class);
    target.checkSee = Utils.findRequiredViewAsType(source, R.id.check_see, "field 'checkSee'", TextView.class);
    target.checkDiagnose = Utils.findRequiredViewAsType(source, R.id.check_diagnose, "field 'checkDiagnose'", TextView.class);
    target.checkResult = Utils.findRequiredViewAsType(source, R.id.check_result, "field 'checkResult'", TextView.class);
    // The back view has no field in the activity, only a click method, so the description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields are, so calling unbind again hits the null check.
    FUCheckItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTv = null;
    target.checkItemName = null;
    target.checkDept = null;
    target.checkDate = null;
    target.checkSee = null;
    target.checkDiagnose = null;
    target.checkResult = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
