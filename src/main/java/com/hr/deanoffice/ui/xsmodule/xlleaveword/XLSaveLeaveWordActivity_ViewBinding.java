/*
 * Assigns the activity's layout views to its fields and sends taps on four of them to the
 * activity's onClick, then undoes both in unbind. The constructor looks up each id under the given
 * root view, and findRequiredView and findRequiredViewAsType throw if an id is missing or has the
 * wrong type, naming the field in the message. The four clickable views are kept in private fields
 * only so that unbind can take their listeners off again. unbind may run once after the
 * constructor; a second call throws.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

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

public class XLSaveLeaveWordActivity_ViewBinding implements Unbinder {
    private XLSaveLeaveWordActivity target;
    /**
     * Each of these four holds a clicked view so unbind can remove its listener; viewBtnJzEnsure
     * holds the mReturn view and viewBtnXzMb holds the tv_submit view.
     */
    private View viewIvDelete;
    private View viewBtnJzEnsure;
    private View viewBtnXzMb;
    private View viewTvError;

    public XLSaveLeaveWordActivity_ViewBinding(final XLSaveLeaveWordActivity xLSaveLeaveWordActivity, View view) {
        this.target = xLSaveLeaveWordActivity;
        xLSaveLeaveWordActivity.etReadContent = Utils.findRequiredViewAsType(view, R.id.et_read_content, "field 'etReadContent'", EditText.class);
        // iv_delete is both a field and a click target, so it is found once as a plain View and
        // cast for the field, and that same instance gets the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        xLSaveLeaveWordActivity.ivDelete = Utils.castView(findRequiredView, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        this.viewIvDelete = findRequiredView;
        // DebouncingOnClickListener passes a tap on to doClick only if no other debounced tap is
        // still being handled, so a fast double tap reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                xLSaveLeaveWordActivity.onClick(view2);
            }
        });
        xLSaveLeaveWordActivity.tvPatientName = Utils.findRequiredViewAsType(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        xLSaveLeaveWordActivity.tvPatientTime = Utils.findRequiredViewAsType(view, R.id.tv_patient_time, "field 'tvPatientTime'", TextView.class);
        xLSaveLeaveWordActivity.tvPatientContent = Utils.findRequiredViewAsType(view, R.id.tv_patient_content, "field 'tvPatientContent'", TextView.class);
        xLSaveLeaveWordActivity.tvDoctorName = Utils.findRequiredViewAsType(view, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        xLSaveLeaveWordActivity.llBack = Utils.findRequiredViewAsType(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        xLSaveLeaveWordActivity.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        xLSaveLeaveWordActivity.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_error, "field 'tvError' and method 'onClick'");
        xLSaveLeaveWordActivity.tvError = Utils.castView(findRequiredView2, R.id.tv_error, "field 'tvError'", TextView.class);
        this.viewTvError = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                xLSaveLeaveWordActivity.onClick(view2);
            }
        });
        // mReturn and tv_submit have no field on the activity and are looked up only to attach a
        // handler; every handler passes the tapped view so onClick can switch on its id.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.mReturn, "method 'onClick'");
        this.viewBtnJzEnsure = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                xLSaveLeaveWordActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_submit, "method 'onClick'");
        this.viewBtnXzMb = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                xLSaveLeaveWordActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // target also serves as the bound flag: it is nulled first, so a second call finds null
        // and throws.
        XLSaveLeaveWordActivity xLSaveLeaveWordActivity = this.target;
        if (xLSaveLeaveWordActivity != null) {
            this.target = null;
            xLSaveLeaveWordActivity.etReadContent = null;
            xLSaveLeaveWordActivity.ivDelete = null;
            xLSaveLeaveWordActivity.tvPatientName = null;
            xLSaveLeaveWordActivity.tvPatientTime = null;
            xLSaveLeaveWordActivity.tvPatientContent = null;
            xLSaveLeaveWordActivity.tvDoctorName = null;
            xLSaveLeaveWordActivity.llBack = null;
            xLSaveLeaveWordActivity.fl = null;
            xLSaveLeaveWordActivity.ivEmpty = null;
            xLSaveLeaveWordActivity.tvError = null;
            // Each anonymous listener holds the activity, so removing the listeners from the views
            // stops those views from keeping the activity reachable.
            this.viewIvDelete.setOnClickListener(null);
            this.viewIvDelete = null;
            this.viewTvError.setOnClickListener(null);
            this.viewTvError = null;
            this.viewBtnJzEnsure.setOnClickListener(null);
            this.viewBtnJzEnsure = null;
            this.viewBtnXzMb.setOnClickListener(null);
            this.viewBtnXzMb = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
