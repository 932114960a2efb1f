/*
 * Connects the list-style patient holder to its row layout. Five text views are looked up by id in
 * the row view and assigned to the holder, and any missing or mistyped view throws during
 * construction. unbind nulls the target reference before the fields, so a repeated call throws
 * instead of clearing the fields twice.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsCommonAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private InpatientsCommonAdapter.ViewHolderList target;

  public InpatientsCommonAdapter$ViewHolderList_ViewBinding(
      InpatientsCommonAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
    target.tvListMedicalRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_list_medical_records_num, "field 'tvListMedicalRecordsNum'", TextView.class);
    // The pact code view is required here even though the adapter may hide it at bind time.
    target.tvListPactCode = Utils.findRequiredViewAsType(source, R.id.tv_list_pact_code, "field 'tvListPactCode'", TextView.class);
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
    target.tvListSex = Utils.findRequiredViewAsType(source, R.id.tv_list_sex, "field 'tvListSex'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatientsCommonAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListNum = null;
    target.tvListMedicalRecordsNum = null;
    target.tvListPactCode = null;
    target.tvListName = null;
    target.tvListSex = null;
  }
}
