/*
 * An edit text that, while empty, draws a search icon followed by a fixed "搜索" label, centered
 * over its content. Sizes and color come from the SearchEdittext styled attributes (index 0 icon
 * size, 1 text color, 2 text size) with density-based defaults, and the paint is built from them
 * in the constructor. The icon is loaded with its bounds on attach and released on detach, so the
 * hint draws without an icon while detached. onDraw calls the parent first so the hint sits on top
 * of the normal content.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.hr.deanoffice.R;

public class SearchEdittext extends AppCompatEditText {

    private Drawable icon;
    private float iconSize;
    private int textColor;
    private float textSize;

    private Paint paint;

    public SearchEdittext(Context context) {
        this(context, null);
    }

    public SearchEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaint();
    }

    /**
     * 绘制搜索提示文字
     */
    private void drawSearchHint(Canvas canvas) {
        // The hint appears only while there is no text; once anything is typed, only the parent's
        // drawing shows.
        if (getText().toString().length() == 0) {
            // 文字"搜索"
            String hint = "搜索";
            // 文字的宽度
            float textWidth = paint.measureText(hint);
            // 文字的高度
            float textHeight = getTextHeight(paint);
            // 文字距离左边控件的长度
            float interval = 15;
            // 文字、图标整体的宽度
            float totalWidth = iconSize + textWidth + interval;
            // 需要绘制的提示文字、图标左边在canvas中的偏移量
            float leftOffset = (getWidth() - totalWidth) / 2;
            // 要绘制的图标上边在canvas中的偏移量
            float topOffset = (getHeight() - textHeight) / 2;


            canvas.save();
            // Adding the scroll offsets keeps the hint in the visible area when the text content
            // is scrolled.
            canvas.translate(getScrollX() + leftOffset, getScrollY() + topOffset);

            if (icon != null) {
                icon.draw(canvas);
            }
            // After the translate, x is iconSize + interval past the icon's left edge, plus
            // getScrollX(); the y expression reduces to getScrollY() plus the text height minus
            // the font's bottom metric.
            canvas.drawText(hint, getScrollX() + iconSize + interval,
                    getScrollY() + (getHeight() - (getHeight() - textHeight) / 2 - paint.getFontMetrics().bottom - topOffset), paint);
            canvas.restore();
        }
    }


    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full line height from the top to the bottom metric, not the glyph box of a particular
        // string.
        return fontMetrics.bottom - fontMetrics.top;
    }


    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }


    /**
     * 获取自定义属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchEdittext);
        float scale = context.getResources().getDisplayMetrics().density;
        // Defaults convert 15dp and 14dp to pixels, e.g. density 2 gives 30.5 and 28.5.
        iconSize = typedArray.getDimension(0, (15 * scale + 0.5f));
        textSize = typedArray.getDimension(2, (14 * scale + 0.5f));
        textColor = typedArray.getColor(1, 0xFF333333);
        typedArray.recycle();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (icon == null) {
            try {
                // Loaded on attach; any failure leaves icon null, and the hint then draws text
                // only.
                icon = getContext().getResources().getDrawable(R.drawable.ic_search_small);
                // Drawable.draw uses these bounds, so the icon is a square of side iconSize at the
                // translated origin.
                icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (icon != null) {
            // Removing the callback and dropping the reference lets the next attach load a fresh
            // drawable.
            icon.setCallback(null);
            icon = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSearchHint(canvas);
    }

}
