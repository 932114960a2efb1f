/*
 * Displays one image from the url extra, loading it through Glide with a placeholder and error
 * image and disk caching of both the source and resized data, and closes itself on touch.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.zhihu.matisse.GlideApp;

public class XSOpinionImageShowActivity extends BaseActivity {


    ImageView imageView;
    Bitmap bitmap = null;
    /**
     * Toggles on each ACTION_DOWN: the first press finishes the activity and sets the flag, and
     * the next press resets it without finishing.
     */
    boolean tapHandled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xs_opinion_image_show;
    }

    @Override
    protected void init() {
        imageView = (ImageView) findViewById(R.id.iv);
        String url = getIntent().getStringExtra("url");

        // With no url, no load is started and the view keeps whatever the layout gives it.
        if (url != null && !TextUtils.isEmpty(url)) {
            GlideApp.with(this).load(url)
                    .placeholder(R.mipmap.avatar_report_empty)
                    .error(R.mipmap.avatar_report_empty)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (tapHandled) {
                tapHandled = false;
            } else {
                finish();
                tapHandled = true;
            }
        }
        return super.onTouchEvent(event);
    }

}
