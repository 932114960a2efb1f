/*
 * Looks up the six text views of one row and stores them in an
 * XLAlreadyRevertAdapter.ViewHolderList; unbind nulls them again and throws if called a second
 * time.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XLAlreadyRevertAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private XLAlreadyRevertAdapter.ViewHolderList target;

    /**
     * Each lookup throws if the id is absent from source or the view is not a TextView, so the row
     * layout must contain all six ids.
     */
    public XLAlreadyRevertAdapter$ViewHolderList_ViewBinding(XLAlreadyRevertAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and then clearing target before nulling the fields makes a repeated unbind hit
        // the IllegalStateException instead.
        XLAlreadyRevertAdapter.ViewHolderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
    }
}
