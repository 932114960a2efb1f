/*
 * Binds the four text fields of the patient row holder to views found by id, and releases them on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing view or one that is not a TextView
 * fails when the row is created.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SurgicalPatientsAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private SurgicalPatientsAdapter.ViewHolderList target;

    @UiThread
    public SurgicalPatientsAdapter$ViewHolderList_ViewBinding(SurgicalPatientsAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.tvListMedicalRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_list_medical_records_num, "field 'tvListMedicalRecordsNum'", TextView.class);
        target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
        target.tvListSex = Utils.findRequiredViewAsType(source, R.id.tv_list_sex, "field 'tvListSex'", TextView.class);
        target.tv_list_age = Utils.findRequiredViewAsType(source, R.id.tv_list_age, "field 'tv_list_age'", TextView.class);
    }

    @Override
    public void unbind() {
        SurgicalPatientsAdapter.ViewHolderList target = this.target;
        // Clearing target first makes any second unbind throw here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvListMedicalRecordsNum = null;
        target.tvListName = null;
        target.tvListSex = null;
        target.tv_list_age = null;
    }
}
