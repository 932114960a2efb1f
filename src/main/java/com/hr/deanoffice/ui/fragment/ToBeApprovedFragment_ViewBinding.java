/*
 * Binds the meeting list fragment's image, RecyclerView and SwipeRefreshLayout by id, and clears
 * them on unbind. After unbind the fragment's load callback finds rlv null and skips its work.
 * unbind throws if it is called a second time.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * 待审批ViewBinding
 */
public class ToBeApprovedFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ToBeApprovedFragment object;

    public ToBeApprovedFragment_ViewBinding(ToBeApprovedFragment object, View source) {
        this.object = object;

        object.mFlBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'mFlBack'", ImageView.class);
        object.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        object.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ToBeApprovedFragment object = this.object;
        if (object == null) throw new IllegalStateException("Bindings already cleared.");
        this.object = null;

        object.mFlBack = null;
        object.rlv = null;
        object.swip = null;
    }
}
