/*
 * Binds MainActivity's radio group and two plain views from source into its fields, and nulls them
 * again in unbind, which throws if called a second time.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rg = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'rg'", RadioGroup.class);
        // These two are bound as plain View with no type cast; findRequiredView still throws if
        // the id is missing.
        target.update_state_view = Utils.findRequiredView(source, R.id.update_state_view, "field 'update_state_view'");
        target.update_statetwo_view = Utils.findRequiredView(source, R.id.update_statetwo_view, "field 'update_statetwo_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
        target.update_state_view = null;
        target.update_statetwo_view = null;
    }
}
