/*
 * Wires RemindActivity's layout to its fields and its click handler. The constructor looks up each
 * view by id and assigns it to the matching field; for the six text rows it also installs a click
 * listener that forwards to onClick. unbind reverses this by clearing the fields and removing the
 * listeners, and it may be called only once per instance.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class RemindActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, where a null value means the bindings are already cleared.
     */
    private RemindActivity target;

    /**
     * The clickable row views are kept here so unbind can still remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View editText1View;
    private View editText2View;
    private View editText3View;
    private View editText4View;
    private View editText5View;
    private View editText6View;

    /**
     * Utils.findRequiredView throws if an id is missing from source, so the layout must contain
     * all twelve views. The description string names the field and method in that error.
     */
    public RemindActivity_ViewBinding(RemindActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_text1, "field 'editText1' and method 'onClick'");
        target.editText1 = Utils.castView(view, R.id.edit_text1, "field 'editText1'", EditText.class);
        editText1View = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap on a preset does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text2, "field 'editText2' and method 'onClick'");
        target.editText2 = Utils.castView(view, R.id.edit_text2, "field 'editText2'", EditText.class);
        editText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text3, "field 'editText3' and method 'onClick'");
        target.editText3 = Utils.castView(view, R.id.edit_text3, "field 'editText3'", EditText.class);
        editText3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text4, "field 'editText4' and method 'onClick'");
        target.editText4 = Utils.castView(view, R.id.edit_text4, "field 'editText4'", EditText.class);
        editText4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text5, "field 'editText5' and method 'onClick'");
        target.editText5 = Utils.castView(view, R.id.edit_text5, "field 'editText5'", EditText.class);
        editText5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text_6, "field 'editText_6' and method 'onClick'");
        target.editText_6 = Utils.castView(view, R.id.edit_text_6, "field 'editText_6'", EditText.class);
        editText6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The radio buttons are bound as fields only and get no listeners here.
        target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'radioButton1'", RadioButton.class);
        target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'radioButton2'", RadioButton.class);
        target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'radioButton3'", RadioButton.class);
        target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'radioButton4'", RadioButton.class);
        target.radioButton5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'radioButton5'", RadioButton.class);
        target.radioButton6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'radioButton6'", RadioButton.class);
    }

    @Override
    public void unbind() {
        RemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText1 = null;
        target.editText2 = null;
        target.editText3 = null;
        target.editText4 = null;
        target.editText5 = null;
        target.editText_6 = null;

        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;
        target.radioButton5 = null;
        target.radioButton6 = null;

        editText1View.setOnClickListener(null);
        editText1View = null;
        editText2View.setOnClickListener(null);
        editText2View = null;
        editText3View.setOnClickListener(null);
        editText3View = null;
        editText4View.setOnClickListener(null);
        editText4View = null;
        editText5View.setOnClickListener(null);
        editText5View = null;
        editText6View.setOnClickListener(null);
        editText6View = null;
    }
}
