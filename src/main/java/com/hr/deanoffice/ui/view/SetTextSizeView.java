/*
 * Draws a horizontal slider with five evenly spaced stops for choosing a text size. It starts at
 * the stop index saved under "currentProgress" in SettingsStore, or at 1 when nothing is saved.
 * onSizeChanged lays out the stop points, onTouchEvent either drags the thumb or snaps it to a
 * stop, and onDraw paints the track, ticks, thumb and three labels. Every finger lift passes the
 * current index to the listener; the view itself does not write it back to settings.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.storage.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class SetTextSizeView extends View {

    /**
     * Number of gaps between stops; points holds divisions + 1 entries, indices 0 to 4.
     */
    private int divisions = 4; // 等分线段的分数
    private Paint linePaint, thumbPaint, labelPaint, smallLabelPaint, largePaint;
    private int normalColor, selectedColor, thumbRadius, tickHeight, strokeWidth;
    private int viewWidth, viewHeight, tickSpacing;
    /**
     * Index into points of the selected stop; onDraw and isTouchOnThumb read points at this index,
     * so it must stay within 0 to divisions.
     */
    private int currentIndex;
    private float thumbX, centerY;
    /**
     * Latest finger x while dragging; reset to 0 on lift.
     */
    private float touchX = 0;
    private List<Point> points = new ArrayList<>();
    private OnPointResultListener listener;

    public SetTextSizeView(Context context) {
        this(context, null);
    }

    public SetTextSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        //获取保存在本地数据的字体偏移量
        if (!"".equals(SettingsStore.getInstance().getString("currentProgress"))) {
            // Stored as a string; parseInt throws NumberFormatException if it is not a whole
            // number.
            currentIndex = Integer.parseInt(SettingsStore.getInstance().getString("currentProgress"));
        } else {
            currentIndex = 1;
        }
        normalColor = Color.rgb(162, 162, 162);
        strokeWidth = DensityUtils.dp2px(2);
        selectedColor = Color.rgb(1, 117, 114);
        thumbRadius = DensityUtils.dp2px(15);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(normalColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(selectedColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        labelPaint = new Paint();
        labelPaint.setStrokeWidth(0.5f);
        labelPaint.setTextSize(30);
        labelPaint.setColor(getResources().getColor(R.color.text_size_label));

        smallLabelPaint = new Paint();
        smallLabelPaint.setStrokeWidth(0.5f);
        smallLabelPaint.setTextSize(27);

        largePaint = new Paint();
        largePaint.setStrokeWidth(0.5f);
        largePaint.setTextSize(45);


        //使用软件绘制图层，阴影才能生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //设置滑块的阴影
        thumbPaint.setShadowLayer(2f, 0f, 0f, Color.rgb(33, 33, 33));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        centerY = h / 2;
        tickHeight = h / 16;
        // Each end keeps one thumb radius free so the thumb fits at the outer stops; e.g. width
        // 1000 and thumbRadius 45 give (1000 - 90) / 4 = 227, so stops fall at x 45, 272, 499, 726
        // and 953.
        tickSpacing = (w - thumbRadius * 2) / divisions;
        // Cleared first so a resize replaces the stops instead of appending to them.
        points.clear();
        for (int i = 0; i <= divisions; i++) {
            points.add(new Point(thumbRadius + tickSpacing * i, viewHeight / 2));
        }
    }

    float downX = 0;
    private boolean dragging = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                // A drag starts only when the press lands within thumbRadius of the current stop;
                // otherwise the gesture is handled as a tap on lift.
                dragging = isTouchOnThumb(downX);
                Logger2.log("点击的坐标------" + dragging);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    touchX = event.getX();
                    // Redrawing on each move lets the thumb follow the finger freely between
                    // stops.
                    invalidate();
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                touchX = 0;
                float upX = event.getX();
                if (dragging) {
                    // On release the thumb snaps to a stop within half a spacing of the finger,
                    // which updates currentIndex; if no stop is that close, currentIndex is left
                    // unchanged.
                    if (findPointNear(upX) != null) {
                        invalidate();
                    }
                } else {
                    // A tap counts only if the finger moved less than 30 pixels, and it selects a
                    // stop only when lifted within 30 pixels of one.
                    if (Math.abs(downX - upX) < 30) {
                        if (findPointWithin(upX) != null) {
                            invalidate();
                        }
                    }
                }
                if (listener != null) {
                    // Called on every lift, whether or not the index changed.
                    listener.onResult(currentIndex);
                }
                downX = 0;
                dragging = false;

            }
            break;
        }
        return true;
    }

    /**
     * Returns the first stop within half a tick spacing of touchX and makes it current, or null;
     * e.g. spacing 227 gives 113, and x 380 is 108 from stop 272, so index 1 is chosen.
     */
    private Point findPointNear(float touchX) {
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (Math.abs(point.x - touchX) < tickSpacing / 2) {
                currentIndex = i;
                return point;
            }
        }
        return null;
    }

    /**
     * Like findPointNear but with a fixed 30-pixel radius, so taps between stops select nothing.
     */
    private Point findPointWithin(float touchX) {
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (Math.abs(point.x - touchX) < 30) {
                currentIndex = i;
                return point;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制主轨迹线
        canvas.drawLine(points.get(0).x, viewHeight / 2, points.get(points.size() - 1).x, viewHeight / 2, linePaint);
        // Each tick extends tickHeight, a sixteenth of the view height, above and below the center
        // line.
        for (Point point : points) {
            canvas.drawLine(point.x, viewHeight / 2 - tickHeight, point.x, viewHeight / 2 + tickHeight, linePaint);
        }

        if (dragging) {
            // Clamped so the thumb never leaves the view at either edge while dragging.
            if (touchX < thumbRadius) {
                touchX = thumbRadius;
            }
            if (touchX > viewWidth - thumbRadius) {
                touchX = viewWidth - thumbRadius;
            }
            thumbX = touchX;
        } else {
            // When not dragging, the thumb sits exactly on the selected stop.
            thumbX = points.get(currentIndex).x;
        }
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
        // Labels sit one and a half thumb radii above center: "标准" near stop 1, a small "A" over
        // the first stop and a large "A" over the last, each shifted left by an amount based on
        // its text size.
        canvas.drawText("标准", points.get(1).x - labelPaint.getTextSize(), centerY - thumbRadius * 3 / 2, labelPaint);
        canvas.drawText("A", points.get(0).x - smallLabelPaint.getTextSize() / 2, centerY - thumbRadius * 3 / 2, smallLabelPaint);
        canvas.drawText("A", points.get(points.size() - 1).x - largePaint.getTextSize() / 2, centerY - thumbRadius * 3 / 2, largePaint);

    }


    /**
     * 判断按下的位置是否在圆圈内
     *
     * @param x 按下的x坐标
     * @return true表示在圆圈内
     */
    private boolean isTouchOnThumb(float x) {
        Logger2.log("点击的坐标11------" + x);
        Logger2.log("点击的坐标22------" + thumbRadius);
        Logger2.log("点击的坐标33------" + points.get(currentIndex).x);
        // Only horizontal distance is checked; the press's y position is ignored.
        return Math.abs(points.get(currentIndex).x - x) < thumbRadius;
    }


    /**
     * 回调接口
     */
    public interface OnPointResultListener {
        void onResult(int currentIndex);
    }

    /**
     * 设置回调的监听
     *
     * @param listener 监听
     */
    public void setOnPointResultListener(OnPointResultListener listener) {
        this.listener = listener;
    }

}
