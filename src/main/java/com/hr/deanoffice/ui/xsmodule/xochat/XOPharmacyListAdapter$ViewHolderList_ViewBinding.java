/*
 * Fills the two TextViews of a pharmacy list row holder from the row's root view. unbind() nulls
 * them, and a second call throws. No listeners are set here; the adapter attaches the row click
 * itself.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * ViewHolderList ViewHolder的ViewBinding类
 */
public class XOPharmacyListAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private XOPharmacyListAdapter.ViewHolderList target;

    /**
     * Both ids must be in the row layout as TextViews, or the lookup throws IllegalStateException.
     */
    public XOPharmacyListAdapter$ViewHolderList_ViewBinding(XOPharmacyListAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw before any field is touched.
        XOPharmacyListAdapter.ViewHolderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOne = null;
        target.tvThree = null;

    }
}
