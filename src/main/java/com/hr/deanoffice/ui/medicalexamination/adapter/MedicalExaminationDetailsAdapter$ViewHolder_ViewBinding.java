/*
 * Resolves the four child views of a MedicalExaminationDetailsAdapter row by id into the holder's
 * fields and sets them back to null on unbind. findRequiredViewAsType throws when a view is absent
 * or has another type, so the row layout must provide every id used here.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MedicalExaminationDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalExaminationDetailsAdapter.ViewHolder target;

  public MedicalExaminationDetailsAdapter$ViewHolder_ViewBinding(MedicalExaminationDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvRecommendName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalExaminationDetailsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so unbind can run only once; any repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendName = null;
    target.tvName = null;
    target.ivName = null;
    target.tvPrice = null;
  }
}
