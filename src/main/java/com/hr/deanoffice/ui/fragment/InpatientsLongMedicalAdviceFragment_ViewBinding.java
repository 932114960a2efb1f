/*
 * Binds the order fragment's recycler, empty image and refresh container by id, and clears them
 * again on unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InpatientsLongMedicalAdviceFragment_ViewBinding implements Unbinder {
  private InpatientsLongMedicalAdviceFragment target;

  public InpatientsLongMedicalAdviceFragment_ViewBinding(InpatientsLongMedicalAdviceFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    InpatientsLongMedicalAdviceFragment target = this.target;
    // A second unbind throws because target is cleared first; after unbind the fragment's
    // refreshView is null, which its request callbacks check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.refreshView = null;
  }
}
