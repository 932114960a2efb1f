package com.hr.deanoffice.parent.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The top bar of a screen: a back button on the left, the title in the middle and, on the right,
 * a text menu or an image button (shown once a right-click listener is given). Title and
 * right-menu settings are kept by the setters and put on screen by
 * {@link #setupWithContext(Context)} and {@link #showRightMenu(Context)}.
 */
public class TitleBarView extends RelativeLayout {

    /** Click on the left (back) button. */
    public interface OnLeftClickListener {
        void onClick(View view);
    }

    /** Click on the right text menu or the right image. */
    public interface OnRightClickListener {
        void onClick(View view);
    }

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImageView;

    private String title;
    private String rightTitle;
    private int rightTextColor = Color.WHITE;
    private float rightTextSizePx;
    private int rightPaddingRight;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(44);
        setMinimumHeight(height);
        setBackgroundColor(0xff2f89fc);

        leftView = new TextView(context);
        leftView.setText("\u2039");
        leftView.setTextColor(Color.WHITE);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        leftView.setGravity(Gravity.CENTER);
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(titleView, titleParams);

        rightTextView = new TextView(context);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setVisibility(GONE);
        rightTextSizePx = rightTextView.getTextSize();
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightTextParams);

        rightImageView = new ImageView(context);
        rightImageView.setImageResource(com.hr.deanoffice.R.drawable.ph_action);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER);
        rightImageView.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(height, height);
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        rightImageParams.addRule(CENTER_VERTICAL);
        addView(rightImageView, rightImageParams);
    }

    /** Keeps the title; {@link #setupWithContext(Context)} shows it. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Puts the kept title on the bar. */
    public void setupWithContext(Context context) {
        titleView.setText(title);
    }

    public void setOnLeftClick(final OnLeftClickListener listener) {
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setOnRightClick(final OnRightClickListener listener) {
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        };
        rightTextView.setOnClickListener(click);
        rightImageView.setOnClickListener(click);
        // The image button shows unless the text menu stands in its place.
        if (rightTextView.getVisibility() != VISIBLE) {
            rightImageView.setVisibility(VISIBLE);
        }
    }

    /** Keeps the right menu's text; {@link #showRightMenu(Context)} shows it. */
    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    /** Keeps the right menu's text colour (a colour value, not a resource id). */
    public void setRightTextColor(int color) {
        this.rightTextColor = color;
    }

    /** Keeps the right menu's text size, in pixels. */
    public void setRightTextSize(float sizePx) {
        this.rightTextSizePx = sizePx;
    }

    /** Keeps the right menu's right padding, in pixels. */
    public void setRightPaddingRight(int paddingPx) {
        this.rightPaddingRight = paddingPx;
    }

    /** Puts the kept right-menu text, colour, size and padding on the bar and shows it. */
    public void showRightMenu(Context context) {
        rightTextView.setText(rightTitle);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSizePx);
        rightTextView.setPadding(rightTextView.getPaddingLeft(), 0, rightPaddingRight, 0);
        rightImageView.setVisibility(GONE);
        rightTextView.setVisibility(VISIBLE);
    }

    /** Shows or hides the right image button. */
    public void setRightImg_visibility(boolean visible) {
        rightImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
