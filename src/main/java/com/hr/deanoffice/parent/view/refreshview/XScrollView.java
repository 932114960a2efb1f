/*
 * A ScrollView that reports scroll state (0 stopped, 1 dragged by finger, 2 flinging) and raw
 * scroll offsets to two listeners: one supplied through bindRefreshView and an optional one set
 * through setOnScrollListener. The touching flag is not set by this view's own touch handling but
 * by a listener that bindRefreshView registers on the XRefreshView. Stopping is detected by
 * posting scrollStopRunnable 20 ms after a finger lift or a fling step. If the offset has not
 * changed by then and no finger is down, state 0 is reported. Nothing is reported until
 * bindRefreshView has run.
 */
package com.hr.deanoffice.parent.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {
    private OnScrollListener scrollListener;
    /**
     * Optional second listener, called after scrollListener with the same arguments.
     */
    private OnScrollListener externalScrollListener;
    private float lastTouchY;
    private boolean touching = false;
    /**
     * Scroll offset recorded at finger lift or at the last fling step; scrollStopRunnable compares
     * it with the current offset to decide that scrolling has stopped.
     */
    private int lastScrollY = 0;
    private XRefreshView refreshView;
    private int touchSlop;
    /**
     * Every post is preceded by removeCallbacks, so only the most recent pending check runs.
     */
    private Runnable scrollStopRunnable = new Runnable() {
        @Override
        public void run() {
            //已滚动停止，并且手指没触摸屏幕
            if (lastScrollY == getScrollY() && !touching) {
                scrollListener.onScrollStateChanged(XScrollView.this, 0, isAtBottom());
                if (externalScrollListener != null) {
                    externalScrollListener.onScrollStateChanged(XScrollView.this, 0, isAtBottom());
                }
            }
        }
    };

    public XScrollView(Context context) {
        super(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean isAtBottom() {
        // True when the visible bottom edge reaches the content range, e.g. scrollY 800 plus
        // height 400 against a range of 1200.
        return getScrollY() + getHeight() >= computeVerticalScrollRange();
    }

    /**
     * 关联下拉刷新
     */
    protected void bindRefreshView(XRefreshView refreshView, OnScrollListener externalScrollListener) {
        this.refreshView = refreshView;
        // The listener passed here becomes the internal scrollListener; externalScrollListener is
        // only set through setOnScrollListener.
        this.scrollListener = externalScrollListener;
        //监听触摸事件
        refreshView.setTouchEventListener(new XRefreshView.TouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = ev.getRawY();
                        touching = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        lastScrollY = getScrollY();
                        // Positive when the finger moved up; downward drags, or moves shorter than
                        // touchSlop, post no stop check here.
                        float moveDistance = lastTouchY - ev.getRawY();
                        //手指滚动距离不小于touchSlop，松手后回调滚动停止
                        if (moveDistance >= touchSlop) {
                            removeCallbacks(scrollStopRunnable);
                            // The 20 ms delay gives a fling time to begin; if one does,
                            // onScrollChanged updates lastScrollY and reposts the check.
                            postDelayed(scrollStopRunnable, 20);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Until scrollListener is set, nothing is reported, not even onScrolled to the external
        // listener.
        if (scrollListener == null) {
            return;
        }
        if (touching) { //手指触摸屏幕滚动
            // Only vertical changes produce state callbacks; a horizontal-only change still
            // reaches onScrolled below.
            if (t != oldt) {
                scrollListener.onScrollStateChanged(this, 1, isAtBottom());
                if (externalScrollListener != null) {
                    externalScrollListener.onScrollStateChanged(this, 1, isAtBottom());
                }
            }
        } else { //手指没有触摸屏幕,惯性滚动
            if (t != oldt) {
                scrollListener.onScrollStateChanged(this, 2, isAtBottom());
                if (externalScrollListener != null) {
                    externalScrollListener.onScrollStateChanged(this, 2, isAtBottom());
                }
                // Each fling step moves the baseline and pushes the stop check back by 20 ms, so
                // state 0 comes only after a 20 ms window with no new offset.
                lastScrollY = t;
                removeCallbacks(scrollStopRunnable);
                postDelayed(scrollStopRunnable, 20);
            }
        }
        scrollListener.onScrolled(l, t, oldl, oldt);
        if (externalScrollListener != null) {
            externalScrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.externalScrollListener = onScrollListener;
    }


    public interface OnScrollListener{
        /**
         * 滚动状态改变
         * @param scrollView
         * @param scrollState 0 停止滚动
         *                    1 手指触摸屏幕滚动
         *                    2 惯性滚动
         * @param isAtBottom 是否滚动到底部
         */
        void onScrollStateChanged(ScrollView scrollView, int scrollState, boolean isAtBottom);
        /**
         * 正在滚动
         */
        void onScrolled(int newX, int newY, int oldX, int oldY);
    }
}
