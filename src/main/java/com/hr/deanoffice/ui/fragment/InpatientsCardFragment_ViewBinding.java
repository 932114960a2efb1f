/*
 * Binds InpatientsCardFragment's views in Butter Knife style. The constructor finds the
 * RecyclerView, XRefreshView and ImageView by id in the root view and stores them in the fragment,
 * and unbind sets them back to null. A missing id or a wrong view type makes
 * findRequiredViewAsType throw during binding.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InpatientsCardFragment_ViewBinding implements Unbinder {
    private InpatientsCardFragment target;

    public InpatientsCardFragment_ViewBinding(InpatientsCardFragment target, View view) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.ry, "field 'ry'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(view, R.id.xr, "field 'xr'", XRefreshView.class);
        target.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        InpatientsCardFragment target = this.target;
        // A binder can be unbound once; a second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
        target.ivBack = null;
    }
}
