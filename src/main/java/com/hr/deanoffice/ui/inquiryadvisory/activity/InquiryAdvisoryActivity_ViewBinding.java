/*
 * Binds the activity's back button, title, department label and drawer to their fields, and routes
 * clicks on the back button and the department label to onViewClicked. The constructor throws if a
 * required view is missing or has the wrong type. unbind clears the four fields and both
 * listeners, and it may run only once.
 */
package com.hr.deanoffice.ui.inquiryadvisory.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryAdvisoryActivity_ViewBinding implements Unbinder {
    private InquiryAdvisoryActivity target;

    /**
     * Kept so unbind can detach the listener from the back button view.
     */
    private View viewBack;

    private View viewSelectDept;

    public InquiryAdvisoryActivity_ViewBinding(final InquiryAdvisoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_iv, "field 'ivBackIv' and method 'onViewClicked'");
        // One lookup serves both the field and the click listener, so the found view is cast to
        // ImageView afterwards rather than looked up twice.
        target.ivBackIv = Utils.castView(view, R.id.iv_back_iv, "field 'ivBackIv'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_dept, "field 'tvSelectDept' and method 'onViewClicked'");
        target.tvSelectDept = Utils.castView(view, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
        viewSelectDept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The drawer is bound as a field only; it has no click listener to clear later.
        target.drawerlaout = Utils.findRequiredViewAsType(source, R.id.drawerlaout, "field 'drawerlaout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the fields can still be nulled
        // after this.target is reset; a second call throws.
        InquiryAdvisoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBackIv = null;
        target.tvTitle = null;
        target.tvSelectDept = null;
        target.drawerlaout = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSelectDept.setOnClickListener(null);
        viewSelectDept = null;
    }
}
