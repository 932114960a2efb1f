/*
 * Binds the views of SalarySetGuestureActivity from a layout root into the activity's fields with
 * ButterKnife, and sends clicks on the tvLeft view to the activity's no-argument onClick. The
 * constructor needs the layout to be in place already. unbind reverses the binding once by
 * clearing the fields and the listener.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SalarySetGuestureActivity_ViewBinding implements Unbinder {
    private SalarySetGuestureActivity target;

    /**
     * Only tvLeft is kept here, and only so that unbind can detach its listener. It is not stored
     * in any field of the activity.
     */
    private View clickView;

    public SalarySetGuestureActivity_ViewBinding(final SalarySetGuestureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException with the quoted description if the
        // id is missing from the layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSetGuesture = Utils.findRequiredViewAsType(source, R.id.tvSetGuesture, "field 'tvSetGuesture'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
        target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_account_password_forget, "field 'tvForgetPassword'", TextView.class);
        target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tvPasswordLogin, "field 'tvPasswordLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLeft, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SalarySetGuestureActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind fails here instead of
        // running against a detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSetGuesture = null;
        target.mFrameLayout = null;
        target.tvForgetPassword = null;
        target.tvPasswordLogin = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
