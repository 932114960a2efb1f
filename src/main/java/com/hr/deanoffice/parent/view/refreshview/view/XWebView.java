/*
 * A WebView that adds a bottom-of-content check, comparing the vertical scroll range with the
 * visible height plus the scroll offset.
 */
package com.hr.deanoffice.parent.view.refreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWebView extends WebView{
    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtBottom(){
        // Uses exact equality: a range of 2000 with height 800 is at the bottom only when scrollY
        // is exactly 1200.
        return computeVerticalScrollRange() == getHeight() + getScrollY();
    }
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }



}
