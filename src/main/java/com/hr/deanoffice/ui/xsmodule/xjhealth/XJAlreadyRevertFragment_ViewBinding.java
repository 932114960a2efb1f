/*
 * Sets the fragment's five view fields from its root view and sends clicks on the error text to
 * the fragment's onClick. Each required lookup throws when an id is missing or has the wrong type.
 * unbind nulls the fields, which is why the fragment checks them for null, and detaches the click
 * listener. Calling unbind twice throws.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class XJAlreadyRevertFragment_ViewBinding implements Unbinder {
    private XJAlreadyRevertFragment target;
    /**
     * Kept apart from the tvError field so unbind can still remove the click listener after that
     * field is nulled.
     */
    private View tvErrorView;

    public XJAlreadyRevertFragment_ViewBinding(final XJAlreadyRevertFragment xJAlreadyRevertFragment, View view) {
        this.target = xJAlreadyRevertFragment;
        xJAlreadyRevertFragment.smart = Utils.findRequiredViewAsType(view, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        xJAlreadyRevertFragment.ry = Utils.findRequiredViewAsType(view, R.id.ry, "field 'ry'", RecyclerView.class);
        xJAlreadyRevertFragment.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        xJAlreadyRevertFragment.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_error, "field 'tvError' and method 'onClick'");
        xJAlreadyRevertFragment.tvError = Utils.castView(findRequiredView, R.id.tv_error, "field 'tvError'", TextView.class);
        this.tvErrorView = findRequiredView;
        // The debouncing listener drops a second click posted before the first is handled, so a
        // quick double tap starts only one reload.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                xJAlreadyRevertFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        XJAlreadyRevertFragment xJAlreadyRevertFragment = this.target;
        if (xJAlreadyRevertFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind takes the throwing branch.
        this.target = null;
        xJAlreadyRevertFragment.smart = null;
        xJAlreadyRevertFragment.ry = null;
        xJAlreadyRevertFragment.fl = null;
        xJAlreadyRevertFragment.ivEmpty = null;
        xJAlreadyRevertFragment.tvError = null;
        this.tvErrorView.setOnClickListener(null);
        this.tvErrorView = null;
    }
}
