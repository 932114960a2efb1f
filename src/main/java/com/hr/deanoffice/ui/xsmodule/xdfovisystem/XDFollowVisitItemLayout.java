/*
 * Custom form row for a follow-visit entry, made of a type label, a message field with a hint, and
 * an arrow. Every constructor reads the OperationItem attributes first and then inflates the
 * layout, because initView copies the title and hint it read into the views. Later calls to
 * setTypeText and setMessage replace that text at runtime.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

public class XDFollowVisitItemLayout extends LinearLayout {

    private TextView typeView;
    private TextView messageView;
    private ImageView arrowView;

    private String title;
    private String valueText;
    private String hintText;

    public XDFollowVisitItemLayout(Context context) {
        super(context);
        // No attribute set is passed, so nothing from layout XML reaches the title or hint.
        readAttributes(context, null);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads by position in the OperationItem styleable: title from index 1, value text from 2
        // and hint from 0. The array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OperationItem);
        title = typedArray.getString(1);
        valueText = typedArray.getString(2);
        hintText = typedArray.getString(0);
        typedArray.recycle();
    }

    public void initView(Context context) {
        // Inflates into this layout itself with attach set to true, so the children are found
        // through this view's findViewById.
        LayoutInflater.from(context).inflate(R.layout.xd_layout_follow_visit_item, this, true);

        typeView = findViewById(R.id.typeView);
        messageView = findViewById(R.id.messageView);
        arrowView = findViewById(R.id.arrowView);

        typeView.setText(title);
        messageView.setHint(hintText);
    }


    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setArrowVisible(int visible) {
        arrowView.setVisibility(visible);
    }

    public void setMessage(String s) {
        // Null or empty input clears the field so the hint shows again; the text color is set to
        // dark grey in every case.
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setText(s);
    }


    public void setTypeText(String type) {
        // Null or empty types show as blank text instead of failing.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        typeView.setText(type);
    }


    public XDFollowVisitItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public XDFollowVisitItemLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

}
