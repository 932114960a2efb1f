/*
 * The constructors only delegate to GridView. The one change is in measuring, where the incoming
 * width spec is kept and the height spec is replaced.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 高度最多为400像素的GridView
 */
public class NesGridView extends GridView {
    public NesGridView(Context context) {
        super(context);
    }

    public NesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NesGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // With AT_MOST 400, a grid whose rows need less than 400 px shrinks to fit them. Taller
        // content is held to 400 px whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST));
    }
}
