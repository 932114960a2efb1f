/*
 * Binds the five TextViews of a resident list-row holder to views by id and nulls them on unbind.
 * unbind works once and then throws.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentCommonAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means already unbound.
   */
  private ResidentCommonAdapter.ViewHolderList target;

  public ResidentCommonAdapter$ViewHolderList_ViewBinding(ResidentCommonAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field.
    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
    target.tvListMedicalRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_list_medical_records_num, "field 'tvListMedicalRecordsNum'", TextView.class);
    target.tvListPactCode = Utils.findRequiredViewAsType(source, R.id.tv_list_pactCode, "field 'tvListPactCode'", TextView.class);
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
    target.tvListSex = Utils.findRequiredViewAsType(source, R.id.tv_list_sex, "field 'tvListSex'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentCommonAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw.
    this.target = null;

    target.tvListNum = null;
    target.tvListMedicalRecordsNum = null;
    target.tvListPactCode = null;
    target.tvListName = null;
    target.tvListSex = null;
  }
}
