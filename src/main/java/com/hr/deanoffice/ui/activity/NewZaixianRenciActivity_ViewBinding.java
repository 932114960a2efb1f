/*
 * Binds the activity's annotated fields to views found under the source view, and routes clicks on
 * the return button to the activity's onClick. unbind reverses every binding, and it may run only
 * once per binder.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewZaixianRenciActivity_ViewBinding implements Unbinder {
    private NewZaixianRenciActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view that was bound.
     */
    private View returnView;

    public NewZaixianRenciActivity_ViewBinding(final NewZaixianRenciActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the view is absent, so the layout must
        // contain R.id.return_1.
        view = Utils.findRequiredView(source, R.id.return_1, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.return_1, "field 'mReturn'", ImageView.class);
        returnView = view;
        // The debouncing listener drops rapid repeat taps before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    }

    @Override
    public void unbind() {
        NewZaixianRenciActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturn = null;
        target.mTitleText = null;
        target.mDateText = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
