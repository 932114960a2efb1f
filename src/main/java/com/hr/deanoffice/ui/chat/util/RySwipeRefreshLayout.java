/*
 * A SwipeRefreshLayout that works out for itself whether its first child can still scroll up, so a
 * pull starts a refresh only once that child is at its top.
 */
package com.hr.deanoffice.ui.chat.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * @类名 自定义SwipeRefreshLayout
 * @描述 自定义SwipeRefreshLayout
 *
 */

public class RySwipeRefreshLayout extends SwipeRefreshLayout {
    public RySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public RySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        View childAt = getChildAt(0);// 第一个子View
        if (childAt instanceof AbsListView) {
            AbsListView node = (AbsListView) childAt;
            if (node.getChildCount() > 0) {
                // A list can still scroll up if its first visible item is not position 0, or if
                // that item's top sits above the top padding; a top of 0 with padding 8 counts as
                // scrollable.
                return node.getFirstVisiblePosition() > 0 || node.getChildAt(0).getTop() < node.getPaddingTop();
            }
            // A list with no child views counts as being at its top.
            return false;
        } else {
            // Any other view is asked whether it can scroll upward, which is direction -1.
            return ViewCompat.canScrollVertically(childAt, -1);
        }
    }
}
