/*
 * Connects the summary-row holder's nine views to ids in the row layout: six text views, two plain
 * views and an arrow image. unbind releases them and can succeed only once. The holder's rootView
 * field is not touched here, because the holder constructor assigns it itself.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentHistoricalDoctorAdapter$ViewHolderList_ViewBinding implements Unbinder {
    /**
     * Holder receiving the views. It is set to null on unbind so that a repeat call can be
     * detected.
     */
    private ResidentHistoricalDoctorAdapter.ViewHolderList target;

    public ResidentHistoricalDoctorAdapter$ViewHolderList_ViewBinding(ResidentHistoricalDoctorAdapter.ViewHolderList target, View source) {
        this.target = target;

        // A lookup throws if the id is missing or the view is not the requested class. The quoted
        // field name appears in that message.
        target.tv_resident_num = Utils.findRequiredViewAsType(source, R.id.tv_resident_num, "field 'tv_resident_num'", TextView.class);
        target.tvResidentHistoricalDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept, "field 'tvResidentHistoricalDept'", TextView.class);
        target.tvResidentHistoricalDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_date, "field 'tvResidentHistoricalDate'", TextView.class);
        target.tvResidentHistoricalNum = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_num, "field 'tvResidentHistoricalNum'", TextView.class);
        target.tvResidentHistoricalDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_doctor_name, "field 'tvResidentHistoricalDoctorName'", TextView.class);
        target.tvResidentHistoricalName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_name, "field 'tvResidentHistoricalName'", TextView.class);
        // findRequiredView checks only that the id exists, not its type, because these two fields
        // are declared as plain View.
        target.viewResidentHistoricalDividing = Utils.findRequiredView(source, R.id.view_resident_historical_dividing, "field 'viewResidentHistoricalDividing'");
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ivResidentHistoricalArrow = Utils.findRequiredViewAsType(source, R.id.iv_resident_historical_arrow, "field 'ivResidentHistoricalArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ResidentHistoricalDoctorAdapter.ViewHolderList target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset to null, which releases the holder's hold on the row's views.
        target.tv_resident_num = null;
        target.tvResidentHistoricalDept = null;
        target.tvResidentHistoricalDate = null;
        target.tvResidentHistoricalNum = null;
        target.tvResidentHistoricalDoctorName = null;
        target.tvResidentHistoricalName = null;
        target.viewResidentHistoricalDividing = null;
        target.viewTop = null;
        target.ivResidentHistoricalArrow = null;
    }
}
