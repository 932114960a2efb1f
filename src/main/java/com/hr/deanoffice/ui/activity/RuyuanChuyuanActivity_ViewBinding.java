/*
 * Connects the views of the admission/discharge screen to RuyuanChuyuanActivity. The constructor
 * looks each id up in source and stores seven views in the activity's fields. It gives five views
 * a debouncing listener that forwards to the activity's onClick. unbind reverses both steps and
 * may run only once per binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class RuyuanChuyuanActivity_ViewBinding implements Unbinder {
    /**
     * These view references are kept only so unbind can remove their listeners.
     */
    private RuyuanChuyuanActivity target;
    private View returnView;
    private View rightMenuView;
    private View selectDateView;
    private View nextView;
    private View previousView;

    public RuyuanChuyuanActivity_ViewBinding(final RuyuanChuyuanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.return_img, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.return_img, "field 'mReturn'", ImageView.class);
        returnView = view;
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous tap's
        // reset has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_left_txt, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'mRightMenu' and method 'onClick'");
        target.mRightMenu = Utils.castView(view, R.id.tv_right_txt, "field 'mRightMenu'", TextView.class);
        rightMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.ll_date, "field 'selectDate'", LinearLayout.class);
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.img_right, "field 'mNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll'", LinearLayout.class);
        // ll_date_left has no field; only its listener is bound, and previousView keeps the view
        // so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.ll_date_left, "method 'onClick'");
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RuyuanChuyuanActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so later code in the activity must not
        // touch them.
        target.mReturn = null;
        target.mTitleText = null;
        target.mDateText = null;
        target.mRightMenu = null;
        target.selectDate = null;
        target.mNext = null;
        target.ll = null;

        returnView.setOnClickListener(null);
        returnView = null;
        rightMenuView.setOnClickListener(null);
        rightMenuView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        previousView.setOnClickListener(null);
        previousView = null;
    }
}
