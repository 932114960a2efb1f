/*
 * Connects AntisepsisDrugCaseActivity's view fields to views found by id in a given root view, and
 * routes taps on four of them to the activity's single onClick(View) method. The constructor does
 * every lookup and attaches every listener in one pass. unbind() later clears the fields and
 * detaches those listeners, and it works only once per binding: a second call finds target already
 * null and throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Holds the target activity and the four clickable views, so that unbind() can detach their
 * listeners. The other bound views get no listener and so need no reference here.
 */
public class AntisepsisDrugCaseActivity_ViewBinding implements Unbinder {
    private AntisepsisDrugCaseActivity target;
    private View view2131297241;
    private View view2131297449;
    private View view2131297851;
    private View view2131298786;

    public AntisepsisDrugCaseActivity_ViewBinding(AntisepsisDrugCaseActivity antisepsisDrugCaseActivity, View view) {
        this.target = antisepsisDrugCaseActivity;
        // findRequiredView throws an exception when the id is missing from the layout, and the
        // description string appears in its message. A layout without any of these ids therefore
        // stops the binding here instead of leaving a null field.
        View findRequiredView = Utils.findRequiredView(view, R.id.mReturn, "field 'mReturn' and method 'onClick'");
        antisepsisDrugCaseActivity.mReturn = Utils.castView(findRequiredView, R.id.mReturn, "field 'mReturn'", ImageView.class);
        this.view2131297241 = findRequiredView;
        // The debouncing listener drops repeat clicks that arrive in quick succession. All four
        // listeners call the same onClick(View), so the activity tells the source apart by the
        // view it receives.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                antisepsisDrugCaseActivity.onClick(view2);
            }
        });
        antisepsisDrugCaseActivity.mTitleText = Utils.findRequiredViewAsType(view, R.id.mTitleText, "field 'mTitleText'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.select_date, "field 'selectDate' and method 'onClick'");
        antisepsisDrugCaseActivity.selectDate = Utils.castView(findRequiredView2, R.id.select_date, "field 'selectDate'", LinearLayout.class);
        this.view2131298786 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                antisepsisDrugCaseActivity.onClick(view2);
            }
        });
        antisepsisDrugCaseActivity.mDateText = Utils.findRequiredViewAsType(view, R.id.date_text, "field 'mDateText'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.image_last, "field 'mLast' and method 'onClick'");
        antisepsisDrugCaseActivity.mLast = Utils.castView(findRequiredView3, R.id.image_last, "field 'mLast'", ImageView.class);
        this.view2131297449 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                antisepsisDrugCaseActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.next, "field 'mNext' and method 'onClick'");
        antisepsisDrugCaseActivity.mNext = Utils.castView(findRequiredView4, R.id.next, "field 'mNext'", ImageView.class);
        this.view2131297851 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                antisepsisDrugCaseActivity.onClick(view2);
            }
        });
        // These three views are only assigned to the activity's fields. They have no listener, so
        // the binding keeps no field for them.
        antisepsisDrugCaseActivity.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        antisepsisDrugCaseActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.content_recy, "field 'mRecyclerView'", RecyclerView.class);
        antisepsisDrugCaseActivity.mNore = Utils.findRequiredViewAsType(view, R.id.btn_retry, "field 'mNore'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The binding copies target into a local and nulls the field first. A repeated call then
        // reaches the throw at the end instead of clearing the fields again.
        AntisepsisDrugCaseActivity antisepsisDrugCaseActivity = this.target;
        if (antisepsisDrugCaseActivity != null) {
            this.target = null;
            antisepsisDrugCaseActivity.mReturn = null;
            antisepsisDrugCaseActivity.mTitleText = null;
            antisepsisDrugCaseActivity.selectDate = null;
            antisepsisDrugCaseActivity.mDateText = null;
            antisepsisDrugCaseActivity.mLast = null;
            antisepsisDrugCaseActivity.mNext = null;
            antisepsisDrugCaseActivity.ll = null;
            antisepsisDrugCaseActivity.mRecyclerView = null;
            antisepsisDrugCaseActivity.mNore = null;
            // Each stored clickable view has its listener set to null before the reference is
            // dropped. The views then no longer hold the anonymous listeners, which capture the
            // activity.
            this.view2131297241.setOnClickListener(null);
            this.view2131297241 = null;
            this.view2131298786.setOnClickListener(null);
            this.view2131298786 = null;
            this.view2131297449.setOnClickListener(null);
            this.view2131297449 = null;
            this.view2131297851.setOnClickListener(null);
            this.view2131297851 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
