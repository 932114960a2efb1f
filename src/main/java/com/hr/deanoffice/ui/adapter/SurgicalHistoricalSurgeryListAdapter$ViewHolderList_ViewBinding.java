/*
 * Binds the divider view and four text fields of the historical-surgery row holder to views found
 * by id, and releases them on unbind. viewTop is fetched with findRequiredView as a plain View, so
 * its class is not checked. The four text fields go through findRequiredViewAsType, which also
 * fails if the view found is not a TextView.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SurgicalHistoricalSurgeryListAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private SurgicalHistoricalSurgeryListAdapter.ViewHolderList target;

    @UiThread
    public SurgicalHistoricalSurgeryListAdapter$ViewHolderList_ViewBinding(SurgicalHistoricalSurgeryListAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.tvResidentHistoricalName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_name, "field 'tvResidentHistoricalName'", TextView.class);
        target.tvResidentHistoricalDeptName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_name, "field 'tvResidentHistoricalDeptName'", TextView.class);
        target.tvResidentHistoricalApplyName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_apply_name, "field 'tvResidentHistoricalApplyName'", TextView.class);
        target.tvResidentHistoricalTime = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_time, "field 'tvResidentHistoricalTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SurgicalHistoricalSurgeryListAdapter.ViewHolderList target = this.target;
        // A null target means unbind already ran; the field is cleared before the views, so a
        // repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.tvResidentHistoricalName = null;
        target.tvResidentHistoricalDeptName = null;
        target.tvResidentHistoricalApplyName = null;
        target.tvResidentHistoricalTime = null;
    }
}
