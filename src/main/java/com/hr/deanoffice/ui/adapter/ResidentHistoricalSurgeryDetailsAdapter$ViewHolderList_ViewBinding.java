/*
 * Looks up the two text views of a surgery-detail row by id and stores them in the holder's
 * fields, failing with the field name in the message if either is missing. unbind nulls them, and
 * throws on any repeat call.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentHistoricalSurgeryDetailsAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private ResidentHistoricalSurgeryDetailsAdapter.ViewHolderList target;

    public ResidentHistoricalSurgeryDetailsAdapter$ViewHolderList_ViewBinding(ResidentHistoricalSurgeryDetailsAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    }

    @Override
    public void unbind() {
        ResidentHistoricalSurgeryDetailsAdapter.ViewHolderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a second unbind be detected.
        this.target = null;

        target.tvLeft = null;
        target.tvCenter = null;
    }
}
