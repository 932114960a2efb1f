/*
 * Connects the views of HomeWorkFragment's layout to its fields and the completion button's click
 * to its onClick method. The constructor looks each view up by id in the given root and fails if
 * it is missing or of the wrong type; unbind sets the same fields back to null and removes the
 * click listener.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class HomeWorkFragment_ViewBinding implements Unbinder {
    private HomeWorkFragment target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View clickView;

    public HomeWorkFragment_ViewBinding(final HomeWorkFragment target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        // A single lookup serves both the tvComplete field and the click handler.
        View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        clickView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap triggers onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.view = Utils.findRequiredView(source, R.id.view_line, "field 'view'");
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWorkFragment target = this.target;
        // A second unbind call throws because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mPager = null;
        target.titleBar = null;
        target.title = null;
        target.tvError = null;
        target.tvComplete = null;
        target.view = null;
        target.rl_tab = null;

        // Removing the listener stops a later click from calling into the fragment whose fields
        // are now null.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
