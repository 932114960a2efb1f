/*
 * Shows a single line made of a fixed prefix followed by a value, each in its own color. The
 * constructors read the prefix from XML. initView then loads the two colors, builds reusable color
 * spans and shows the bare prefix. Later, setMessage rebuilds the whole text as prefix plus value
 * with the spans applied.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hr.deanoffice.R;

public class LiTextView extends AppCompatTextView {

    private String prefix;
    private String suffix;
    private int valueColor;
    private int labelColor;
    private ForegroundColorSpan labelSpan;
    private ForegroundColorSpan valueSpan;

    public LiTextView(Context context) {
        super(context);
        readAttributes(context, null);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LiTextViewItem);
        prefix = typedArray.getString(0);
        suffix = typedArray.getString(1);
        typedArray.recycle();
    }

    public void initView(Context context) {
        // The value uses the fontDark color and the prefix label uses bg_n, both loaded from
        // resources.
        valueColor = context.getResources().getColor(R.color.fontDark);
        labelColor = context.getResources().getColor(R.color.bg_n);
        labelSpan = new ForegroundColorSpan(labelColor);
        valueSpan = new ForegroundColorSpan(valueColor);
        if (TextUtils.isEmpty(prefix))
            prefix = "";
        // Until setMessage is called, the prefix appears as plain text without the label color.
        setText(prefix);
    }

    public void setMessage(String message) {
        if (TextUtils.isEmpty(message))
            message = "";
        // Both null checks matter here, because the span ranges below depend on prefix.length()
        // and str.length().
        if (TextUtils.isEmpty(prefix))
            prefix = "";
        // Example: prefix "Name: " (6 chars) plus message "Li" gives "Name: Li", so the label span
        // covers 0 to 6 and the value span covers 6 to 8. With an empty prefix the label span is
        // zero-length and the whole text takes the value color.
        String str = prefix + message;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(labelSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(valueSpan, prefix.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    public LiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public LiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }
}
