/*
 * Connects the gesture activity's fields to views in the given root and sends back-button clicks
 * to the activity's onClick through a debouncing listener. unbind later clears those fields and
 * the listener, and it can run only once per binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class PersonalSetGuestureActivity_ViewBinding implements Unbinder {
    private PersonalSetGuestureActivity target;

    /**
     * The back view is kept so that unbind can remove its click listener.
     */
    private View viewBack;

    public PersonalSetGuestureActivity_ViewBinding(final PersonalSetGuestureActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the id is missing or has
        // the wrong view type.
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.gesturelock, "field 'mFrameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing wrapper passes the clicked view to onClick, and that method switches on
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
        target.tv_forget_guesture = Utils.findRequiredViewAsType(source, R.id.tv_forget_guesture, "field 'tv_forget_guesture'", TextView.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircularImage.class);
        target.qhUser = Utils.findRequiredViewAsType(source, R.id.qh_user, "field 'qhUser'", TextView.class);
    }


    @Override
    public void unbind() {
        PersonalSetGuestureActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;
        target.back = null;
        target.tv_title_content = null;
        target.tv_forget_guesture = null;
        target.userImg = null;
        target.qhUser = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer points back to it.
        viewBack.setOnClickListener(null);
        viewBack = null;

    }

}
