/*
 * Inflates a row with a single text view and shows the styled attribute at index 1 of
 * PatientManageLayout as its content. The view is inflated first because initAttributes writes
 * straight into contentView.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

public class PatientManageLayout extends LinearLayout {

    private TextView contentView;
    private String label;

    public PatientManageLayout(Context context) {
        super(context);
        // initView must run before initAttributes; reversing them would leave contentView null
        // when the label is applied.
        initView(context);
        initAttributes(context, null);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PatientManageLayout);
        label = typedArray.getString(1);
        typedArray.recycle();
        contentView.setText(label);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_patient_manage_layout, this, true);
        contentView = findViewById(R.id.pm_content);
    }

    public PatientManageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttributes(context, attrs);
    }
}
