/*
 * Binds the views of the reply-details screen to its activity through ButterKnife, and wires up
 * two click targets. The constructor looks up each required view in the given source view, assigns
 * it to the matching field of the target, and sends clicks on the error text and the return
 * control to the target's onClick. unbind reverses this: it nulls the fields and detaches both
 * listeners, and it works only once per binding.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * @Description: 回复详情控件绑定
 */

public class XLLeaveWordDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the binding as cleared.
     */
    private XLLeaveWordDetailsActivity target;

    /**
     * Kept apart from target.tvError so that unbind can still remove the listener after that field
     * has been nulled.
     */
    private View errorView;
    private View backView;

    public XLLeaveWordDetailsActivity_ViewBinding(final XLLeaveWordDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvReadContent = Utils.findRequiredViewAsType(source, R.id.tv_read_content, "field 'tvReadContent'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'tvPatientTime'", TextView.class);
        target.tvDoctorTime = Utils.findRequiredViewAsType(source, R.id.tv_doctor_time, "field 'tvDoctorTime'", TextView.class);
        target.tvPatientContent = Utils.findRequiredViewAsType(source, R.id.tv_patient_content, "field 'tvPatientContent'", TextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field and the method in that failure message.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        errorView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The return control is bound only for its click and has no field, so this binding holds
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        XLLeaveWordDetailsActivity target = this.target;
        // A second unbind stops here with an exception instead of failing on the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReadContent = null;
        target.tvPatientName = null;
        target.tvPatientTime = null;
        target.tvDoctorTime = null;
        target.tvPatientContent = null;
        target.tvDoctorName = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;

        errorView.setOnClickListener(null);
        errorView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
