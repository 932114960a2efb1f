/*
 * Connects the consultation form fragment to its layout. The constructor finds each required view
 * and casts it to the type of the matching fragment field. For the thirteen clickable views it
 * installs a debounced listener that forwards the clicked view to the fragment's onClick, which
 * dispatches by id. Each clickable view is also kept in a private field, so unbind() can clear the
 * fragment's view fields and remove every listener; unbind() may run only once per binding.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.utils.EmptyLayout;

/**
 * Created with the fragment and its inflated root; the fragment's bound fields are usable only
 * between this constructor and unbind().
 */
public class ApplyConsultationWSFragment_ViewBinding implements Unbinder {
    private ApplyConsultationWSFragment target;

    /**
     * The clickable views are held only so unbind() can detach their listeners.
     */
    private View urgencyTextView;
    private View consultTypeTextView;
    private View urgentToggleView;
    private View deptTextView;
    private View userNameTextView;
    private View dateTextView;
    private View startTimeTextView;
    private View endTimeTextView;
    private View expectTimeTextView;
    private View applyDoctorTextView;
    private View assistDoctorTextView;
    private View btnView;
    /**
     * The history link has no fragment field, so this is the only reference the binding keeps to
     * it.
     */
    private View historyView;

    public ApplyConsultationWSFragment_ViewBinding(final ApplyConsultationWSFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a TextView; the quoted texts appear only in those exception messages. The
        // assignment inside the call reuses view for the listener and for the saved field.
        target.urgencyText = Utils.castView(view = Utils.findRequiredView(source, R.id.urgencyText, "field 'tv4_2' and method 'onClick'"), R.id.urgencyText, "field 'tv4_2'", TextView.class);
        urgencyTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes v so onClick can switch on its id; the debouncing listener ignores rapid
                // repeat clicks.
                target.onClick(v);
            }
        });
        target.consultTypeText = Utils.castView(view = Utils.findRequiredView(source, R.id.consultTypeText, "field 'tv5_2' and method 'onClick'"), R.id.consultTypeText, "field 'tv5_2'", TextView.class);
        consultTypeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.urgentToggle = Utils.castView(view = Utils.findRequiredView(source, R.id.urgentToggle, "field 'tb6_2' and method 'onClick'"), R.id.urgentToggle, "field 'tb6_2'", ToggleButton.class);
        urgentToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.deptText = Utils.castView(view = Utils.findRequiredView(source, R.id.deptText, "field 'tv7_2' and method 'onClick'"), R.id.deptText, "field 'tv7_2'", TextView.class);
        deptTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.userNameText = Utils.castView(view = Utils.findRequiredView(source, R.id.userNameText, "field 'tv8_2' and method 'onClick'"), R.id.userNameText, "field 'tv8_2'", TextView.class);
        userNameTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dateText = Utils.castView(view = Utils.findRequiredView(source, R.id.dateText, "field 'tv9_2' and method 'onClick'"), R.id.dateText, "field 'tv9_2'", TextView.class);
        dateTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.startTimeText = Utils.castView(view = Utils.findRequiredView(source, R.id.startTimeText, "field 'tv10_2' and method 'onClick'"), R.id.startTimeText, "field 'tv10_2'", TextView.class);
        startTimeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.endTimeText = Utils.castView(view = Utils.findRequiredView(source, R.id.endTimeText, "field 'tv11_2' and method 'onClick'"), R.id.endTimeText, "field 'tv11_2'", TextView.class);
        endTimeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.expectTimeText = Utils.castView(view = Utils.findRequiredView(source, R.id.expectTimeText, "field 'tv12_2' and method 'onClick'"), R.id.expectTimeText, "field 'tv12_2'", TextView.class);
        expectTimeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // remarkEdit is looked up without a click listener; the fragment attaches its own touch
        // listener in initView.
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'et14_2'", EditText.class);
        target.applyDoctorText = Utils.castView(view = Utils.findRequiredView(source, R.id.applyDoctorText, "field 'tv15_2' and method 'onClick'"), R.id.applyDoctorText, "field 'tv15_2'", TextView.class);
        applyDoctorTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.assistDoctorText = Utils.castView(view = Utils.findRequiredView(source, R.id.assistDoctorText, "field 'tv16_2' and method 'onClick'"), R.id.assistDoctorText, "field 'tv16_2'", TextView.class);
        assistDoctorTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.btn = Utils.castView(view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'"), R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three are plain lookups with no listeners; the fragment's submit path changes
        // loadingLayout, the scroll position and mErrorLayout.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", SmartScrollView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'll'", LinearLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLayout, "field 'mErrorLayout'", EmptyLayout.class);
        // The history link is looked up but not cast or stored on the fragment, because only its
        // click is needed.
        view = Utils.findRequiredView(source, R.id.commonToolBarNoBackHistoryTv, "method 'onClick'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyConsultationWSFragment target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are nulled first. Then each saved view drops its listener, so no view
        // keeps the fragment reachable through the anonymous listener.
        target.urgencyText = null;
        target.consultTypeText = null;
        target.urgentToggle = null;
        target.deptText = null;
        target.userNameText = null;
        target.dateText = null;
        target.startTimeText = null;
        target.endTimeText = null;
        target.expectTimeText = null;
        target.remarkEdit = null;
        target.applyDoctorText = null;
        target.assistDoctorText = null;
        target.btn = null;
        target.scroll = null;
        target.loadingLayout = null;
        target.mErrorLayout = null;

        urgencyTextView.setOnClickListener(null);
        urgencyTextView = null;
        consultTypeTextView.setOnClickListener(null);
        consultTypeTextView = null;
        urgentToggleView.setOnClickListener(null);
        urgentToggleView = null;
        deptTextView.setOnClickListener(null);
        deptTextView = null;
        userNameTextView.setOnClickListener(null);
        userNameTextView = null;
        dateTextView.setOnClickListener(null);
        dateTextView = null;
        startTimeTextView.setOnClickListener(null);
        startTimeTextView = null;
        endTimeTextView.setOnClickListener(null);
        endTimeTextView = null;
        expectTimeTextView.setOnClickListener(null);
        expectTimeTextView = null;
        applyDoctorTextView.setOnClickListener(null);
        applyDoctorTextView = null;
        assistDoctorTextView.setOnClickListener(null);
        assistDoctorTextView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
