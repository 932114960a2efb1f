/*
 * Binds the container fragment's iv_switch and fl views by id and routes clicks on iv_switch to
 * onViewClicked; unbind clears the fields and removes that listener.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsDepartmentPatientFragment_ViewBinding implements Unbinder {
    private InpatientsDepartmentPatientFragment target;
    /**
     * Kept so that unbind can detach the click listener after the target's field is cleared.
     */
    private View switchView;

    public InpatientsDepartmentPatientFragment_ViewBinding(final InpatientsDepartmentPatientFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onViewClicked'");
        target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
        switchView = view;
        // The debouncing listener filters rapid repeat clicks, so one tap flips the list/card mode
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        InpatientsDepartmentPatientFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_switch = null;
        target.fl = null;

        // Removing the listener stops the view from holding a reference back to the fragment after
        // unbind.
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
