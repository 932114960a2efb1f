/*
 * Connects a patient-list row holder to its views: the constructor looks up each required view by
 * id in the row and stores it in the matching holder field, and unbind clears those fields again.
 * A view that is missing or has the wrong type makes the lookup throw, and the exception names the
 * field.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIChoicePatientAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private XIChoicePatientAdapter.ViewHolderList target;

    @UiThread
    public XIChoicePatientAdapter$ViewHolderList_ViewBinding(XIChoicePatientAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XIChoicePatientAdapter.ViewHolderList target = this.target;
        // Only one unbind is allowed per binding: a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.ivFive = null;
    }
}
