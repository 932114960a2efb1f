/*
 * Connects `CMConsultationConfirmItemActivity` to its layout. The constructor finds each view by
 * id under `source`, checks its type, and stores it in the activity's package-visible fields. It
 * then attaches debounced click listeners to the return arrow and the confirm button, both of
 * which call `onViewClicked`. `unbind` undoes all of this and may be called only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.RegisterAppointmentParticularsItemLayout;
import com.hr.deanoffice.ui.view.SmartScrollView;

public class CMConsultationConfirmItemActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until `unbind`. Null means the bindings have already been
     * cleared.
     */
    private CMConsultationConfirmItemActivity mTarget;

    /**
     * The two clickable views are kept only so that `unbind` can detach their listeners.
     */
    private View mImgReturnView;
    private View mConfirmView;

    public CMConsultationConfirmItemActivity_ViewBinding(final CMConsultationConfirmItemActivity target,
                                                         View source) {
        mTarget = target;

        View view;
        // `findRequiredView` throws if the layout has no view with this id. The description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.img_return, "field 'mImgReturn' and method 'onViewClicked'");
        // `castView` checks that the found view is an `ImageView` and reports the field name if it
        // is not, so a layout type change fails here rather than at use.
        target.mImgReturn = Utils.castView(view, R.id.img_return, "field 'mImgReturn'", ImageView.class);
        mImgReturnView = view;
        // `DebouncingOnClickListener` filters rapid repeated clicks before forwarding the click to
        // `doClick`. Both listeners pass the clicked view, so `onViewClicked` can tell them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // `findRequiredViewAsType` combines the lookup and the type check. Every display row uses
        // this call, since none of them takes clicks.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mActParticularsTvCardNumber = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_card_number, "field 'mActParticularsTvCardNumber'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_medical_record_number, "field 'mActParticularsTvMedicalRecordNumber'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvName = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_name, "field 'mActParticularsTvName'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvAge = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_age, "field 'mActParticularsTvAge'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvContactNumber = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_contact_number, "field 'mActParticularsTvContactNumber'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_communication_address, "field 'mActParticularsTvCommunicationAddress'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_identity_card, "field 'mActParticularsTvIdentityCard'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_appointment_date, "field 'mActParticularsTvAppointmentDate'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvRegisterRank = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_register_rank, "field 'mActParticularsTvRegisterRank'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvRegisterDepartments = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_register_departments, "field 'mActParticularsTvRegisterDepartments'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvRegisterExpert = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_register_expert, "field 'mActParticularsTvRegisterExpert'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvStartTime = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_start_time, "field 'mActParticularsTvStartTime'", RegisterAppointmentParticularsItemLayout.class);
        target.mActParticularsTvEndTime = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_end_time, "field 'mActParticularsTvEndTime'", RegisterAppointmentParticularsItemLayout.class);
        target.mDepart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'mDepart'", RegisterAppointmentParticularsItemLayout.class);
        target.mExpert = Utils.findRequiredViewAsType(source, R.id.expert, "field 'mExpert'", RegisterAppointmentParticularsItemLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", SmartScrollView.class);
        // The confirm button has no field in the activity. Only its click is wired, and the view
        // is kept for `unbind`.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        mConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and `mTarget` is cleared before the fields are touched, so a second
        // `unbind` fails at the null check with `IllegalStateException` instead of running twice.
        CMConsultationConfirmItemActivity target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        // Nulling every bound field stops the activity from holding views after unbinding. Any
        // later access to these fields in the activity will see null.
        target.mImgReturn = null;
        target.mTitleText = null;
        target.mActParticularsTvCardNumber = null;
        target.mActParticularsTvMedicalRecordNumber = null;
        target.mActParticularsTvName = null;
        target.mActParticularsTvAge = null;
        target.mActParticularsTvContactNumber = null;
        target.mActParticularsTvCommunicationAddress = null;
        target.mActParticularsTvIdentityCard = null;
        target.mActParticularsTvAppointmentDate = null;
        target.mActParticularsTvRegisterRank = null;
        target.mActParticularsTvRegisterDepartments = null;
        target.mActParticularsTvRegisterExpert = null;
        target.mActParticularsTvStartTime = null;
        target.mActParticularsTvEndTime = null;
        target.mDepart = null;
        target.mExpert = null;
        target.scroll = null;

        // Removing the listeners drops the anonymous classes that capture `target`, so the views
        // no longer keep the activity reachable. The view references are then released.
        mImgReturnView.setOnClickListener(null);
        mImgReturnView = null;
        mConfirmView.setOnClickListener(null);
        mConfirmView = null;
    }
}
