/*
 * A GridView whose height is measured to fit all of its rows, by replacing the height spec passed
 * to the parent measure.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PropertyGridView extends GridView {
    public PropertyGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minusShadowSize = 2;
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec leaves for size;
        // with AT_MOST and this huge bound, GridView reports the height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> minusShadowSize, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public PropertyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
