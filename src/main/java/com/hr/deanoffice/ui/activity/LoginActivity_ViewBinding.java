/*
 * Binds LoginActivity's annotated fields to views found under source, and sends clicks on the
 * login button, gesture link, eye icon and forget link to its onClick. unbind nulls the fields,
 * removes all four listeners and refuses to run a second time.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These clickable views are held only so unbind can detach their listeners.
     */
    private View viewLogin;

    private View viewGuestureLogin;

    private View viewIsshow;

    private View viewForget;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The two input fields are bound without listeners; findRequiredViewAsType throws if
        // either id is missing or the view has the wrong type.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
        target.userPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'userPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        viewLogin = view;
        // Clicks pass through a debouncing listener, so quick repeat taps on login do not send
        // duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guesture_login, "field 'mGuestureLogin' and method 'onClick'");
        target.mGuestureLogin = Utils.castView(view, R.id.guesture_login, "field 'mGuestureLogin'", TextView.class);
        viewGuestureLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_isshow, "field 'ivIsshow' and method 'onClick'");
        target.ivIsshow = Utils.castView(view, R.id.iv_isshow, "field 'ivIsshow'", ImageView.class);
        viewIsshow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The forget link has only a click handler and no activity field.
        view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
        viewForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Throws when the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.userPassword = null;
        target.login = null;
        target.mGuestureLogin = null;
        target.ivIsshow = null;

        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewGuestureLogin.setOnClickListener(null);
        viewGuestureLogin = null;
        viewIsshow.setOnClickListener(null);
        viewIsshow = null;
        // Clearing every listener releases each anonymous class's hold on the activity.
        viewForget.setOnClickListener(null);
        viewForget = null;
    }
}
