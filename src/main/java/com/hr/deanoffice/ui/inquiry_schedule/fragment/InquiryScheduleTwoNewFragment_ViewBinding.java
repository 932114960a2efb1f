/*
 * Wires two add controls of the target fragment to its onViewClicked handler and undoes that
 * wiring on unbind. The constructor finds each view by id in the source view, keeps a reference to
 * it, and attaches a debouncing click listener that forwards the clicked view. unbind may run only
 * once; after it, both listeners and references are cleared.
 */
package com.hr.deanoffice.ui.inquiry_schedule.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleTwoNewFragment_ViewBinding implements Unbinder {
    private InquiryScheduleTwoNewFragment target;

    /**
     * Kept only so unbind can detach the listener installed on the iv_add view.
     */
    private View firstClickView;

    private View secondClickView;

    public InquiryScheduleTwoNewFragment_ViewBinding(InquiryScheduleTwoNewFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_2, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because the target was already cleared by the first.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
