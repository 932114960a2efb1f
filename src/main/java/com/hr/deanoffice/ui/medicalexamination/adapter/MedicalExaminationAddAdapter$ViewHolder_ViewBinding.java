/*
 * Looks up the four child views of a MedicalExaminationAddAdapter row by resource id and stores
 * them in the holder's fields, then sets those fields back to null on unbind.
 * Utils.findRequiredViewAsType throws when a view is absent or has another type, so the row layout
 * must contain every one of these ids.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MedicalExaminationAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalExaminationAddAdapter.ViewHolder target;

  public MedicalExaminationAddAdapter$ViewHolder_ViewBinding(MedicalExaminationAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvRecommendName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalExaminationAddAdapter.ViewHolder target = this.target;
    // Clearing target first means unbind works only once; a second call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvRecommendName = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
