package com.hr.deanoffice.main.hrkit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A page shown as part of a screen (the work card): holds an {@link HRWebView} filling it.
 */
public class HRWebContentView extends FrameLayout {

    private HRWebView webView;

    public HRWebContentView(Context context) {
        super(context);
        init(context);
    }

    public HRWebContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        webView = new HRWebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public HRWebView getWebView() {
        return webView;
    }
}
