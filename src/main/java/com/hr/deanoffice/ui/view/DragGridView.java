/*
 * A grid whose items can be long-pressed and dragged to a new place. The long press copies the
 * item into a bitmap, shows it in a translucent image added to the window manager, sets dragging
 * and tells the adapter to start. While dragging, each move repositions that image and asks the
 * adapter to swap the dragged position with the item under the finger. Up or cancel tells the
 * adapter to stop and removes the image. The adapter must be a DragGridAdapter. The tag on
 * dragImage, 0 or 1, records whether the image is attached to the window. The grid also measures
 * itself tall enough for all rows.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.hr.deanoffice.ui.adapter.DragGridAdapter;

/**
 * @ClassName: DragGridView
 * @Descrinition: 主页可拖拽gridView
 */
public class DragGridView extends GridView {


    private Context context;
    private boolean dragging = false; //是否正在拖拽（全局）

    private ImageView dragImage; //拖拽的项在window中的镜像
    private WindowManager windowManager; //窗口管理器，负责处理拖拽项的绘制效果
    private WindowManager.LayoutParams dragParams; //拖拽项参数
    private Vibrator vibrator;

    /**
     * -1 until the first long press; after that it follows the dragged item's current position as
     * swaps move it.
     */
    private int dragPosition = -1; //当前拖拽项的position
    private int downY; //相对GridView的Y坐标
    /**
     * Saved on ACTION_DOWN because the long-press callback gets no event but must centre the
     * floating image on the finger.
     */
    private int downRawX; //按下时相对于屏幕左边的X坐标
    private int downRawY; //按下时相对于屏幕顶部的Y坐标

    //长按触发，开始拖拽按下的当前Item
    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Keeps a parent from intercepting the move events that drive the drag.
            requestDisallowInterceptTouchEvent(true);//防止父容器拦截移动事件
            vibrator.vibrate(50);//震动效果
            dragPosition = position;

            //防止出现旧的绘图缓存
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            //拷贝一份缓存
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            dragParams.gravity = Gravity.LEFT | Gravity.TOP;
            dragParams.width = 1 * bitmap.getWidth();
            dragParams.height = 1 * bitmap.getHeight();
            // Example: a press at raw (300, 800) with a 200x150 snapshot places the image at (200,
            // 725), centred under the finger.
            dragParams.x = downRawX - dragParams.width / 2;
            dragParams.y = downRawY - dragParams.height / 2;
            dragParams.alpha = 0.55f;    //拖动时半透明显示
            // FLAG_NOT_TOUCHABLE lets touches pass through the floating image, so move and up
            // events keep reaching this grid.
            dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE      //不获取焦点
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON //防止屏幕休眠
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            dragParams.format = PixelFormat.TRANSLUCENT;
            dragParams.windowAnimations = 0;    //不显示窗口动画

            //若镜像已在window上，先移除，避免残影
            if ((Integer) dragImage.getTag() == 1)
            {
                // Removing the old image first keeps a second long press from adding the same view
                // to the window twice.
                windowManager.removeView(dragImage);
                dragImage.setTag(0);
            }
            dragImage.setImageBitmap(bitmap);//设置图片显示;
            windowManager.addView(dragImage, dragParams);
            dragImage.setTag(1);
            // From here until ACTION_UP or ACTION_CANCEL, move events reposition the image and swap items.
            dragging = true;

            //通知适配器开始拖拽当前item
            ((DragGridAdapter) getAdapter()).startDrag(position);
            // 拖动的时候发送关闭视图广播
            context.sendBroadcast(new Intent("com.android.broadcast_close_view"));

            return true;
        }
    };

    public DragGridView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void initView() {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        setOnItemLongClickListener(longClickListener);
        dragImage = new ImageView(getContext());
        dragImage.setTag(0);

        dragParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按最大值测量，使所有item都能显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can carry; with AT_MOST the grid measures to the full height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = (int) ev.getRawX(); //按下的X坐标
            downRawY = (int) ev.getRawY(); //按下的Y坐标
            downY = (int) ev.getY();

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && dragging) {

            //镜像位置使用相对屏幕的坐标
            dragParams.x = (int) (ev.getRawX() - dragImage.getWidth() / 2);
            dragParams.y = (int) (ev.getRawY() - dragImage.getHeight() / 2);
            final int curRawX = (int) ev.getRawX();
            final int curRawY = (int) ev.getRawY();

            downY = (int) ev.getY();//downY是相对view的，与dragParams.y这个相对屏幕的有差距

            windowManager.updateViewLayout(dragImage, dragParams);

            // pointToPosition takes grid-relative coordinates, unlike the raw screen coordinates
            // used to place the floating image.
            int endPoint = pointToPosition((int) ev.getX(), (int) ev.getY());

            //拖动过程中与经过的item交换位置
            if (endPoint != INVALID_POSITION && endPoint != dragPosition) {
                ((DragGridAdapter) getAdapter()).swap(dragPosition, endPoint);
                // Updating dragPosition makes the next swap start from the item's new place, so
                // dragging across several items moves it one step at a time.
                dragPosition = endPoint;

            }

        } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && dragging) {
            //通知适配器拖拽结束
            ((DragGridAdapter) getAdapter()).stopDrag();

            // The tag check makes sure removeView only runs while the image is actually attached.
            if ((Integer) dragImage.getTag() == 1) {
                windowManager.removeView(dragImage);
                dragImage.setTag(0);
            }
            dragging = false;
        }
        // Every event still reaches GridView, which keeps handling scrolling and click and
        // long-press detection.
        return super.onTouchEvent(ev);
    }

}
