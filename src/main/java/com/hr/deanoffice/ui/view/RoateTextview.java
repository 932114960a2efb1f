/*
 * A text view that draws its text rotated about its center and shifted up by a fraction of its
 * diagonal. Both values come from the RoateTextview styled attributes: index 0 holds whole degrees
 * and index 1 the ratio, each defaulting to 0. The canvas is saved before and restored after the
 * parent draw, so the transform applies only to this view's text.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hr.deanoffice.R;

public class RoateTextview extends AppCompatTextView {
    private int degrees;
    private float translateRatio;

    public RoateTextview(Context context) {
        this(context, null);
    }

    public RoateTextview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoateTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoateTextview);
        degrees = typedArray.getInt(0, 0);
        translateRatio = typedArray.getFloat(1, 0f);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        int width = getWidth();
        int height = getHeight();
        // 旋转
        canvas.rotate(degrees, width / 2, height / 2);
        double d = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
        // E.g. a 300x400 view has a diagonal of 500; ratio 0.4 gives 200, and the text moves up by
        // 200 / 4 = 50 pixels.
        double ratioH = d * (double) translateRatio;
        canvas.translate(0, -(float) (ratioH / 4));
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Takes effect on the next draw; it does not request one itself.
     */
    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }
}
