/*
 * Binds the consultation fragment's view fields to views looked up by id in its layout and sets
 * them back to null on unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InpatientsConsultationApplicationFragment_ViewBinding implements Unbinder {
    private InpatientsConsultationApplicationFragment target;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails here with a
     * message naming the field.
     */
    public InpatientsConsultationApplicationFragment_ViewBinding(InpatientsConsultationApplicationFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvYzName = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tvYzName'", TextView.class);
        target.tvYzSex = Utils.findRequiredViewAsType(source, R.id.tv_yz_sex, "field 'tvYzSex'", TextView.class);
        target.tvYzAge = Utils.findRequiredViewAsType(source, R.id.tv_yz_age, "field 'tvYzAge'", TextView.class);
        target.tvYzNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_num, "field 'tvYzNum'", TextView.class);
        target.tvYzTend = Utils.findRequiredViewAsType(source, R.id.tv_yz_tend, "field 'tvYzTend'", TextView.class);
        target.tvYzPactcode = Utils.findRequiredViewAsType(source, R.id.tv_yz_pactcode, "field 'tvYzPactcode'", TextView.class);
        target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_money_num, "field 'tvYzMoneyNum'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InpatientsConsultationApplicationFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are null, the fragment's xr == null checks make late network
        // callbacks return early.
        target.ivBack = null;
        target.tvYzName = null;
        target.tvYzSex = null;
        target.tvYzAge = null;
        target.tvYzNum = null;
        target.tvYzTend = null;
        target.tvYzPactcode = null;
        target.tvYzMoneyNum = null;
        target.rootLl = null;
        target.xr = null;
        target.ry = null;
    }
}
