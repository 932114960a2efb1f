/*
 * Connects a PMOutpatientPatientActivity to its inflated layout. It stores the department label,
 * tab layout, pager and scan icon in the activity's fields, and it routes clicks on the department
 * label, the scan icon and back to the activity's onClick. unbind nulls those fields and removes
 * all three listeners; a second call throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class PMOutpatientPatientActivity_ViewBinding implements Unbinder {
    private PMOutpatientPatientActivity target;

    /**
     * Kept so unbind can detach each listener; back has no activity field, so backView is its only
     * reference.
     */
    private View selectDepartmentsView;
    private View searchQrView;
    private View backView;

    public PMOutpatientPatientActivity_ViewBinding(final PMOutpatientPatientActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click. The view is found once, and castView
        // then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.wSselectDepartments, "field 'mWSSelectDepartments' and method 'onClick'");
        target.mWSSelectDepartments = Utils.castView(view, R.id.wSselectDepartments, "field 'mWSSelectDepartments'", TextView.class);
        selectDepartmentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWSMenuTab = Utils.findRequiredViewAsType(source, R.id.wsMenuTab, "field 'mWSMenuTab'", TabLayout.class);
        target.mWSViewPager = Utils.findRequiredViewAsType(source, R.id.wsViewPager, "field 'mWSViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ws_search_qr_iv_id, "field 'bowSearchQrIv' and method 'onClick'");
        target.bowSearchQrIv = Utils.castView(view, R.id.ws_search_qr_iv_id, "field 'bowSearchQrIv'", ImageView.class);
        searchQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // back is bound only for its click. The search box and button are not bound here; the
        // activity finds tvName and search itself in init.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
        PMOutpatientPatientActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here before touching
        // any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWSSelectDepartments = null;
        target.mWSMenuTab = null;
        target.mWSViewPager = null;
        target.bowSearchQrIv = null;

        selectDepartmentsView.setOnClickListener(null);
        selectDepartmentsView = null;
        searchQrView.setOnClickListener(null);
        searchQrView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
