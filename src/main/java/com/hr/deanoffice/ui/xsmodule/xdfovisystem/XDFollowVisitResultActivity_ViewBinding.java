/*
 * Connects XDFollowVisitResultActivity to its layout. The constructor finds each view by id under
 * the source view and assigns it to the matching activity field. For six ids it also attaches a
 * debouncing listener that forwards clicks to the activity's onClick, keeping those views in
 * fields so unbind can detach the listeners later. unbind can succeed once: it nulls the
 * activity's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;

public class XDFollowVisitResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private XDFollowVisitResultActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131297414;
    private View view2131297417;
    private View view2131297129;
    private View view2131297191;
    private View view2131297131;
    private View view2131298568;

    /**
     * Each lookup is required: a missing id fails here with the description string, for example
     * "field 'ivTitleBack'", naming what was expected.
     */
    public XDFollowVisitResultActivity_ViewBinding(final XDFollowVisitResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        // castView checks that the found view is an ImageView before assigning it, reporting the
        // field description if it is not.
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131297414 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap runs the activity's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one step and are not stored here.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_search, "field 'ivTitleSearch' and method 'onClick'");
        target.ivTitleSearch = Utils.castView(view, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
        view2131297417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.searchTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_title_layout, "field 'searchTitleLayout'", LinearLayout.class);
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.commonTitleRl = Utils.findRequiredViewAsType(source, R.id.common_title_rl, "field 'commonTitleRl'", RelativeLayout.class);
        target.historySearchClearRl = Utils.findRequiredViewAsType(source, R.id.history_search_clear_rl, "field 'historySearchClearRl'", RelativeLayout.class);
        target.searchFlowSv = Utils.findRequiredViewAsType(source, R.id.search_flow_sv, "field 'searchFlowSv'", ScrollView.class);
        target.searchDoctorHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_doctor_history_fl, "field 'searchDoctorHistoryFl'", FlowLayout.class);
        target.searchPatientEt = Utils.findRequiredViewAsType(source, R.id.search_patient_et, "field 'searchPatientEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_clear_tv, "field 'searchClearTv' and method 'onClick'");
        target.searchClearTv = Utils.castView(view, R.id.search_clear_tv, "field 'searchClearTv'", ImageView.class);
        view2131297129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id has a click handler but no activity field, so only the listener field keeps it.
        view = Utils.findRequiredView(source, R.id.history_search_clear, "method 'onClick'");
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
        view2131297131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_back, "method 'onClick'");
        view2131298568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XDFollowVisitResultActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so any later unbind call fails at the check above.
        this.target = null;

        // Nulling the fields lets the activity's null check on flLoading skip late updates.
        target.ivTitleBack = null;
        target.tvTitleName = null;
        target.ivTitleSearch = null;
        target.smart = null;
        target.searchTitleLayout = null;
        target.flLoading = null;
        target.llRoot = null;
        target.rvData = null;
        target.commonTitleRl = null;
        target.historySearchClearRl = null;
        target.searchFlowSv = null;
        target.searchDoctorHistoryFl = null;
        target.searchPatientEt = null;
        target.searchClearTv = null;

        // Each stored view has its listener removed before its reference is dropped, so it no
        // longer calls back into the activity.
        view2131297414.setOnClickListener(null);
        view2131297414 = null;
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
        view2131297129.setOnClickListener(null);
        view2131297129 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;
        view2131297131.setOnClickListener(null);
        view2131297131 = null;
        view2131298568.setOnClickListener(null);
        view2131298568 = null;
    }
}
