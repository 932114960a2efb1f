/*
 * Connects an activity's layout to its fields. The constructor looks up the title text view and
 * the detail container, and attaches a debounced click on the back image that calls the activity's
 * onClick(). unbind() later clears those fields and removes the listener. A binding can be unbound
 * only once, because a second call finds target already null and throws.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class OperationDetailActivity_ViewBinding implements Unbinder {
    private OperationDetailActivity target;

    /**
     * Kept only so unbind() can remove the click listener from this view.
     */
    private View commonBackImgView;

    public OperationDetailActivity_ViewBinding(final OperationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.commonTitleTv, "field 'commonTitleTv'", TextView.class);
        target.operationDetailLl = Utils.findRequiredViewAsType(source, R.id.operationDetailLl, "field 'operationDetailLl'", LinearLayout.class);
        // Throws if the layout has no commonBackImg; the quoted text appears only in that
        // exception message.
        view = Utils.findRequiredView(source, R.id.commonBackImg, "method 'onClick'");
        commonBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OperationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleTv = null;
        target.operationDetailLl = null;

        commonBackImgView.setOnClickListener(null);
        commonBackImgView = null;
    }
}
