/*
 * A horizontal scroller whose single LinearLayout child holds a menu as its first child and a
 * content panel as its second. On the first measure it sets the menu width to the screen width
 * minus a 100 dp margin and the content width to the full screen. That menu width is also
 * openOffset, the scroll position treated as open. Releasing a finger snaps to 0 or openOffset,
 * whichever is nearer. Both the snap and openDrawer or closeDrawer report to the listener, which
 * must be set first.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * @Descrinition: 首页主体界面左滑功能控件
 */

public class DrawerHorizontalScrollView extends HorizontalScrollView {
    DrawerHorizontalScrollView.OnDrawerStateListener stateListener;
    private int menuMargin = 100;      //右侧预留部分宽度，Drawer展开时显示出来的屏幕部分宽度
    private int screenWidth;           //屏幕宽度
    private int openOffset;            //Drawer展开时的偏移量

    private boolean initialized;

    //下面几个变量会在首次测量时赋值
    private LinearLayout container;
    private ViewGroup menuView;
    private ViewGroup contentView;


    public DrawerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // Example: at density 3 the 100 dp margin becomes 300 px, so on a 1080 px wide screen
        // openOffset is 780.
        menuMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, menuMargin, context.getResources().getDisplayMetrics());
    }

    /**
     * 设置Drawer切换监听器
     *
     * @param listener
     */
    public void setStateListener(DrawerHorizontalScrollView.OnDrawerStateListener listener) {
        stateListener = listener;
    }

    /**
     * 打开侧滑菜单
     */
    public void openDrawer() {
        smoothScrollTo(openOffset, 0);
        // Requires a listener set through setStateListener before this is called.
        stateListener.onOpened();
    }

    /**
     * 关闭侧滑菜单
     */
    public void closeDrawer() {
        smoothScrollTo(0, 0);
        stateListener.isOpen();
    }

    /**
     * 规定如何摆放子控件
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Whenever the layout changes, the view jumps straight to openOffset without
            // animation.
            this.scrollTo(openOffset, 0);
        }
    }

    /**
     * 规定子控件大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!initialized) {
            container = (LinearLayout) getChildAt(0);
            menuView = (ViewGroup) container.getChildAt(0);
            contentView = (ViewGroup) container.getChildAt(1);
            // The widths are written before super.onMeasure so the children are measured with
            // them, and the flag makes this happen only once.
            openOffset = menuView.getLayoutParams().width = screenWidth - menuMargin;
            contentView.getLayoutParams().width = screenWidth;
            initialized = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 处理点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                //滚动范围小于边界的一半时，直接滚回关闭的状态
                if (getScrollX() >= (openOffset / 2)) {
                    this.smoothScrollTo(openOffset, 0);
                    stateListener.onOpened(); //打开状态
                } else {
                    this.smoothScrollTo(0, 0);
                    stateListener.isOpen(); //关闭状态
                }
                // Returning true keeps ACTION_UP from HorizontalScrollView, so no fling starts
                // after the snap.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnDrawerStateListener {
        /**
         * 打开状态
         */
        public void onOpened();

        /**
         * 关闭状态
         */
        public void isOpen();
    }
}
