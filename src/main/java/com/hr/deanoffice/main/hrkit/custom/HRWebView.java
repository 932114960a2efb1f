package com.hr.deanoffice.main.hrkit.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up for the hospital's H5 pages: JavaScript and DOM storage on, pages scaled to
 * the screen, and links opened inside the view instead of a browser.
 */
public class HRWebView extends WebView {

    public HRWebView(Context context) {
        super(context);
        init();
    }

    public HRWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HRWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        setWebViewClient(new WebViewClient());
    }
}
