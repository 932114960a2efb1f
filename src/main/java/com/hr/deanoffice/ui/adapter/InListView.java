/*
 * Makes a ListView report the combined height of all its rows, instead of fitting the height its
 * parent offers, by replacing the height constraint before measuring.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Description:自定义重写listview的onMeasure方法，使listview按全部内容的高度显示
 */
public class InListView extends ListView {



    public InListView(Context context) {
        super(context);
    }

    public InListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec stores the mode in the top two bits, so shifting right by two keeps the size
        // within the remaining bits. AT_MOST with that huge size lets the list grow as tall as its
        // rows need.
        int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
