/*
 * An editable consultation row: a type label plus an input box whose hint comes from XML
 * attributes. The constructors read the attributes before inflating because initView applies both
 * the label text and the hint at once. getMessage returns the typed text trimmed. The setters
 * replace the hint, the input text or the label. An empty hint falls back to a default prompt,
 * while an empty message or label becomes "".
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

/**
 * @Descrinition: 可输入内容的会诊条目控件
 */
public class ConsultationUnRecordItemLayout extends LinearLayout {

    private TextView typeView;
    private EditText messageInput;

    private String typeText;
    private String hintText;
    private String extraText;

    public ConsultationUnRecordItemLayout(Context context) {
        super(context);
        readAttributes(context, null);
        initView(context);
    }

    public ConsultationUnRecordItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public ConsultationUnRecordItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConsultationUnRecordItem);
        //取出我们的文字信息
        typeText = typedArray.getString(1);
        // In this styleable, index 1 supplies the type label and index 0 the hint, the opposite
        // order to the ConsultationItem attributes.
        hintText = typedArray.getString(0);
        extraText = typedArray.getString(2);
        //一定要回收哟！
        typedArray.recycle();
    }

    /**
     * 初始化控件方法
     *
     * @param context
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.consultation_unrecord_item, this, true);

        typeView = (TextView) findViewById(R.id.item_type_text);
        messageInput = (EditText) findViewById(R.id.message_input);
        typeView.setText(typeText);
        // The XML hint is applied as is, so an unset attribute gives no hint; only setHint has the
        // default prompt fallback.
        messageInput.setHint(hintText);
    }

    /**
     * 获取输入的文本内容
     *
     * @return 去掉首尾空白的输入内容
     */
    public String getMessage() {
        // Example: input "  abc \n" returns "abc", and whitespace-only input returns "".
        return messageInput.getText().toString().trim();
    }

    /**
     * 改变hint提示方法
     *
     * @param hintText
     */
    public void setHint(String hintText) {
        // A null or empty hint is replaced by a default prompt rather than clearing the hint.
        hintText = TextUtils.isEmpty(hintText) ? "请输入内容" : hintText;
        messageInput.setHint(hintText);
    }

    /**
     * 改变文本内容方法
     *
     * @param message
     */
    public void setMessage(String message) {
        message = TextUtils.isEmpty(message) ? "" : message;
        // A null or empty message clears the input box.
        messageInput.setText(message);
    }

    /**
     * 改变控件文本内容方法
     *
     * @param typeText
     */
    public void setTypeText(String typeText) {
        typeText = TextUtils.isEmpty(typeText) ? "" : typeText;
        typeView.setText(typeText);
    }

}
