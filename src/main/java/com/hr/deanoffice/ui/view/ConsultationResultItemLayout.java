/*
 * A consultation result row that inflates its own layout with a type label and a message text. It
 * reads the same ConsultationItem attributes as the plain consultation row. Attributes are read
 * before inflation because initView puts typeText into the label right after finding it. The two
 * setters overwrite the label or message later and map null or empty input to an empty string.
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
 * @Descrinition: 会诊结果条目控件，显示类型文字和内容文字
 */
public class ConsultationResultItemLayout extends LinearLayout {

    private TextView typeView;
    private TextView messageView;

    private String typeText;
    private String hintText;

    public ConsultationResultItemLayout(Context context) {
        super(context);
        readAttributes(context, null);
        initView(context);
    }

    public ConsultationResultItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public ConsultationResultItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Inflating with attachToRoot true adds the row's views under this layout, which the
        // lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.consultation_result_item, this, true);

        typeView = (TextView) findViewById(R.id.item_type_text);
        messageView = (TextView) findViewById(R.id.message_text);
        // A missing type attribute leaves typeText null, and the label is set from that value as
        // is.
        typeView.setText(typeText);
    }

    /**
     * 改变文本内容方法
     *
     * @param message
     */
    public void setMessage(String message) {
        // Null and "" both count as empty here, so either one leaves the message blank.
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
