/*
 * Assigns the fragment's five view fields from its inflated root and sends taps on tv_error to the
 * fragment's onClick, which reloads page one. smart, ry, fl and ivEmpty are fields only. tv_error
 * is both a field and a click target, so it is found once as a View, cast for the field and kept
 * in viewTvError. unbind nulls every field and removes the listener, after which the fragment's
 * null checks keep a late reply from touching the views.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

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

public class XLWaitRevertFragment_ViewBinding implements Unbinder {
    private XLWaitRevertFragment target;
    private View viewTvError;

    public XLWaitRevertFragment_ViewBinding(final XLWaitRevertFragment xLWaitRevertFragment, View view) {
        this.target = xLWaitRevertFragment;
        xLWaitRevertFragment.smart = Utils.findRequiredViewAsType(view, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        xLWaitRevertFragment.ry = Utils.findRequiredViewAsType(view, R.id.ry, "field 'ry'", RecyclerView.class);
        xLWaitRevertFragment.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        xLWaitRevertFragment.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_error, "field 'tvError' and method 'onClick'");
        xLWaitRevertFragment.tvError = Utils.castView(findRequiredView, R.id.tv_error, "field 'tvError'", TextView.class);
        // Kept only so unbind can remove the listener, whose anonymous class holds the fragment.
        this.viewTvError = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                xLWaitRevertFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        XLWaitRevertFragment xLWaitRevertFragment = this.target;
        if (xLWaitRevertFragment != null) {
            // target is nulled first, so a second unbind finds null and throws rather than
            // clearing the fields again.
            this.target = null;
            xLWaitRevertFragment.smart = null;
            xLWaitRevertFragment.ry = null;
            xLWaitRevertFragment.fl = null;
            xLWaitRevertFragment.ivEmpty = null;
            xLWaitRevertFragment.tvError = null;
            this.viewTvError.setOnClickListener(null);
            this.viewTvError = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
