/*
 * Wires the eight drug-detail text views of an expanded row holder to their layout ids, and clears
 * them again on request. The constructor looks up each id in the given row view and stores the
 * result in the holder's fields. unbind drops every reference and marks itself cleared, so it can
 * succeed only once per instance.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentHistoricalDoctorAdapter$ViewHolderExpand_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It becomes null in unbind, which is how a second unbind call
     * is detected.
     */
    private ResidentHistoricalDoctorAdapter.ViewHolderExpand target;

    public ResidentHistoricalDoctorAdapter$ViewHolderExpand_ViewBinding(ResidentHistoricalDoctorAdapter.ViewHolderExpand target, View source) {
        this.target = target;

        // Each lookup searches the source view tree for the id and checks that it is a TextView.
        // It throws if the id is absent, quoting the field name in the message, so the row layout
        // must contain all eight ids.
        target.tvResidentHistoricalDrugName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_name, "field 'tvResidentHistoricalDrugName'", TextView.class);
        target.tvResidentHistoricalDrugContent = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_content, "field 'tvResidentHistoricalDrugContent'", TextView.class);
        target.tvResidentHistoricalDrugTotal = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_total, "field 'tvResidentHistoricalDrugTotal'", TextView.class);
        target.tvResidentHistoricalDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_unit, "field 'tvResidentHistoricalDrugUnit'", TextView.class);
        target.tvResidentHistoricalDrugEachDose = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_each_dose, "field 'tvResidentHistoricalDrugEachDose'", TextView.class);
        target.tvResidentHistoricalDrugEachDoseUnit = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_each_dose_unit, "field 'tvResidentHistoricalDrugEachDoseUnit'", TextView.class);
        target.tvResidentHistoricalDrugFrequencyCoding = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_frequency_coding, "field 'tvResidentHistoricalDrugFrequencyCoding'", TextView.class);
        target.tvResidentHistoricalDrugUsage = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_drug_usage, "field 'tvResidentHistoricalDrugUsage'", TextView.class);
    }

    @Override
    public void unbind() {
        ResidentHistoricalDoctorAdapter.ViewHolderExpand target = this.target;
        // A repeated call finds the target already nulled and fails, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's references to the row's views are dropped one by one. The holder object
        // itself is left in place.
        target.tvResidentHistoricalDrugName = null;
        target.tvResidentHistoricalDrugContent = null;
        target.tvResidentHistoricalDrugTotal = null;
        target.tvResidentHistoricalDrugUnit = null;
        target.tvResidentHistoricalDrugEachDose = null;
        target.tvResidentHistoricalDrugEachDoseUnit = null;
        target.tvResidentHistoricalDrugFrequencyCoding = null;
        target.tvResidentHistoricalDrugUsage = null;
    }
}
