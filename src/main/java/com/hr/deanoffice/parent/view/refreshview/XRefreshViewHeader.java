/*
 * A pull-to-refresh header that inflates its layout into itself and shows one of several states:
 * an arrow while pulling, a progress bar while loading, and a success image with a success or
 * failure message when done. Two rotate animations turn the arrow. rotateUpAnimation spins it 180
 * degrees over 180 ms and keeps the end pose, while rotateDownAnimation snaps it back at once.
 * setRefreshTime turns a past timestamp into a just-now, minutes, hours or days label. onMove is
 * empty, so the header does not react to the drag offset.
 */
package com.hr.deanoffice.parent.view.refreshview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.callback.RefreshHeader;
import com.hr.deanoffice.parent.view.refreshview.utils.StringFormatter;

import java.util.Calendar;

/**
 * 描述:刷新头部
 */
public class XRefreshViewHeader extends LinearLayout implements RefreshHeader {
    private ViewGroup rootLayout;
    private ImageView arrowImage;
    private ImageView successImage;
    private ProgressBar progressBar;
    private TextView statusText;
    private TextView timeText;
    /**
     * Both animations pivot around the arrow's centre, at 0.5 of its own width and height.
     */
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    private final int rotateDuration = 180;

    public XRefreshViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XRefreshViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * 初始化控件
     */
    private void initView(Context context) {
        rootLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_x_refresh_view_header, this);
        arrowImage = (ImageView) findViewById(R.id.refresh_arrow);
        successImage = (ImageView) findViewById(R.id.refresh_success);
        statusText = (TextView) findViewById(R.id.refresh_status_textview);
        timeText = (TextView) findViewById(R.id.refresh_time_textview);
        progressBar = (ProgressBar) findViewById(R.id.refresh_progressbar);

        // Rotates from 0 to -180 degrees, counter-clockwise; fillAfter keeps the arrow flipped
        // after the animation ends instead of letting it snap back.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // A duration of 0 makes the return to the upright pose immediate.
        rotateDownAnimation.setDuration(0);
        rotateDownAnimation.setFillAfter(true);
    }

    @Override
    public void onMove(double offSet, int state, int lastState) {

    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshing() {
        progressBar.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        // Clearing first restarts the up rotation from 0 degrees, even if an earlier animation
        // left the arrow in its filled end pose.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(rotateUpAnimation);
        statusText.setText(R.string.xrefreshview_header_pull);
        timeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The animation is cleared before the arrow is hidden so its filled rotation does not
        // linger when the arrow is shown again.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText(R.string.xrefreshview_header_release);
    }


    @Override
    public void showRefreshComplete(boolean isSuccess) {
        arrowImage.setVisibility(View.GONE);
        // The success image is shown for both outcomes; only the status text tells success from
        // failure.
        successImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusText.setText(isSuccess ? R.string.xrefreshview_header_refresh_success : R.string.xrefreshview_header_refresh_failed);
        timeText.setVisibility(View.GONE);
    }

    @Override
    public void showPullToRefresh() {
        progressBar.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        successImage.setVisibility(View.GONE);
        arrowImage.startAnimation(rotateDownAnimation);
        statusText.setText(R.string.xrefreshview_header_refreshing);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public int getHeaderHeight() {
        // Measured height stays 0 until the header has been measured.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
        // Elapsed whole minutes: the millisecond difference is divided by 1000 and then by 60 with
        // integer truncation, so 119 seconds gives 1, and a future timestamp gives a negative
        // value.
        int howlong = (int) ((Calendar.getInstance().getTimeInMillis() - lastRefreshTime) / 1000 / 60);

        String time;
        Resources res = getContext().getResources();
        // Thresholds are in minutes: under 1 (including negatives) reads just now, under 60 shows
        // minutes, under 1440 shows hours, otherwise days; for example 150 minutes gives 150/60 =
        // 2 hours, and 3000 minutes gives 3000/60/24 = 2 days.
        if (howlong < 1) {
            time = res.getString(R.string.xrefreshview_last_time_just_now);
        } else if (howlong < 60) { //1小时内
            time = StringFormatter.format(res.getString(R.string.xrefreshview_last_time_minutes), howlong);
        } else if (howlong < 60 * 24) { //24小时内
            time = StringFormatter.format(res.getString(R.string.xrefreshview_last_time_hours), howlong / 60);
        } else { //大于1天更新
            time = StringFormatter.format(res.getString(R.string.xrefreshview_last_time_days), howlong / 60 / 24);
        }
        timeText.setText(time);
    }
}
