/*
 * Builds a labeled single-row text input. The constructors read the label and hint from styled XML
 * attributes, inflate a child layout into this LinearLayout, and copy those values onto its label
 * TextView and its EditText. The setters and getMessage then work directly on those two inflated
 * children, so initView must run before any of them is called. Empty or null input to the setters
 * is replaced by a default rather than passed through.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

public class HorizontalEditTextItemLayout extends LinearLayout {
    private String typeText;
    private String hintText;
    private String extraText;
    private TextView typeLabel;
    private EditText editText;

    public HorizontalEditTextItemLayout(Context context) {
        super(context);
        readAttributes(context, null);
        initView(context);
    }

    /**
     * Reads the attributes by position index within the styleable array. With a null attribute
     * set, each string comes back null. The array is recycled once the values are copied out.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalEditTextItem);
        typeText = typedArray.getString(1);
        hintText = typedArray.getString(0);
        extraText = typedArray.getString(2);
        typedArray.recycle();
    }

    /**
     * The third argument true attaches the inflated row to this layout, so findViewById can find
     * the children. This method relies on readAttributes having filled typeText and hintText
     * first.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_edittext_item, this, true);
        typeLabel = findViewById(R.id.item_label);
        editText = findViewById(R.id.item_edit_text);
        typeLabel.setText(typeText);
        editText.setHint(hintText);
    }

    public String getMessage() {
        // Trims surrounding whitespace, so input made only of spaces returns an empty string.
        return editText.getText().toString().trim();
    }

    public void setHint(String text) {
        // A null or empty hint falls back to a fixed prompt string.
        if (TextUtils.isEmpty(text)) {
            text = "请输入内容";
        }
        editText.setHint(text);
    }

    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        editText.setText(message);
    }

    public void setTypeText(String typeText) {
        if (TextUtils.isEmpty(typeText)) {
            typeText = "";
        }
        this.typeLabel.setText(typeText);
    }

    public HorizontalEditTextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public HorizontalEditTextItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }
}
