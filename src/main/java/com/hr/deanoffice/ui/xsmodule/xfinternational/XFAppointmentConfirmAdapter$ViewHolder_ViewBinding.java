/*
 * Fills the nine view fields of XFAppointmentConfirmAdapter.ViewHolder from an inflated row view
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by its name and runs this constructor, once for each row view created.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XFAppointmentConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
    private XFAppointmentConfirmAdapter.ViewHolder target;

    public XFAppointmentConfirmAdapter$ViewHolder_ViewBinding(XFAppointmentConfirmAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a row layout that lacks one of these ids, or has a
        // different view type for it, fails as soon as the holder is created.
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_personNumber, "field 'tvPersonNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
        target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
        target.tvConFirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConFirm'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        XFAppointmentConfirmAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        // This binding set no listeners, so it only drops the view references.
        target.tvDept = null;
        target.tvPersonNumber = null;
        target.tvTime = null;
        target.tvDoctor = null;
        target.tvState = null;
        target.tvStop = null;
        target.tvReplace = null;
        target.tvConFirm = null;
        target.rlItem = null;
    }
}
