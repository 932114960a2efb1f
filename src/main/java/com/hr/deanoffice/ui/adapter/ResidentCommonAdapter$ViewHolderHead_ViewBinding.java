/*
 * Connects the seven TextViews of the summary header holder to views found by id in the header
 * layout, and releases them in unbind. The header shows bed totals, an occupancy rate and care
 * counts. Construction binds. One unbind is allowed, and a second throws.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentCommonAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is what the guard in unbind tests.
   */
  private ResidentCommonAdapter.ViewHolderHead target;

  public ResidentCommonAdapter$ViewHolderHead_ViewBinding(ResidentCommonAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    // Required lookup: a missing id or a view that is not a TextView throws at construction, with
    // the field named in the message.
    target.tvResidentCardBedTotal = Utils.findRequiredViewAsType(source, R.id.tv_resident_card_bed_total, "field 'tvResidentCardBedTotal'", TextView.class);
    target.tvResidentCardBedC1 = Utils.findRequiredViewAsType(source, R.id.tv_resident_card_bed_c1, "field 'tvResidentCardBedC1'", TextView.class);
    target.tvResidentCardBedC2 = Utils.findRequiredViewAsType(source, R.id.tv_resident_card_bed_c2, "field 'tvResidentCardBedC2'", TextView.class);
    target.tvResidentCardBedOccupancyRate = Utils.findRequiredViewAsType(source, R.id.tv_resident_card_bed_occupancyRate, "field 'tvResidentCardBedOccupancyRate'", TextView.class);
    target.tvResidentCardCareTotal = Utils.findRequiredViewAsType(source, R.id.tv_resident_card_care_total, "field 'tvResidentCardCareTotal'", TextView.class);
    target.tvResidentCardCareC1 = Utils.findRequiredViewAsType(source, R.id.tv_resident_card_care_c1, "field 'tvResidentCardCareC1'", TextView.class);
    target.tvResidentCardCareC2 = Utils.findRequiredViewAsType(source, R.id.tv_resident_card_care_c2, "field 'tvResidentCardCareC2'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentCommonAdapter.ViewHolderHead target = this.target;
    // The guard makes unbind single-use, so callers must not unbind the same header twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResidentCardBedTotal = null;
    target.tvResidentCardBedC1 = null;
    target.tvResidentCardBedC2 = null;
    target.tvResidentCardBedOccupancyRate = null;
    target.tvResidentCardCareTotal = null;
    target.tvResidentCardCareC1 = null;
    target.tvResidentCardCareC2 = null;
  }
}
