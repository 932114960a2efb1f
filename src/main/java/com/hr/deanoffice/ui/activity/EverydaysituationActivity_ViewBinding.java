/*
 * ButterKnife binding for EverydaysituationActivity: the constructor finds the loading layout in
 * the given root view and stores it on the activity, and unbind clears that reference again.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class EverydaysituationActivity_ViewBinding implements Unbinder {
  private EverydaysituationActivity target;

  public EverydaysituationActivity_ViewBinding(EverydaysituationActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EverydaysituationActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
