/*
 * Wires the six text views of one list row holder to their layout ids, and clears them again. The
 * constructor looks up each id in the inflated row and fails if the layout lacks one or it has
 * another type. unbind drops the holder reference and nulls the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XMAlreadyAuditAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private XMAlreadyAuditAdapter.ViewHolderList target;

    public XMAlreadyAuditAdapter$ViewHolderList_ViewBinding(XMAlreadyAuditAdapter.ViewHolderList target, View source) {
        this.target = target;
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tvFive, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the null check and the clearing use one snapshot;
        // a null target is what marks a cleared binding.
        XMAlreadyAuditAdapter.ViewHolderList target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvOne = null;
            target.tvTwo = null;
            target.tvThree = null;
            target.tvFour = null;
            target.tvFive = null;
            target.tvSix = null;
        }
    }
}
