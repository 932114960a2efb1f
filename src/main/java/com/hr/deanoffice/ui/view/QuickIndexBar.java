/*
 * Draws a vertical strip of the given letters, one equal-height slot each, and reports the letter
 * under the finger while it is pressed or dragged. onSizeChanged divides the height into slots.
 * onTouchEvent maps the touch y to a slot index and notifies the listener only when that index
 * changes. onDraw highlights the slot held in currentIndex.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.hr.deanoffice.R;

public class QuickIndexBar  extends LinearLayout {
    /**
     * Supplied by the caller at construction; array order is the top-to-bottom drawing order.
     */
    private String[] letters ;

    /**
     * Height in pixels of one letter slot, set in onSizeChanged.
     */
    float itemHeight;
    private OnLetterChangedListener listener;
    Paint paint = null;
    int normalColor = Color.GRAY;
    int selectedColor = Color.BLUE;
    /**
     * Index of the highlighted slot, -1 while nothing is pressed.
     */
    int currentIndex = -1;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public QuickIndexBar(Context context, String[] letters) {
        this(context, null, letters);
    }

    private int measureTextHeight(String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);

        return rect.height();
    }

    public void setListener(OnLetterChangedListener mListener) {
        this.listener = mListener;
    }

    @Override
    protected void onDraw(Canvas c) {
        for (int i = 0; i < letters.length; i++) {
            String text = letters[i];
            float centerX = getMeasuredWidth() / 2;
            int textHeight = measureTextHeight(text);
            // Baseline is slot top plus half a slot plus half the text height, which centers the
            // glyph; e.g. itemHeight 40, textHeight 20, i 2 gives 80 + 20 + 10 = 110.
            float y = i * itemHeight + itemHeight / 2f + textHeight / 2;
            paint.setColor(currentIndex == i ? selectedColor : normalColor);
            c.drawText(text, centerX, y, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = getMeasuredHeight() * 1.0f / letters.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // E.g. height 520 with 26 letters gives itemHeight 20, so y 95 maps to index 4.
                // Touches beyond the bar's ends give indices outside the array; currentIndex still
                // takes them, but no letter is reported.
                int index = (int) (event.getY() / itemHeight);
                if (index != currentIndex) {
                    currentIndex = index;
                    if (index >= 0 && index < letters.length) {
                        String letter = letters[index];

                        if (listener != null) {
                            listener.onLetterChanged(letter);
                        }
                    }
                }
                setBackgroundColor(getResources().getColor(R.color.index_bar_bg));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the index removes the highlight on the next draw.
                currentIndex = -1;
                setBackgroundColor(getResources().getColor(R.color.index_bar_bg));
                invalidate();
                break;
            default:
                invalidate();
                break;
        }
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }

    public QuickIndexBar(Context context, AttributeSet attrs, String[] letters) {
        this(context, attrs, 0, letters);
    }
    public QuickIndexBar(Context context, AttributeSet attrs,
                         int defStyle, String[] letters1) {
        super(context, attrs, defStyle);
        this.letters = letters1;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(normalColor);
        int textSize = getResources().getDimensionPixelSize(R.dimen.index_bar_text_size);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

}
