/*
 * Fills the six TextView fields of an already-revert list row holder from its item view, and
 * clears them again on unbind. Each lookup by id throws if the view is missing or is not a
 * TextView, so the row layout must contain tv_one through tv_six. unbind may run only once; a
 * second call finds target null and throws.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XJAlreadyRevertAdapter$ViewHolderList_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the holder; it is null after unbind.
     */
    private XJAlreadyRevertAdapter.ViewHolderList target;

    public XJAlreadyRevertAdapter$ViewHolderList_ViewBinding(XJAlreadyRevertAdapter.ViewHolderList viewHolderList, View view) {
        this.target = viewHolderList;
        viewHolderList.tvOne = Utils.findRequiredViewAsType(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        viewHolderList.tvTwo = Utils.findRequiredViewAsType(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        viewHolderList.tvThree = Utils.findRequiredViewAsType(view, R.id.tv_three, "field 'tvThree'", TextView.class);
        viewHolderList.tvFour = Utils.findRequiredViewAsType(view, R.id.tv_four, "field 'tvFour'", TextView.class);
        viewHolderList.tvFive = Utils.findRequiredViewAsType(view, R.id.tv_five, "field 'tvFive'", TextView.class);
        viewHolderList.tvSix = Utils.findRequiredViewAsType(view, R.id.tv_six, "field 'tvSix'", TextView.class);
    }

    @Override
    public void unbind() {
        XJAlreadyRevertAdapter.ViewHolderList viewHolderList = this.target;
        if (viewHolderList == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call takes the throwing branch.
        this.target = null;
        viewHolderList.tvOne = null;
        viewHolderList.tvTwo = null;
        viewHolderList.tvThree = null;
        viewHolderList.tvFour = null;
        viewHolderList.tvFive = null;
        viewHolderList.tvSix = null;
    }
}
