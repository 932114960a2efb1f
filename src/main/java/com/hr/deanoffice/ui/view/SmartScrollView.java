/*
 * A ScrollView that tracks whether its content is at the top or bottom and calls the listener's
 * onScrollTop or onScrollBottom while it is. The state comes from onOverScrolled; onScrollChanged
 * computes it from positions only when SDK_INT is below GINGERBREAD. The listener is called on
 * every such callback while at an edge, not only when the edge is first reached.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {
    private ScrollStateListener listener;
    private boolean atTop=true;
    private boolean atBottom=false;
    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据越界滚动结果更新顶部、底部状态并通知监听
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // At scroll 0 a clamped y means the top edge was hit; a clamped y anywhere else is taken
        // as the bottom.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }
        dispatchScrollState();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            if (getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if (getScrollY() + getHeight() - getPaddingTop()
                    - getPaddingBottom() == getChildAt(0).getHeight()) {
                // Bottom is reached when the scroll offset plus the height minus vertical padding
                // equals the child's height, e.g. child 1500, height 500, no padding, scroll 1000.
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;
            }
            dispatchScrollState();
        }
    }

    public interface ScrollStateListener {
        void onScrollTop();

        void onScrollBottom();
    }

    private void dispatchScrollState(){
        // Top is checked first; nothing is called when neither flag is set.
        if (atTop){

            if (listener!=null){
                listener.onScrollTop();
            }
        }else if (atBottom){

            if (listener!=null){
                listener.onScrollBottom();
            }
        }
    }

    public void setScanScrollChangedListener(ScrollStateListener listener) {
        this.listener = listener;
    }
}
