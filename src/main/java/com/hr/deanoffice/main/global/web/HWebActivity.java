/*
 * Loads a web page into a custom web view. init reads a URL and an optional title from the
 * launching intent's extras, sets the title when one is present, then loads the URL. The back icon
 * finishes the activity.
 */
package com.hr.deanoffice.main.global.web;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.main.hrkit.custom.HRWebView;
import com.hr.deanoffice.parent.base.BaseActivity;

public class HWebActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    HRWebView webView;

    // http
    private String url;
    //标题
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Nothing is loaded when the URL extra is missing or empty, so the view stays blank.
     */
    public void loadPage() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        url = intent.getStringExtra("HWEBACTIVITY_KEY");
        title = intent.getStringExtra("HWEBACTIVITY_TITLE_KEY");
        // When the title is absent, the title view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        loadPage();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
       this.finish();
    }
}
