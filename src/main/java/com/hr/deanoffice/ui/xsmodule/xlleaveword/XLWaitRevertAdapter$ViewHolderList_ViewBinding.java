/*
 * Fills the five TextView fields of an adapter row holder from the row's root view and clears them
 * again in unbind. Each id must exist under the root with TextView type or the lookup throws, and
 * a second unbind throws because the first one sets target to null.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XLWaitRevertAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private XLWaitRevertAdapter.ViewHolderList target;

    /**
     * Run through ButterKnife.bind in the holder's constructor, once for each inflated row.
     */
    public XLWaitRevertAdapter$ViewHolderList_ViewBinding(XLWaitRevertAdapter.ViewHolderList viewHolderList, View view) {
        this.target = viewHolderList;
        viewHolderList.tvOne = Utils.findRequiredViewAsType(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        viewHolderList.tvTwo = Utils.findRequiredViewAsType(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        viewHolderList.tvThree = Utils.findRequiredViewAsType(view, R.id.tv_three, "field 'tvThree'", TextView.class);
        viewHolderList.tvFour = Utils.findRequiredViewAsType(view, R.id.tv_four, "field 'tvFour'", TextView.class);
        viewHolderList.tvFive = Utils.findRequiredViewAsType(view, R.id.tv_five, "field 'tvFive'", TextView.class);
    }

    @Override
    public void unbind() {
        XLWaitRevertAdapter.ViewHolderList viewHolderList = this.target;
        if (viewHolderList != null) {
            this.target = null;
            viewHolderList.tvOne = null;
            viewHolderList.tvTwo = null;
            viewHolderList.tvThree = null;
            viewHolderList.tvFour = null;
            viewHolderList.tvFive = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
