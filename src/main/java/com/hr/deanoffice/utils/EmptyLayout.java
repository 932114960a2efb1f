package com.hr.deanoffice.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A placeholder laid over a screen's data area when a load fails. It stays hidden until
 * {@link #setErrorType} shows it, and {@link #dismiss()} hides it again. A tap anywhere on it goes
 * to the listener of {@link #setOnLayoutClickListener}, which the screens use to retry.
 */
public class EmptyLayout extends LinearLayout {

    /** The load failed on the network or the server; the text asks for a tap to retry. */
    public static final int NETWORK_ERROR = 1;

    private final TextView messageView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        messageView = new TextView(context);
        messageView.setTextColor(0xff999999);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Shows the placeholder for this kind of failure; {@link #NETWORK_ERROR} is the one in use. */
    public void setErrorType(int type) {
        messageView.setText(type == NETWORK_ERROR ? "网络异常，点击重试" : "暂无数据");
        setVisibility(VISIBLE);
    }

    /** Hides the placeholder. */
    public void dismiss() {
        setVisibility(GONE);
    }

    /** Called when the placeholder is tapped. */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
