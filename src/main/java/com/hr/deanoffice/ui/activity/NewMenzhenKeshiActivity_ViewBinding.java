/*
 * Butter Knife binding: the constructor finds R.id.ll in the source view, casts it to LinearLayout
 * and stores it in the activity's ll field. unbind sets that field to null, and a second call
 * throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewMenzhenKeshiActivity_ViewBinding implements Unbinder {
  private NewMenzhenKeshiActivity target;

  public NewMenzhenKeshiActivity_ViewBinding(NewMenzhenKeshiActivity target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMenzhenKeshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
