/*
 * Binds the surgery-list row holder's top spacer and four text views to their ids, and releases
 * them in unbind. The spacer is fetched as a plain View and the rest are type-checked as TextView.
 * A missing id throws with the field name in the message. rootView is assigned by the holder's
 * constructor, not here.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentHistoricalSurgeryListAdapter$ViewHolderList_ViewBinding implements Unbinder {
    /**
     * Null once unbound. The check in unbind relies on this to reject a second call.
     */
    private ResidentHistoricalSurgeryListAdapter.ViewHolderList target;

    public ResidentHistoricalSurgeryListAdapter$ViewHolderList_ViewBinding(ResidentHistoricalSurgeryListAdapter.ViewHolderList target, View source) {
        this.target = target;

        // A plain lookup, because the field is declared as View and needs no type check.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.tvResidentHistoricalName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_name, "field 'tvResidentHistoricalName'", TextView.class);
        target.tvResidentHistoricalDeptName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_name, "field 'tvResidentHistoricalDeptName'", TextView.class);
        target.tvResidentHistoricalApplyName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_apply_name, "field 'tvResidentHistoricalApplyName'", TextView.class);
        target.tvResidentHistoricalTime = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_time, "field 'tvResidentHistoricalTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ResidentHistoricalSurgeryListAdapter.ViewHolderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // target is already nulled above, so a repeat call throws before reaching this clearing.
        target.viewTop = null;
        target.tvResidentHistoricalName = null;
        target.tvResidentHistoricalDeptName = null;
        target.tvResidentHistoricalApplyName = null;
        target.tvResidentHistoricalTime = null;
    }
}
