/*
 * Form block with a top label over a clearable edit field, set up from XML attributes. The
 * three-argument constructor, which the others call, reads the label, text, hint and their colors,
 * recycles the TypedArray, inflates the layout into this view and applies each value through its
 * public setter. Each setter does nothing when its inner view is missing. getCenterText returns
 * the trimmed input and getEditText exposes the field itself.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.StringUtils;

/**
 * 自定义布局2
 * <p>
 * class desc: 自定义布局2
 */
public class Custom2LinearLayout extends LinearLayout{
    private TextView topView;

    private ClearEditText editView;

    private String topText;

    private String editText;

    private String editHintText;

    /**
     * The three colors fall back to the text_label, text_hint and text_dark resource colors when
     * the attribute is absent.
     */
    private int topTextColor;

    private int editTextColor;

    private int editHintTextColor;

    public Custom2LinearLayout(Context context) {
        this(context, null);
    }

    public Custom2LinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Custom2LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom2_layout);

        // Values are read by styleable index and must all be read before recycle.
        topText = typedArray.getString(4);
        editText = typedArray.getString(2);
        editHintText = typedArray.getString(0);
        topTextColor = typedArray.getColor(5,
                context.getResources().getColor(R.color.text_label));
        editTextColor = typedArray.getColor(3,
                context.getResources().getColor(R.color.text_hint));
        editHintTextColor = typedArray.getColor(1,
                context.getResources().getColor(R.color.text_dark));

        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_custom2_linear_layout, this);

        topView = (TextView) view.findViewById(R.id.layout_right_btn_tv);
        // The layout must declare this field as ClearEditText, or the cast fails at construction.
        editView = (ClearEditText) view.findViewById(R.id.layout2_edit_tv);

        setTopText(topText);
        setTopTextColor(topTextColor);
        // The hint is set before the text; the hint shows only while the field is empty.
        setEditHintText(editHintText);
        setEditHintTextColor(editHintTextColor);
        setEditText(editText);
        setEditTextColor(editTextColor);
    }

    public String getCenterText(){
        if(editView != null){
            return editView.getText().toString().trim();
        }
        // Returns an empty string, not null, when the field is missing; otherwise the text comes
        // back trimmed.
        return "";
    }

    public EditText getEditText(){
        if(editView != null){
            return editView;
        }
        // May return null when the layout has no edit field.
        return null;
    }

    /**
     * 设置中间文字提示内容
     *
     * @param editHintText
     */
    public void setEditHintText(String editHintText) {
        if(editView != null){
            editView.setHint(StringUtils.nullToEmpty(editHintText));
        }
    }

    /**
     * 设置中间文字提示颜色
     *
     * @param editHintTextColor
     */
    public void setEditHintTextColor(int editHintTextColor) {
        if(editView != null){
            editView.setHintTextColor(editHintTextColor);
        }
    }

    /**
     * 设置中间文字
     *
     * @param editText
     */
    public void setEditText(String editText) {
        if(editView != null){
            editView.setText(StringUtils.nullToEmpty(editText));
        }
    }

    /**
     * 设置中间编辑文字颜色
     *
     * @param editTextColor
     */
    public void setEditTextColor(int editTextColor) {
        if(editView != null){
            editView.setTextColor(editTextColor);
        }
    }

    /**
     * 设置顶部文字
     *
     * @param topText 顶部文字
     */
    public void setTopText(String topText) {
        if(topView != null){
            topView.setText(StringUtils.nullToEmpty(topText));
        }
    }

    /**
     * 设置顶部颜色
     *
     * @param topTextColor 顶部颜色
     */
    public void setTopTextColor(int topTextColor) {
        if(topView != null) {
            topView.setTextColor(topTextColor);
        }
    }
}
