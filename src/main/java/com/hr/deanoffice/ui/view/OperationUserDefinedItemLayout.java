/*
 * Inflates a row holding a title and a switch. The title comes from the styled attribute at index
 * 0, and the switch's on/off value is mirrored in a field. Each constructor reads attributes
 * before inflating, because initView copies the label field into the title view. The
 * checked-change listener keeps switchState in step with the switch, and setSwitchState updates
 * both the widget and the field, so getSwitchState reads only the field.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.hr.deanoffice.R;

public class OperationUserDefinedItemLayout extends LinearLayout {

    private String label;
    private TextView titleView;
    private Switch switchView;
    /**
     * Mirrors the switch's checked state; false until the switch first changes or setSwitchState
     * is called.
     */
    private boolean switchState;


    public OperationUserDefinedItemLayout(Context context) {
        super(context);
        // Must run before initView, which copies label into the title view; with null attrs the
        // label may come back null.
        parseAttributes(context, null);
        initView(context);
    }

    /**
     * 解析属性
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OperationUserDefinedItem);
        // Index 0 of the OperationUserDefinedItem styleable; null when the attribute is not set.
        label = typedArray.getString(0); //标签
        typedArray.recycle();
    }

    /**
     * 初始化配置
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_operation_user_defined_item_layout, this, true);
        titleView = findViewById(R.id.ou_title);
        switchView = findViewById(R.id.user_defined_switch);
        titleView.setText(label);
        //监听开关状态
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
                // Fires on user taps and on setChecked calls that actually change the value.
                if (isChecked) {
                    switchState = true;
                } else {
                    switchState = false;
                }
            }
        });
    }


    /**
     * 获取当前开关状态
     */
    public boolean getSwitchState() {
        return switchState;
    }


    /**
     * 设置开关状态
     */
    public void setSwitchState(boolean status) {
        switchView.setChecked(status);  //设置UI
        // Set directly as well, because the listener fires only when the checked value changes,
        // not when it is already equal to status.
        switchState = status;    //设置状态
    }


    /**
     * 设置类型标题
     *
     * @param typeTitle 标题
     */
    public void setTypeText(String typeTitle) {
        // Null and empty input both end up as an empty title.
        if (TextUtils.isEmpty(typeTitle)) {
            typeTitle = "";
        }
        titleView.setText(typeTitle);
    }


    public OperationUserDefinedItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        initView(context);
    }

    public OperationUserDefinedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        initView(context);
    }
}
