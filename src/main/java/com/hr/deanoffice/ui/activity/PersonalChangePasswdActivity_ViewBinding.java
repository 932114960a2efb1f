/*
 * Binds the six views of PersonalChangePasswdActivity and attaches a debounced click listener to
 * the checkbox, the OK button and the back image. Each listener forwards to target.onClick. The
 * three clickable views are kept in fields so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class PersonalChangePasswdActivity_ViewBinding implements Unbinder {
    private PersonalChangePasswdActivity target;

    private View boxView;
    private View okView;
    private View backView;

    public PersonalChangePasswdActivity_ViewBinding(final PersonalChangePasswdActivity target, View source) {
        this.target = target;

        View view;

        // The view is looked up once and then cast, because the same instance has to be both
        // assigned to the field and given a click listener.
        view = Utils.findRequiredView(source, R.id.change_password_box, "field 'box' and method 'onClick'");
        target.box = Utils.castView(view, R.id.change_password_box, "field 'box'", CheckBox.class);
        boxView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
        // main thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The text fields get no listeners, only their field assignments.
        target.old_password = Utils.findRequiredViewAsType(source, R.id.change_password_old, "field 'old_password'", EditText.class);
        target.new_password = Utils.findRequiredViewAsType(source, R.id.change_password_new, "field 'new_password'", EditText.class);
        target.resume_new_password = Utils.findRequiredViewAsType(source, R.id.change_password_resume_new, "field 'resume_new_password'", EditText.class);

        view = Utils.findRequiredView(source, R.id.change_password_ok, "field 'bt_change_ok' and method 'onClick'");
        target.bt_change_ok = Utils.castView(view, R.id.change_password_ok, "field 'bt_change_ok'", Button.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.titleBar_iv_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.titleBar_iv_back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalChangePasswdActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.box = null;
        target.old_password = null;
        target.new_password = null;
        target.resume_new_password = null;
        target.bt_change_ok = null;
        target.back = null;

        // Each listener captures target, so removing it stops the views from holding a reference
        // to the activity.
        boxView.setOnClickListener(null);
        boxView = null;
        okView.setOnClickListener(null);
        okView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
