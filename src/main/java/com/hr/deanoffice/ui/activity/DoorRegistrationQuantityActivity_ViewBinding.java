/*
 * Binds the activity's ll field to the view with id ll when constructed, failing through
 * Utils.findRequiredViewAsType if that view is missing. unbind clears the field, and because
 * target is nulled on the first call, a second unbind throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DoorRegistrationQuantityActivity_ViewBinding implements Unbinder {
  private DoorRegistrationQuantityActivity target;

  public DoorRegistrationQuantityActivity_ViewBinding(DoorRegistrationQuantityActivity target,
      View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoorRegistrationQuantityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
