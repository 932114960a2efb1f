/*
 * Binds SurgicalPatientsFGFragment's three view fields by id from the inflated layout and clears
 * them again in unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class SurgicalPatientsFGFragment_ViewBinding implements Unbinder {
  private SurgicalPatientsFGFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
   * another type; the quoted text names the field in that message.
   */
  public SurgicalPatientsFGFragment_ViewBinding(SurgicalPatientsFGFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SurgicalPatientsFGFragment target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
    target.ivBack = null;
  }
}
