/*
 * Connects the consultation agent activity's annotated fields to views found in a source view and
 * routes clicks on four views to its onViewClicked. The constructor must run before the activity
 * reads any bound field. unbind reverses the constructor's work: it nulls every field, detaches
 * the four listeners and can be called once only, throwing on a second call.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ConsultationBusinessAgentActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private ConsultationBusinessAgentActivity activity;
    /**
     * The four click sources are kept so unbind can remove their listeners.
     */
    private View binding_view;
    private View binding_view2;
    private View binding_view3;
    private View binding_view4;

    /**
     * findRequiredViewAsType looks up each id inside source; the quoted description names the
     * field in the exception raised when the view is missing or has the wrong type.
     */
    public ConsultationBusinessAgentActivity_ViewBinding(final ConsultationBusinessAgentActivity target, View source) {
        this.activity = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);

        // The refresh layout is bound like the text fields, so init can attach its refresh
        // listener.
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);

        // Only click wiring is needed for these views, so they are looked up without a type check
        // and never stored on the activity.
        this.binding_view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Each listener forwards the tapped view to onViewClicked, which switches on its id. The
        // debouncing base class ignores a second click that comes before the first one is handled,
        // so a quick double tap does not open a screen twice.
        this.binding_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.binding_view2 = Utils.findRequiredView(source, R.id.tv_expert_confirm, "method 'onViewClicked'");
        this.binding_view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        this.binding_view3 = Utils.findRequiredView(source, R.id.tv_consultation, "method 'onViewClicked'");
        this.binding_view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        this.binding_view4 = Utils.findRequiredView(source, R.id.tv_preparation, "method 'onViewClicked'");
        this.binding_view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


    }

    @Override
    public void unbind() {
        // unbind copies the activity into a local before clearing the field, so the field can be
        // nulled first and the activity's fields cleared afterwards.
        ConsultationBusinessAgentActivity target = this.activity;
        // A null activity means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            target.tvTitle = null;
            target.tvSelectDept = null;
            target.rlResidentSelect = null;
            target.tvName1 = null;
            target.tvName2 = null;
            target.tvName3 = null;
            target.swip = null;

            // Removing the listeners drops their references to the activity, so the views no
            // longer keep it reachable after unbind.
            this.binding_view.setOnClickListener(null);
            this.binding_view = null;

            this.binding_view2.setOnClickListener(null);
            this.binding_view2 = null;

            this.binding_view3.setOnClickListener(null);
            this.binding_view3 = null;

            this.binding_view4.setOnClickListener(null);
            this.binding_view4 = null;
        }
    }
}
