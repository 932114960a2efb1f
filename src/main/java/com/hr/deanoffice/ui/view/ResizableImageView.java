/*
 * An ImageView that takes the width it is given and sets its height from the drawable's aspect
 * ratio. It falls back to normal measuring when there is no drawable.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // E.g. width 300 with a 200x100 drawable gives ceil(300 * 100 / 200) = 150; rounding
            // up avoids losing a fractional pixel of height.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);

        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
