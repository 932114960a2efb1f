/*
 * Connects XKDiagnoseDetailsActivity's twelve view fields to its layout and routes taps on the
 * error text and the back button to its onClick, then clears both on unbind. Every lookup is a
 * ButterKnife required lookup that throws on a missing id or a wrong type, so the layout must
 * match these ids. The two clickable views are kept in private fields so their listeners can be
 * removed later.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XKDiagnoseDetailsActivity_ViewBinding implements Unbinder {
    private XKDiagnoseDetailsActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewTvError;
    private View viewIvBack;

    public XKDiagnoseDetailsActivity_ViewBinding(final XKDiagnoseDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'tvPatientTime'", TextView.class);
        target.tvPatientContent = Utils.findRequiredViewAsType(source, R.id.tv_patient_content, "field 'tvPatientContent'", TextView.class);
        target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvIsPass = Utils.findRequiredViewAsType(source, R.id.tv_is_pass, "field 'tvIsPass'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // tvError is both an activity field and a click target that triggers a reload.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        viewTvError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no activity field; it is looked up only for its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clearing target first makes a repeated unbind throw; after that the view fields are nulled
     * and both listeners are detached so the captured target is released.
     */
    @Override
    public void unbind() {
        XKDiagnoseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPatientName = null;
        target.tvPatientTime = null;
        target.tvPatientContent = null;
        target.tvSexAge = null;
        target.tvIdcard = null;
        target.tvCode = null;
        target.tvTime = null;
        target.tvRemark = null;
        target.tvIsPass = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;

        viewTvError.setOnClickListener(null);
        viewTvError = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
