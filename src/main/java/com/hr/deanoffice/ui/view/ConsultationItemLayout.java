/*
 * A consultation row that inflates a fixed layout holding a type label and a message text. The
 * label's starting text comes from XML attributes. Each constructor reads the attributes first and
 * then inflates, because initView copies typeText into the label it looks up. The setters later
 * replace the label or the message, turning null or empty input into an empty string.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

/**
 * @Descrinition: 会诊条目控件，显示类型文字和内容文字
 */
public class ConsultationItemLayout extends LinearLayout {

    private TextView typeView;
    private TextView messageView;

    private String typeText;
    private String hintText;

    public ConsultationItemLayout(Context context) {
        super(context);
        readAttributes(context, null);
        initView(context);
    }

    public ConsultationItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public ConsultationItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * 取出我们设置的属性值
     *
     * @param context
     * @param attrs
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        //通过TypedArray数组把所自定义属性的内容拿出来
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConsultationItem);
        //取出我们的文字信息
        typeText = typedArray.getString(0);
        hintText = typedArray.getString(1);
        //一定要回收哟！
        typedArray.recycle();
    }

    /**
     * 初始化控件方法
     *
     * @param context
     */
    public void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.consultation_item, this, true);

        typeView = (TextView) findViewById(R.id.item_type_text);
        messageView = (TextView) findViewById(R.id.message_text);
        // typeText is null when the attribute is not set, for example through the one-argument
        // constructor, which passes null attrs.
        typeView.setText(typeText);
    }

    /**
     * 改变文本内容方法
     *
     * @param message
     */
    public void setMessage(String message) {
        // TextUtils.isEmpty is true for null as well as "", so passing null clears the message
        // instead of failing.
        message = TextUtils.isEmpty(message) ? "" : message;
        messageView.setText(message);
    }

    /**
     * 改变类型文字方法
     *
     * @param typeText
     */
    public void setTypeText(String typeText) {
        typeText = TextUtils.isEmpty(typeText) ? "" : typeText;
        typeView.setText(typeText);
    }
}
