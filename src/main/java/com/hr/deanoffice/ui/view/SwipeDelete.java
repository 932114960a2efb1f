/*
 * Swipe-to-reveal row layout: the first child is the visible content and the second is an action
 * panel laid out just off its right edge. Touch events go to a ViewDragHelper whose callback moves
 * both children together and keeps the content's left edge between minus the action width and 0.
 * On release, or through closeContent/openActions, the content settles fully closed or fully open,
 * and computeScroll keeps that animation running frame by frame. A SwipeDeleteListener is told
 * about presses and about reaching the open or closed position, and a short, small tap is turned
 * into performClick.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 侧滑删除布局
 */
public class SwipeDelete extends RelativeLayout {
    /**
     * Created in the constructor with dragCallback; onInterceptTouchEvent and onTouchEvent both
     * feed events to it.
     */
    private ViewDragHelper dragHelper;// 拖拽帮助对象, 需要自己把事件交给它
    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        /**
         * 所有子view都可以被拖动
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured, so dragging the action panel also moves the content
            // through onViewPositionChanged.
            return true;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The two children are kept side by side: whichever one moved, the other is shifted by
            // the same dx, keeping its own width and its top at 0.
            super.onViewPositionChanged(changedView, left, top, dx, dy);

            // 跟随移动
            if (changedView == contentView) {
                actionView.layout(actionView.getLeft() + dx, 0, actionView.getMeasuredWidth() + (actionView.getLeft() + dx),
                        actionView.getBottom());
            } else if (changedView == actionView) {
                contentView.layout(contentView.getLeft() + dx, 0, contentView.getMeasuredWidth()
                        + (contentView.getLeft() + dx), contentView.getBottom());
            }

            // Closed and opened are detected by exact positions (content left of 0, or minus the
            // action width), which the clamps and the settle targets both produce exactly.
            if (contentView.getLeft() == 0) {
                if (listener != null) {
                    listener.onSwipeClosed(SwipeDelete.this);
                }
            } else if (contentView.getLeft() == -actionView.getMeasuredWidth()) {
                if (listener != null) {
                    listener.onSwipeOpened(SwipeDelete.this);
                }
            }
        }

        /**
         * 限定view横向的范围
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Content left is limited to [-actionWidth, 0]; action left is limited to
            // [contentWidth - actionWidth, contentWidth], the mirror range. With content 1080 and
            // action 200, the action stays between 880 and 1080.
            if (child == contentView) {
                // 需要限定范围
                left = clampContentLeft(left);
            } else if (child == actionView) {
                // 需要限定范围
                if (left < contentView.getMeasuredWidth() - actionView.getMeasuredWidth()) {
                    // 最左边为contentView宽度 减去 actionView宽度
                    left = contentView.getMeasuredWidth() - actionView.getMeasuredWidth();
                } else if (left > contentView.getMeasuredWidth()) {
                    left = contentView.getMeasuredWidth();
                }
            }

            // Returning the clamped value makes ViewDragHelper move the child only within the
            // range.
            return left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Snaps by position only, ignoring velocity: with actionWidth 200 the threshold is
            // -100, so a left of -80 closes and -120 opens; integer division makes 201 give -100
            // as well.
            super.onViewReleased(releasedChild, xvel, yvel);

            // 松手时处理
            if (contentView.getLeft() > -actionWidth / 2) {
                // 关闭
                closeContent();
            } else {
                // 打开
                openActions();
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero horizontal range lets ViewDragHelper treat children as draggable sideways
            // when it decides whether to intercept, even if they consume clicks themselves.
            return 1;
        }
    };
    /**
     * Press time and position are recorded on ACTION_DOWN and read on MOVE and UP to tell swipes
     * from taps.
     */
    private long downTime;
    private float downY;
    private float downX;
    /**
     * Single listener; may be null, and every call site checks for that.
     */
    private SwipeDeleteListener listener;

    /**
     * Example with an action width of 200: 30 becomes 0, -250 becomes -200, and -120 is kept.
     */
    private int clampContentLeft(int left) {
        if (left > 0) {
            left = 0;
        } else if (left < -actionView.getMeasuredWidth()) {
            left = -actionView.getMeasuredWidth();
        }
        return left;
    }

    public SwipeDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The helper is bound to this layout, so it works on this layout's direct children.
        dragHelper = ViewDragHelper.create(this, dragCallback);//初始化帮助对象
    }

    public SwipeDelete(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDelete(Context context) {
        this(context, null);
    }

    @Override
    public void computeScroll() {
        // Each frame advances the slide started by smoothSlideViewTo; without this override
        // closeContent and openActions would stop after one step.
        if (dragHelper.continueSettling(true)) {
            // 滑动未结束则继续刷新界面
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 关闭内容
     */
    public void closeContent() {
        // Only the content is moved; the action panel follows it through onViewPositionChanged.
        dragHelper.smoothSlideViewTo(contentView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * 打开菜单
     */
    public void openActions() {
        // Relies on actionWidth, which is 0 until onSizeChanged has run.
        dragHelper.smoothSlideViewTo(contentView, -actionWidth, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Cached from the action panel's measured width in onSizeChanged; used as the open target and
     * for the release threshold.
     */
    private int actionWidth;
    private View contentView;
    private View actionView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must have at least two children in this order; otherwise these fields are
        // null and later layout and drag code fails.
        contentView = getChildAt(0);
        actionView = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a drag starts and, once it does, takes the events from the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);//把事件传给帮助对象
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The switch only tracks tap and direction; every event, including the ones used here, is
        // still passed to dragHelper below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录初始值
                downX = event.getX();
                downY = event.getY();

                downTime = System.currentTimeMillis();

                // 按下回调
                if (listener != null) {
                    // Fires on every press, before any drag starts.
                    listener.onSwipeDown(SwipeDelete.this);
                }

                // 按下时允许父view拦截, 横向滑动时再请求不要拦截
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE://move事件的后续处理
                // 取出x, y
                float x = event.getX();
                float y = event.getY();

                // 获取偏移
                float dx = x - downX;
                // The direction is measured from the press point, not from the previous move, so a
                // gesture that starts slanted is judged by its overall direction.
                float dy = y - downY;

                // 比较偏移大小
                if (Math.abs(dx) > Math.abs(dy)) {
                    // 横向滑动时请求父view不要拦截触摸事件
                    requestDisallowInterceptTouchEvent(true);
                }

                break;
            // Example: moving 3 px across and 4 px down gives a distance of 5 px; if that is under
            // the touch slop and the press was shorter than the long-press timeout, it counts as a
            // click.
            case MotionEvent.ACTION_UP:
                // 本次点击事件发生的时长
                long time = System.currentTimeMillis() - downTime;

                // 抬起的x,y
                float upX = event.getX();
                float upY = event.getY();

                // 偏移量
                float dx2 = upX - downX;
                float dy2 = upY - downY;
                // 距离
                float distance = (float) Math.sqrt(Math.pow(dx2, 2) + Math.pow(dy2, 2));

                if (time < ViewConfiguration.getLongPressTimeout() && distance < ViewConfiguration.getTouchSlop()) {//距离小于TouchSlop且时长小于长按时间
                    // 要触发点击事件
                    performClick();
                }
                break;
        }
        dragHelper.processTouchEvent(event);
        // Always consumes the event so that this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Read here because measured widths are known by now; openActions and onViewReleased
        // depend on this value.
        actionWidth = actionView.getMeasuredWidth();
    }

    /**
     * Ignores the given bounds and places the children from 0; the action panel starts at the
     * content's right edge, so with content 1080 and action 200 it occupies 1080 to 1280 and is
     * off-screen until swiped.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 布局内容
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        // 布局actionView
        actionView.layout(contentView.getMeasuredWidth(), 0, contentView.getMeasuredWidth() + actionView.getMeasuredWidth(),
                actionView.getMeasuredHeight());
    }

    // ----------------- 回调 ------------------
    public interface SwipeDeleteListener {
        /**
         * Called on each ACTION_DOWN, whether or not a swipe follows.
         */
        public void onSwipeDown(SwipeDelete swipeDelete);

        /**
         * Called when the content's left reaches minus the action width, by drag or by settling.
         */
        public void onSwipeOpened(SwipeDelete swipeDelete);

        /**
         * Called when the content's left returns to 0.
         */
        public void onSwipeClosed(SwipeDelete swipeDelete);
    }

    public void setOnSwipeDeleteListener(SwipeDeleteListener listener) {
        this.listener = listener;
    }
}
