/*
 * Binds the single required fl_back FrameLayout into MettIngActivity's mFlBack, which that screen
 * shows when there are no meetings. unbind clears it once and throws if called again.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MettIngActivity_ViewBinding implements Unbinder {
  private MettIngActivity target;

  public MettIngActivity_ViewBinding(MettIngActivity target, View source) {
    this.target = target;

    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MettIngActivity target = this.target;
    // Any second unbind call throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
  }
}
