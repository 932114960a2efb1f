/*
 * Generated ButterKnife binder. It looks up the fragment's refresh view, back placeholder and
 * record list by id, and nulls them again on unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class CMConsultationRecordFragment_ViewBinding implements Unbinder {
  private CMConsultationRecordFragment target;

  public CMConsultationRecordFragment_ViewBinding(CMConsultationRecordFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view is of another type.
    target.swip = Utils.findRequiredViewAsType(source, R.id.xr_record, "field 'swip'", XRefreshView.class);
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'mFlBack'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CMConsultationRecordFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swip = null;
    target.mFlBack = null;
    target.mRecyclerView = null;
  }
}
