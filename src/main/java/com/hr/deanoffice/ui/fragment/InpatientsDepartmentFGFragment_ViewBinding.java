/*
 * Binds the ward list fragment's ry, xr and ivBack fields by id and sets them back to null on
 * unbind, which may run only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InpatientsDepartmentFGFragment_ViewBinding implements Unbinder {
    private InpatientsDepartmentFGFragment target;

    public InpatientsDepartmentFGFragment_ViewBinding(InpatientsDepartmentFGFragment target, View source) {
        this.target = target;

        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        InpatientsDepartmentFGFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ry = null;
        target.xr = null;
        target.ivBack = null;
    }
}
