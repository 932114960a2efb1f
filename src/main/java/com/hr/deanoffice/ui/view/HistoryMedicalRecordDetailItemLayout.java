/*
 * A detail row that shows a title and a content text. Both come from XML attributes and are
 * applied right after inflation; only the content can be changed later, through setMessage.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

/**
 * @Descrinition: 历史病历详情条目控件，显示标题和内容
 */
public class HistoryMedicalRecordDetailItemLayout extends RelativeLayout {

    private TextView titleView;
    private TextView contentView;

    private String titleText;
    private String contentText;

    public HistoryMedicalRecordDetailItemLayout(Context context) {
        super(context);
        readAttributes(context, null);
        initView(context);
    }

    public HistoryMedicalRecordDetailItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public HistoryMedicalRecordDetailItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HistoryMedicalRecordDetailItem);
        //取出我们的文字信息
        titleText = typedArray.getString(1);
        // In this styleable, index 1 supplies the title and index 0 the content.
        contentText = typedArray.getString(0);
        //一定要回收哟！
        typedArray.recycle();
    }

    /**
     * 初始化控件方法
     *
     * @param context
     */
    public void initView(Context context) {
        // Inflated with attachToRoot true, so the title and content views become children of this
        // layout before they are looked up.
        LayoutInflater.from(context).inflate(R.layout.history_detail_medcase_item, this, true);

        titleView = (TextView) findViewById(R.id.item_title_text);
        contentView = (TextView) findViewById(R.id.content_text);
        titleView.setText(titleText);
        // An unset attribute leaves a null string, which is passed straight to setText.
        contentView.setText(contentText);
    }

    /**
     * 改变内容文字方法
     *
     * @param message
     */
    public void setMessage(String message) {
        // Unlike the consultation rows, there is no empty-string fallback; the message goes to the
        // content view as given.
        contentView.setText(message);
    }

}
