/*
 * Looks up the re-login button and the back arrow in the given root, assigns them to the activity
 * and routes clicks on both to the activity's onClick through debouncing listeners. unbind nulls
 * the fields and detaches the listeners.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ReLoginActivity_ViewBinding implements Unbinder {
    private ReLoginActivity target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View viewBtRelogin;
    private View viewBack;

    public ReLoginActivity_ViewBinding(final ReLoginActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the button id is missing. The same view is then
        // cast to Button and receives the click listener.
        view = Utils.findRequiredView(source, R.id.bt_relogin, "field 'bt_relogin' and method 'onClick'");
        target.bt_relogin = Utils.castView(view, R.id.bt_relogin, "field 'bt_relogin'", Button.class);
        viewBtRelogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        ReLoginActivity target = this.target;
        // A repeated unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_relogin = null;
        target.back = null;

        // Each view's listener is cleared before its reference is dropped.
        viewBtRelogin.setOnClickListener(null);
        viewBtRelogin = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

    }

}
