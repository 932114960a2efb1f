/*
 * Shows a list of image URLs as swipeable full-screen pages. onCreate reads a bundle extra "b"
 * holding "imglist" and "position", then initViews sets a counter such as "3/10", and initPager
 * installs the adapter and jumps to the starting page. imageUrls and position must be set before
 * initViews, because the counter uses both. A page listener keeps position and the counter current
 * on every swipe. Each page inflates a layout with a progress bar and an ImageView and loads the
 * URL with Glide. The progress bar hides on success or failure, and tapping an image closes the
 * activity.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hr.deanoffice.R;
import com.zhihu.matisse.GlideApp;

import java.util.List;

/**
 * 查看大图页面
 */
public class ImgPreviewActivity extends AppCompatActivity {

    ViewPager viewPager;
    List<String> imageUrls;
    TextView pageCounter;
    /**
     * Zero-based index of the current page; the counter shows position + 1.
     */
    int position;
    /**
     * Set in onCreate, though the adapter takes its own inflater from getLayoutInflater.
     */
    LayoutInflater inflater;

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageCounter = (TextView) findViewById(R.id.tvCounter);
        // For example, position 2 in a list of 5 shows "3/5".
        pageCounter.setText((position + 1) + "/" + imageUrls.size());
    }

    private void initPager() {
        viewPager.setAdapter(new ImagePagerAdapter(imageUrls));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int position) {
            }

            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The outer field is updated because this parameter shadows it.
                ImgPreviewActivity.this.position = position;
                pageCounter.setText(ImgPreviewActivity.this.position
                        + 1 + "/" + imageUrls.size());
            }
        });
        // The listener is registered before this jump, so a page change caused by it also updates
        // the counter.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_largepic);
        Bundle bundle = getIntent().getBundleExtra("b");
        imageUrls = bundle.getStringArrayList("imglist");
        // Bundle.getInt returns 0 when "position" is absent, so the first image is shown.
        position = bundle.getInt("position");
        inflater = LayoutInflater.from(this);
        initViews();
        initPager();
    }

    /**
     * 图片展览的适配器
     *
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> urls;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<String> urls) {
            this.urls = urls;
            this.inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes the page layout that instantiateItem added and returned as this page's key
            // object.
            view.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.picture_item, view,
                    false);
            final ProgressBar progressBar = (ProgressBar) imageLayout
                    .findViewById(R.id.pb);
            final ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);

            // Loads from the activity's imageUrls, which is the same list passed to this adapter's
            // constructor.
            GlideApp.with(ImgPreviewActivity.this)
                    .load(imageUrls.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on with its normal failure handling
                            // after the progress bar is hidden.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still put the drawable into imageView.
                            return false;
                        }
                    })
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            // The inflated layout is both the child added to the pager and the object returned as
            // the page key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches when its view is the exact layout that instantiateItem returned.
            return view.equals(object);
        }
    }


}
