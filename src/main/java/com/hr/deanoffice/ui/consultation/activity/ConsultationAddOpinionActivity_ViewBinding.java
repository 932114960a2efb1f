/*
 * Wires the add-opinion screen's views: it looks up fourteen views in the given root, stores them
 * in the activity's fields, and gives the back button and the submit button debounced click
 * listeners that forward to onViewClicked. Those two are each looked up once and then cast,
 * serving as both field and click source. unbind nulls every field and detaches both listeners,
 * and may be called only once.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;

public class ConsultationAddOpinionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; cleared by unbind so a repeated unbind is caught.
     */
    private ConsultationAddOpinionActivity target;

    /**
     * The two clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131297326;
    private View view2131298912;

    public ConsultationAddOpinionActivity_ViewBinding(final ConsultationAddOpinionActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; the cast that follows fails if
        // the view isn't an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBackIv' and method 'onViewClicked'");
        target.ivBackIv = Utils.castView(view, R.id.iv_back, "field 'ivBackIv'", ImageView.class);
        view2131297326 = view;
        // Debounced, so a quick second tap on back doesn't reach onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Each of these throws if its id is missing from the layout or the view has a different
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.ivResidentQr = Utils.findRequiredViewAsType(source, R.id.iv_resident_qr, "field 'ivResidentQr'", ImageView.class);
        target.ivResidentSearch = Utils.findRequiredViewAsType(source, R.id.iv_resident_search, "field 'ivResidentSearch'", ImageView.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
        // The layout must declare these exact custom classes at these ids or the typed lookup
        // fails.
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", Custom1LinearLayout.class);
        target.tvDiseaseSummary1 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary1, "field 'tvDiseaseSummary1'", Custom2LinearLayout.class);
        target.tvDiseaseSummary2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary2, "field 'tvDiseaseSummary2'", Custom2LinearLayout.class);
        target.tvDiseaseSummary3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary3, "field 'tvDiseaseSummary3'", Custom2LinearLayout.class);
        target.tvDiseaseSummary4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary4, "field 'tvDiseaseSummary4'", Custom2LinearLayout.class);
        // The submit button, bound the same way as back: field plus click handler from a single
        // lookup.
        view = Utils.findRequiredView(source, R.id.tv_bt, "field 'tvBt' and method 'onViewClicked'");
        target.tvBt = Utils.castView(view, R.id.tv_bt, "field 'tvBt'", TextView.class);
        view2131298912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationAddOpinionActivity target = this.target;
        // Throws on a second unbind rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen fields are cleared so the activity no longer holds its views.
        target.ivBackIv = null;
        target.tvTitle = null;
        target.tvSelectDept = null;
        target.rlResidentSelect = null;
        target.ivResidentQr = null;
        target.ivResidentSearch = null;
        target.rlResidentSearch = null;
        target.rootLl = null;
        target.tvDoctor = null;
        target.tvDiseaseSummary1 = null;
        target.tvDiseaseSummary2 = null;
        target.tvDiseaseSummary3 = null;
        target.tvDiseaseSummary4 = null;
        target.tvBt = null;

        // Removing the listeners drops the last references these views hold to the activity.
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131298912.setOnClickListener(null);
        view2131298912 = null;
    }
}
