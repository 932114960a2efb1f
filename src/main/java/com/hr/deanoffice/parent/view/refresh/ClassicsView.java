package com.hr.deanoffice.parent.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hr.deanoffice.parent.view.refresh.api.RefreshState;
import com.hr.deanoffice.parent.view.refresh.util.DensityUtil;

/**
 * What the classic header and footer share: a progress wheel while running and a line of state
 * text, given by {@link #stateText}.
 */
public abstract class ClassicsView extends LinearLayout {

    protected final ProgressBar progress;
    private final TextView title;

    protected ClassicsView(Context context, AttributeSet attrs, int paddingDp) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(paddingDp);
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

    /** The text shown in the state: one of RefreshState's values. */
    protected abstract String stateText(int state);

    public View getView() {
        return this;
    }

    public void onStateChanged(int state) {
        progress.setVisibility(state == RefreshState.RUNNING ? VISIBLE : GONE);
        title.setText(stateText(state));
    }

    /** The theme colour fills the view; the text turns white on it. */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
        title.setTextColor(Color.WHITE);
    }
}
