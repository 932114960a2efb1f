/*
 * Compound row of a title and an editable text field, filled from XML attributes. Every
 * constructor reads the styled attributes first and then inflates the layout, because initView
 * applies the values readAttributes stored. Callers read the trimmed input with getValue, replace
 * it with setMessage, or lock the field with setCMFocusable.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

/**
 * 会诊管理自定布局
 */
public class CMConsultationManageLayout extends LinearLayout {
    private TextView titleView;//左边标题

    private EditText editView;//文本显示

    private String titleText;//左边标题内容

    private String contentText;//文本显示内容

    private String hintText;//提示内容

    public CMConsultationManageLayout(Context context) {
        super(context);

        readAttributes(context, null);
        initView(context);
    }

    public CMConsultationManageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initView(context);
    }

    public CMConsultationManageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * Reads the title, content and hint by styleable index; with null attrs each value is null,
     * and the TypedArray is recycled only after all three reads.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray
                = context.obtainStyledAttributes(attrs, R.styleable.CMConsultationManageLayout);

        titleText = typedArray.getString(0);

        contentText = typedArray.getString(1);

        hintText = typedArray.getString(2);

        typedArray.recycle();
    }

    public void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Attaches the inflated layout to this view, so the inner views are found with this view's
        // findViewById.
        layoutInflater.inflate(R.layout.view_cm_consultation_manage_layout, this, true);

        titleView = (TextView) findViewById(R.id.cm_title_tv);
        editView = (EditText) findViewById(R.id.cm_edit_tv);

        titleView.setText(titleText);
        editView.setText(contentText);
        editView.setHint(hintText);
    }

    public String getValue() {
        // Leading and trailing spaces are removed, so input made only of spaces comes back as an
        // empty string.
        return editView.getText().toString().trim();
    }

    /**
     * All four flags are switched together so that a read-only field can't gain focus, show a
     * cursor or react to taps; passing true restores editing.
     */
    public void setCMFocusable(boolean isFocusable){
        editView.setFocusable(isFocusable);
        editView.setCursorVisible(isFocusable);
        editView.setFocusableInTouchMode(isFocusable);
        editView.setClickable(isFocusable);
    }

    public void setMessage(String message){
        editView.setText(message);
    }
}
