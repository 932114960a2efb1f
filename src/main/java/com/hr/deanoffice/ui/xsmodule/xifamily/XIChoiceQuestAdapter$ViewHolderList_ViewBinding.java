/*
 * Wires a list row's holder to its layout: the constructor looks up the name text, the detail text
 * and the tick image by id in the inflated row and assigns them to the holder, and unbind sets
 * those fields back to null.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIChoiceQuestAdapter$ViewHolderList_ViewBinding implements Unbinder
{
    private XIChoiceQuestAdapter.ViewHolderList target;

    public XIChoiceQuestAdapter$ViewHolderList_ViewBinding(XIChoiceQuestAdapter.ViewHolderList target, View source) {
        this.target = target;
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    }

    @Override
    public void unbind() {
        XIChoiceQuestAdapter.ViewHolderList target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOne = null;
        target.tvTwo = null;
        target.ivThree = null;
    }
}
