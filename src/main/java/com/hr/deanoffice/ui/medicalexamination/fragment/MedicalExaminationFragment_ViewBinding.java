/*
 * Binds the medical-examination fragment's loading frame, list and refresh layout to its fields by
 * view id, and unbinds them. The constructor fills the three fields from the given root view, and
 * unbind nulls them and drops the stored target.
 */
package com.hr.deanoffice.ui.medicalexamination.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class MedicalExaminationFragment_ViewBinding implements Unbinder {
    private MedicalExaminationFragment target;

    public MedicalExaminationFragment_ViewBinding(MedicalExaminationFragment target, View source) {
        this.target = target;

        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MedicalExaminationFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flLoading = null;
        target.ry = null;
        target.refreshLayout = null;
    }
}
