/*
 * A GridView that measures to the full height of its rows and refuses focus. On an item long press
 * it vibrates and keeps its parents from intercepting the touch. It holds fields for moving a
 * floating ImageView through the WindowManager while a dragging flag is set. dispatchTouchEvent
 * returns true for ACTION_MOVE before onTouchEvent is reached.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class WorkCommonGridView extends GridView {

    private int pressedPosition = -1;//长按的位置

    private int downY;//最新的Y
    private int downRawX;//按下的X和Y 旧的不变
    private int downRawY;//按下的X和Y 旧的不变

    private ImageView dragView;//需要移动的View  就是你手摸到的View

    private WindowManager.LayoutParams dragParams;//拖动View的布局参数
    private WindowManager windowManager;//windows的View管理者

    private Context context;

    private boolean dragging = false;//是否正在拖动

    private Vibrator vibrator;//震动

    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {//拦截长按
         // Returning true consumes the long press so no item click follows.
         WorkCommonGridView.this.requestDisallowInterceptTouchEvent(true);
            vibrator.vibrate(50);
            return true;
        }
    };

    public WorkCommonGridView(Context context) {
        super(context);
        // context must be set before initView, which reads it to get the vibrator service.
        this.context = context;
        initView();
    }

    public void initView() {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.setOnItemLongClickListener(longClickListener);//设置长按的监听事件
        dragView = new ImageView(getContext());
        dragView.setTag(0);//0表示不动的view
        dragParams = new WindowManager.LayoutParams();//设置出View的样式 而非真正意义上的View
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_MOVE)
            return true;
        else
            return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2, which is 2^29−1, fits the 30 size bits of a MeasureSpec. With
        // AT_MOST, GridView measures every row and reports their whole height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//摁下
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
            downY = (int) ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {//移动
            if (dragging) {
                // Centres the floating view on the finger: rawX 500 and width 100 give x = 450.
                dragParams.x = (int) (ev.getRawX() - dragView.getWidth() / 2);
                dragParams.y = (int) (ev.getRawY() - dragView.getHeight() / 2);
                int dx = (int) (ev.getRawX() - downRawX);
                int dy = (int) (ev.getRawY() - downRawY);
                downY = (int) ev.getY();
                windowManager.updateViewLayout(dragView, dragParams);
                pointToPosition((int) ev.getX(), (int) ev.getY());

            }
        }else if(ev.getAction() == MotionEvent.ACTION_UP){//放开
            if(dragging){
                // Only the flag is cleared; the release is still passed on to GridView below.
                dragging = false;

            }
        }


        return super.onTouchEvent(ev);
    }

    public WorkCommonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WorkCommonGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
