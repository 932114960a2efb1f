/*
 * Inflates a title and content row with an optional divider, filled from styled attributes. Index
 * 0 is the content hint, 1 the title, 2 the content, and 3 whether to show the divider, defaulting
 * to true. Each constructor reads attributes before inflating, since initView applies those fields
 * to the views. setMessage later replaces only the content text.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

public class RegisterAppointmentParticularsItemLayout extends LinearLayout{

    private String title;
    private String content;
    private String hint;
    private TextView titleView;
    private TextView contentView;
    private View divider;

    /**
     * Defaults to true when the attribute is absent, so the divider shows unless it is turned off.
     */
    private boolean showDivider;

    public RegisterAppointmentParticularsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView(context);
    }

    public RegisterAppointmentParticularsItemLayout(Context context) {
        super(context);
        initAttributes(context, null);
        initView(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RegisterAppointmentParticularsItem);
        title = typedArray.getString(1);
        content = typedArray.getString(2);
        hint = typedArray.getString(0);
        showDivider = typedArray.getBoolean(3, true);
        typedArray.recycle();
    }


    public RegisterAppointmentParticularsItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView(context);
    }


    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_register_appointment_particulars_item_layout, this, true);
        titleView = findViewById(R.id.rap_title);
        contentView = findViewById(R.id.rap_content);
        divider = findViewById(R.id.rap_divider);
        titleView.setText(title);
        contentView.setText(content);
        contentView.setHint(hint);
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        if (showDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
    }


    /**
     * Only the text changes; the hint from attributes still shows whenever the message is empty.
     */
    public void setMessage(String message) {
        contentView.setText(message);
    }

}
