package com.hr.deanoffice.parent.view.refresh.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hr.deanoffice.parent.view.refresh.api.RefreshHeader;
import com.hr.deanoffice.parent.view.refresh.api.RefreshState;
import com.hr.deanoffice.parent.view.refresh.util.DensityUtil;

/**
 * The classic pull-down header: a progress wheel while refreshing and a line of state text.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progress;
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(16);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        int size = DensityUtil.dp2px(20);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = DensityUtil.dp2px(10);
        addView(progress, lp);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(0xff666666);
        addView(title);
        onStateChanged(RefreshState.PULLING);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        progress.setVisibility(state == RefreshState.RUNNING ? VISIBLE : GONE);
        switch (state) {
            case RefreshState.RELEASE_TO_START:
                title.setText("释放立即刷新");
                break;
            case RefreshState.RUNNING:
                title.setText("正在刷新...");
                break;
            case RefreshState.FINISHED:
                title.setText("刷新完成");
                break;
            default:
                title.setText("下拉可以刷新");
                break;
        }
    }

    /** The theme colour fills the header; the text turns white on it. */
    @Override
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
        title.setTextColor(Color.WHITE);
    }
}
