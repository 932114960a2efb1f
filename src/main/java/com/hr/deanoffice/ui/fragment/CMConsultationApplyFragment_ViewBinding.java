/*
 * Looks up the refresh view, empty-state frame and consultation list in the inflated layout and
 * writes them into the fragment, failing in the constructor if any id is missing or has another
 * type. unbind sets all three to null, which lets the fragment's reply handlers see that swip is
 * gone and return early; calling unbind again throws.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class CMConsultationApplyFragment_ViewBinding implements Unbinder {
  private CMConsultationApplyFragment target;

  public CMConsultationApplyFragment_ViewBinding(CMConsultationApplyFragment target, View source) {
    this.target = target;

    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_consultations, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CMConsultationApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swip = null;
    target.mFlBack = null;
    target.mRecyclerView = null;
  }
}
