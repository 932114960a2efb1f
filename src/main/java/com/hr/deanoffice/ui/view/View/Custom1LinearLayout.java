/*
 * Row layout with a left label, a centre text that has its own hint, a right arrow and a divider,
 * all set up from XML attributes. The three-argument constructor, which the others call, reads
 * every attribute into fields, recycles the TypedArray, inflates the layout into this view, binds
 * the inner views and then applies the stored values through the public setters. Each setter
 * checks for a missing inner view and does nothing in that case, so callers can change the row at
 * any time after construction.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.StringUtils;

/**
 * 自定义布局1
 * <p>
 * class desc: 自定义布局1
 */
public class Custom1LinearLayout extends LinearLayout{
    private TextView leftView;

    private TextView centerView;

    private ImageView arrowView;

    private View dividerView;

    private String leftText;

    private String centerText;

    private String centerHintText;

    /**
     * Passed to setVisibility; the default of 0 equals View.VISIBLE.
     */
    private int arrowVisible;

    private int dividerVisible;

    /**
     * Colors fall back to the text_label, text_hint and text_dark resource colors when the
     * attribute is absent.
     */
    private int leftTextColor;

    private int centerTextColor;

    private int centerHintTextColor;

    public Custom1LinearLayout(Context context) {
        this(context, null);
    }

    public Custom1LinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Custom1LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom1_layout);

        // Attributes are read by styleable index, and each field is paired with a different index.
        leftText = typedArray.getString(6);
        centerText = typedArray.getString(2);
        arrowVisible = typedArray.getInteger(4, 0);
        dividerVisible = typedArray.getInteger(5, 0);
        leftTextColor = typedArray.getInt(7,
                context.getResources().getColor(R.color.text_label));
        centerTextColor = typedArray.getInt(3,
                context.getResources().getColor(R.color.text_hint));
        centerHintText = typedArray.getString(0);
        centerHintTextColor = typedArray.getInt(1,
                context.getResources().getColor(R.color.text_dark));

        typedArray.recycle();

        // With a root given, inflate attaches the layout to this view, and its views are looked up
        // through the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom1_linear_layout, this);
        leftView = (TextView) view.findViewById(R.id.layout_right_btn_tv);
        centerView = (TextView) view.findViewById(R.id.layout_center_tv);
        arrowView = (ImageView) view.findViewById(R.id.layout_right_iv);
        dividerView = view.findViewById(R.id.layout_driver_view);

        // Applied after binding, so the null checks in the setters see the inflated views.
        setLeftText(leftText);
        setLeftTextColor(leftTextColor);
        setCenterText(centerText);
        setCenterTextColor(centerTextColor);
        setCenterHintText(centerHintText);
        setCenterHintTextColor(centerHintTextColor);
        setArrowVisible(arrowVisible);
        setViewVisible(dividerVisible);
    }

    private void setViewVisible(int visibility) {
        if(dividerView != null){
            dividerView.setVisibility(visibility);
        }
    }

    public String getCenterText(){
        if(centerView != null){
            return centerView.getText().toString().trim();
        }
        // Returns an empty string, not null, when the centre view is missing; otherwise the text
        // comes back trimmed.
        return "";
    }

    public TextView getCenterTextView(){
        if(centerView != null){
            return centerView;
        }
        // May return null when the layout has no centre view, so callers must check.
        return null;
    }

    /**
     * 设置右边箭头是否可见的
     *
     * @param visibility 可见参数
     */
    public void setArrowVisible(int visibility) {
        if(arrowView != null){
            arrowView.setVisibility(visibility);
        }
    }

    /**
     * 设置中间文字颜色
     *
     * @param color
     */
    public void setCenterColor(int color) {
        // Same effect as setCenterTextColor.
        if(centerView != null){
            centerView.setTextColor(color);
        }
    }

    /**
     * 设置中间文字提示内容
     *
     * @param centerHintText
     */
    public void setCenterHintText(String centerHintText) {
        if(centerView != null){
            // The hint shows only while the centre text is empty.
            centerView.setHint(StringUtils.nullToEmpty(centerHintText));
        }
    }

    /**
     * 设置中间文字提示颜色
     *
     * @param centerHintColor
     */
    public void setCenterHintTextColor(int centerHintColor) {
        if(centerView != null){
            centerView.setHintTextColor(centerHintColor);
        }
    }

    /**
     * 设置中间文字
     *
     * @param centerText
     */
    public void setCenterText(String centerText) {
        if(centerView != null){
            centerView.setText(StringUtils.nullToEmpty(centerText));
        }
    }

    /**
     * 设置中间文字颜色
     *
     * @param centerColor
     */
    public void setCenterTextColor(int centerColor) {
        if(centerView != null){
            centerView.setTextColor(centerColor);
        }
    }

    /**
     * 设置左边文字颜色
     *
     * @param leftColor
     */
    public void setLeftColor(int leftColor) {
        // Same effect as setLeftTextColor.
        if(leftView != null){
            leftView.setTextColor(leftColor);
        }
    }

    /**
     * 设置左边文字
     *
     * @param leftText 左边文字
     */
    public void setLeftText(String leftText) {
        if(leftView != null){
            leftView.setText(StringUtils.nullToEmpty(leftText));
        }
    }

    /**
     * 设置左边颜色
     *
     * @param leftColor 左边颜色
     */
    public void setLeftTextColor(int leftColor) {
        if(leftView != null) {
            leftView.setTextColor(leftColor);
        }
    }
}
