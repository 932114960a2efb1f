package com.hr.deanoffice.parent.view.refresh.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hr.deanoffice.parent.view.refresh.api.RefreshFooter;
import com.hr.deanoffice.parent.view.refresh.api.RefreshState;
import com.hr.deanoffice.parent.view.refresh.util.DensityUtil;

/**
 * The classic pull-up footer: a progress wheel while loading and a line of state text
 * ("没有更多数据了" once the end of the data is reached).
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(14);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(0, 0));
        setDrawableSize(20);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(0xff666666);
        addView(title);
        onStateChanged(RefreshState.PULLING);
    }

    /** Size of the progress wheel, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.width = lp.height = DensityUtil.dp2px(size);
        lp.rightMargin = DensityUtil.dp2px(10);
        progress.setLayoutParams(lp);
        return this;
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
                title.setText("释放立即加载");
                break;
            case RefreshState.RUNNING:
                title.setText("正在加载...");
                break;
            case RefreshState.FINISHED:
                title.setText("加载完成");
                break;
            case RefreshState.NO_MORE_DATA:
                title.setText("没有更多数据了");
                break;
            default:
                title.setText("上拉加载更多");
                break;
        }
    }

    /** The theme colour fills the footer; the text turns white on it. */
    @Override
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
        title.setTextColor(Color.WHITE);
    }
}
