/*
 * Lets horizontal swipes pass through this pull-to-refresh layout to a horizontally scrolling
 * child such as a ViewPager. Each gesture's down point is recorded, and once a move is judged
 * horizontal the layout stops intercepting for the rest of that gesture; otherwise the parent's
 * own vertical-pull logic decides.
 */
package com.hr.deanoffice.ui.chat.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Platform minimum movement in pixels before a move counts as a drag, scaled for the screen
     * density.
     */
    private final int  touchSlop;
    private       float startX;
    private       float startY;
    /**
     * True once the current gesture has been judged horizontal; reset on the next DOWN, UP or
     * CANCEL.
     */
    private       boolean   dragging;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every later MOVE in this gesture is measured from this point.
                startX = ev.getX();
                startY = ev.getY();

                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //已判定为横向滑动，本次手势的后续事件不再拦截
                if (dragging) {
                    return false;
                }

                float endX = ev.getX();
                float endY = ev.getY();

                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);

                //如果X轴位移大于Y轴位移，那么将滑动事件交给ViewPager处理
                if (distanceX > touchSlop && distanceX > distanceY) {
                    dragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared here as well as on DOWN, so a gesture cut short can't leave the flag
                // set.
                dragging = false;
                break;

        }


        //如果是Y轴位移大于X轴，事件交给swipe处理。
        return super.onInterceptTouchEvent(ev);
    }
}
