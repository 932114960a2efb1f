/*
 * Row layout with a left label, centre text, right arrow and divider, set from XML attributes. The
 * three-argument constructor, which the others call, reads the attributes (its colors as color
 * strings), recycles the TypedArray, inflates the layout, binds the four views and applies the
 * values. Unlike the numbered variants, the setters here do not check for missing views, so the
 * inflated layout must contain all four.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

/**
 * 自定义布局
 */
public class CustomLinearLayout extends LinearLayout {
    private TextView leftView;

    private TextView centerView;

    private ImageView arrowView;

    private View dividerView;

    private String leftText;

    private String centerText;

    private int arrowVisible;

    private int dividerVisible;

    /**
     * Kept as text and converted by Color.parseColor when applied; null when the attribute is
     * absent.
     */
    private String leftTextColor;

    private String centerTextColor;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_layout);

        leftText = typedArray.getString(4);
        centerText = typedArray.getString(0);
        // Both visibilities default to 0, which is View.VISIBLE.
        arrowVisible = typedArray.getInteger(2, 0);
        dividerVisible = typedArray.getInteger(3, 0);
        leftTextColor = typedArray.getString(5);
        centerTextColor = typedArray.getString(1);

        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_linear_layout, this);
        leftView = (TextView) view.findViewById(R.id.layout_right_btn_tv);
        centerView = (TextView) view.findViewById(R.id.layout_center_tv);
        arrowView = (ImageView) view.findViewById(R.id.layout_right_iv);
        dividerView = view.findViewById(R.id.layout_driver_view);

        setLeftText(leftText);
        setCenterText(centerText);
        setLeftTextColor(leftTextColor);
        setCenterTextColor(centerTextColor);
        setArrowVisible(arrowVisible);
        setViewVisible(dividerVisible);
    }

    private void setViewVisible(int visibility){
        dividerView.setVisibility(visibility);
    }

    public void setArrowVisible(int visibility){
        arrowView.setVisibility(visibility);
    }

    public void setCenterColor(int color){
        centerView.setTextColor(color);
    }

    public void setCenterText(String centerText){
        centerView.setText(centerText);
    }

    /**
     * Null or empty leaves the layout's own color; otherwise the string must be a color parseColor
     * accepts, such as "#FF0000", or it throws IllegalArgumentException.
     */
    public void setCenterTextColor(String centerStringColor){
        if(!TextUtils.isEmpty(centerStringColor)){
            centerView.setTextColor(Color.parseColor(centerStringColor));
        }
    }

    public void setLeftColor(int leftColor){
        leftView.setTextColor(leftColor);
    }

    public void setLeftText(String leftText){
        leftView.setText(leftText);
    }

    /**
     * Same rules as setCenterTextColor, applied to the left label.
     */
    public void setLeftTextColor(String leftStringColor){
        if(!TextUtils.isEmpty(leftStringColor)){
            leftView.setTextColor(Color.parseColor(leftStringColor));
        }
    }
}
