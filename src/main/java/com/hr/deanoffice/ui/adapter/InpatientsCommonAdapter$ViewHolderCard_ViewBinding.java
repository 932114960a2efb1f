/*
 * Connects the card-style patient holder to its card layout. The constructor looks up nine views
 * by id in the card view: one image for the care-level marker and eight text fields. It stores
 * them in the holder. Every lookup is required, so a missing id or wrong view class throws at
 * construction. unbind nulls the stored target first and then each field, so a second unbind
 * throws "Bindings already cleared."
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsCommonAdapter$ViewHolderCard_ViewBinding implements Unbinder {
  private InpatientsCommonAdapter.ViewHolderCard target;

  public InpatientsCommonAdapter$ViewHolderCard_ViewBinding(
      InpatientsCommonAdapter.ViewHolderCard target, View source) {
    this.target = target;

    // The only image field; the adapter chooses its drawable from the care level text.
    target.ivCardColor = Utils.findRequiredViewAsType(source, R.id.iv_card_color, "field 'ivCardColor'", ImageView.class);
    target.tvCardCare = Utils.findRequiredViewAsType(source, R.id.tv_card_care, "field 'tvCardCare'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardSex = Utils.findRequiredViewAsType(source, R.id.tv_card_sex, "field 'tvCardSex'", TextView.class);
    target.tvCardAge = Utils.findRequiredViewAsType(source, R.id.tv_card_age, "field 'tvCardAge'", TextView.class);
    target.tvCardMedicalRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_card_medical_records_num, "field 'tvCardMedicalRecordsNum'", TextView.class);
    target.tvBedNum = Utils.findRequiredViewAsType(source, R.id.tv_bed_num, "field 'tvBedNum'", TextView.class);
    target.tvCardDoctor = Utils.findRequiredViewAsType(source, R.id.tv_card_doctor, "field 'tvCardDoctor'", TextView.class);
    // The last required lookup, so every id above must also exist in the card layout for the
    // binding to finish.
    target.tvCardResponsibleNurse = Utils.findRequiredViewAsType(source, R.id.tv_card_responsible_nurse, "field 'tvCardResponsibleNurse'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatientsCommonAdapter.ViewHolderCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
