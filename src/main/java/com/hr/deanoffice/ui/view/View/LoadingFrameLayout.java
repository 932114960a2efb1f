package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A cover for a screen's content while it loads. It shows one of three states: loading (a
 * spinner), network error (a tap-to-retry text whose click goes to
 * {@link #setNetErrorOnClickListener}) and data empty. Loading shows whenever neither the error
 * nor the empty state is set. Callers show and hide the whole cover with setVisibility.
 */
public class LoadingFrameLayout extends FrameLayout {

    private final LinearLayout loadingView;
    private final TextView netErrorView;
    private final TextView dataEmptyView;

    public LoadingFrameLayout(Context context) {
        this(context, null);
    }

    public LoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);

        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.addView(new ProgressBar(context));
        loadingView.addView(label(context, "加载中..."));
        addView(loadingView, centered());

        netErrorView = label(context, "网络异常，点击重试");
        netErrorView.setVisibility(GONE);
        addView(netErrorView, centered());

        dataEmptyView = label(context, "暂无数据");
        dataEmptyView.setVisibility(GONE);
        addView(dataEmptyView, centered());
    }

    /** Shows or hides the network-error state; the loading state shows when no other does. */
    public void setNetErrorVisible(boolean visible) {
        netErrorView.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            dataEmptyView.setVisibility(GONE);
        }
        updateLoading();
    }

    /** Shows or hides the data-empty state; the loading state shows when no other does. */
    public void setDataEmptyVisible(boolean visible) {
        dataEmptyView.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            netErrorView.setVisibility(GONE);
        }
        updateLoading();
    }

    /** Called when the network-error text is tapped. */
    public void setNetErrorOnClickListener(OnClickListener listener) {
        netErrorView.setOnClickListener(listener);
    }

    private void updateLoading() {
        boolean other = netErrorView.getVisibility() == VISIBLE
                || dataEmptyView.getVisibility() == VISIBLE;
        loadingView.setVisibility(other ? GONE : VISIBLE);
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xff999999);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static LayoutParams centered() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
