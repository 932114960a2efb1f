/*
 * Fills the nine fields of a resident card holder from views looked up by id in the card layout,
 * and clears them on unbind. Eight of the fields are TextViews, and one is an ImageView for the
 * care-level icon. The constructor binds once. unbind is single-use and throws if called again.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentCommonAdapter$ViewHolderCard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ResidentCommonAdapter.ViewHolderCard target;

  public ResidentCommonAdapter$ViewHolderCard_ViewBinding(ResidentCommonAdapter.ViewHolderCard target,
      View source) {
    this.target = target;

    // This is the only lookup checked as an ImageView. A view of any other type under this id
    // makes construction throw.
    target.ivCardColor = Utils.findRequiredViewAsType(source, R.id.iv_card_color, "field 'ivCardColor'", ImageView.class);
    target.tvCardCare = Utils.findRequiredViewAsType(source, R.id.tv_card_care, "field 'tvCardCare'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardSex = Utils.findRequiredViewAsType(source, R.id.tv_card_sex, "field 'tvCardSex'", TextView.class);
    target.tvCardAge = Utils.findRequiredViewAsType(source, R.id.tv_card_age, "field 'tvCardAge'", TextView.class);
    target.tvCardMedicalRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_card_medical_records_num, "field 'tvCardMedicalRecordsNum'", TextView.class);
    target.tvBedNum = Utils.findRequiredViewAsType(source, R.id.tv_bed_num, "field 'tvBedNum'", TextView.class);
    target.tvCardDoctor = Utils.findRequiredViewAsType(source, R.id.tv_card_doctor, "field 'tvCardDoctor'", TextView.class);
    target.tvCardResponsibleNurse = Utils.findRequiredViewAsType(source, R.id.tv_card_responsible_nurse, "field 'tvCardResponsibleNurse'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentCommonAdapter.ViewHolderCard target = this.target;
    // Checking and clearing target first makes a repeated unbind throw instead of silently
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the card's views.
    target.ivCardColor = null;
    target.tvCardCare = null;
    target.tvCardName = null;
    target.tvCardSex = null;
    target.tvCardAge = null;
    target.tvCardMedicalRecordsNum = null;
    target.tvBedNum = null;
    target.tvCardDoctor = null;
    target.tvCardResponsibleNurse = null;
  }
}
