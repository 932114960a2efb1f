/*
 * Looks up the fragment's single ivBack view by id, failing if the layout lacks it. unbind clears
 * that field again and throws if it is called a second time.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentDoctorElectronicMedicalRecordsFragment_ViewBinding implements Unbinder {
    private ResidentDoctorElectronicMedicalRecordsFragment target;

    public ResidentDoctorElectronicMedicalRecordsFragment_ViewBinding(ResidentDoctorElectronicMedicalRecordsFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        ResidentDoctorElectronicMedicalRecordsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes any later unbind hit the guard above.
        this.target = null;

        target.ivBack = null;
    }
}
