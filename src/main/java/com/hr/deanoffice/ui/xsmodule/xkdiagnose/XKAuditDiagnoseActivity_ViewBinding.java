/*
 * Connects XKAuditDiagnoseActivity's view fields to the views in its layout, routes clicks to its
 * onClick, and undoes both on unbind. The constructor needs the layout already in place, because
 * each ButterKnife required lookup throws on a missing id or a wrong type. Five views get click
 * listeners. ivDelete and tvError also fill activity fields, while the back, reject and pass
 * buttons are held only here so unbind can detach them.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XKAuditDiagnoseActivity_ViewBinding implements Unbinder {
    private XKAuditDiagnoseActivity target;

    /**
     * Each stored view is used only so unbind can clear its click listener.
     */
    private View viewIvDelete;
    private View viewTvError;
    private View viewIvBack;
    private View viewTvReject;
    private View viewTvPass;

    public XKAuditDiagnoseActivity_ViewBinding(final XKAuditDiagnoseActivity target, View source) {
        this.target = target;

        View view;
        target.etReadContent = Utils.findRequiredViewAsType(source, R.id.et_read_content, "field 'etReadContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        // Every listener is a ButterKnife DebouncingOnClickListener that hands the clicked view to
        // target.onClick, which then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'tvPatientTime'", TextView.class);
        target.tvPatientContent = Utils.findRequiredViewAsType(source, R.id.tv_patient_content, "field 'tvPatientContent'", TextView.class);
        target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        viewTvError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back, reject and pass have no field in the activity; they are looked up only to receive
        // click listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
        viewTvReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
        viewTvPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * this.target is cleared first, so a second call finds it null and throws instead of clearing
     * twice.
     */
    @Override
    public void unbind() {
        XKAuditDiagnoseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, which the null checks in its show
        // helpers tolerate.
        target.etReadContent = null;
        target.ivDelete = null;
        target.tvPatientName = null;
        target.tvPatientTime = null;
        target.tvPatientContent = null;
        target.tvSexAge = null;
        target.tvIdcard = null;
        target.tvCode = null;
        target.tvTime = null;
        target.llBack = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;

        // Removing the listeners drops the anonymous callbacks that captured target, so the views
        // no longer reach the activity.
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewTvError.setOnClickListener(null);
        viewTvError = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvReject.setOnClickListener(null);
        viewTvReject = null;
        viewTvPass.setOnClickListener(null);
        viewTvPass = null;
    }
}
