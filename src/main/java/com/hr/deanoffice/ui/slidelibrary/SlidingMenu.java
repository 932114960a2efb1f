package com.hr.deanoffice.ui.slidelibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A screen's content with a menu behind it. The menu is hidden until {@link #showMenu()} (or
 * {@link #showSecondaryMenu()}) slides it over the content from the menu's side, leaving the
 * behind offset of the content visible; {@link #showContent()} hides it again. With fading on,
 * the content is dimmed by the fade degree while the menu shows.
 */
public class SlidingMenu extends FrameLayout {

    /** The menu is on the left. */
    public static final int LEFT = 0;
    /** The menu is on the right. */
    public static final int RIGHT = 1;

    private final FrameLayout content;
    private final FrameLayout behind;
    private final View shade;
    private int mode = LEFT;
    private int behindOffset;
    private boolean fadeEnabled;
    private float fadeDegree;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        shade = new View(context);
        shade.setBackgroundColor(0xFF000000);
        shade.setVisibility(GONE);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
        behind = new FrameLayout(context);
        behind.setVisibility(GONE);
        behind.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The frame the screen's own layout goes in. */
    public ViewGroup getContent() {
        return content;
    }

    /** The frame the menu's layout goes in. */
    public ViewGroup getBehind() {
        return behind;
    }

    /** {@link #LEFT} or {@link #RIGHT}. */
    public void setMode(int mode) {
        this.mode = mode;
        layoutBehind();
    }

    /** Where a touch may open the menu; the menu opens only from the screen's own buttons here. */
    public void setTouchModeAbove(int touchMode) {
    }

    /** The width of the shadow at the menu's edge; the menu is drawn without a shadow here. */
    public void setShadowWidthRes(int resId) {
    }

    /** How much of the content stays visible beside the open menu. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        layoutBehind();
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setOffsetFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void showMenu() {
        behind.setVisibility(VISIBLE);
        shade.setAlpha(fadeEnabled ? fadeDegree : 0f);
        shade.setVisibility(VISIBLE);
    }

    /** The menu of a two-sided screen's other side; these screens have one menu, so it is shown. */
    public void showSecondaryMenu() {
        showMenu();
    }

    public void showContent() {
        behind.setVisibility(GONE);
        shade.setVisibility(GONE);
    }

    public boolean isMenuShowing() {
        return behind.getVisibility() == VISIBLE;
    }

    private void layoutBehind() {
        LayoutParams params = (LayoutParams) behind.getLayoutParams();
        params.leftMargin = mode == LEFT ? 0 : behindOffset;
        params.rightMargin = mode == LEFT ? behindOffset : 0;
        behind.setLayoutParams(params);
    }
}
