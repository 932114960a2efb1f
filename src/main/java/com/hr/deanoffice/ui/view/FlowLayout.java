/*
 * A view group that places children left to right and starts a new row when the next child, with
 * its margins, would pass the width inside the padding. onMeasure measures each child and adds up
 * row heights to choose its own size unless the spec is EXACTLY. onLayout repeats the row split
 * into lines and lineHeights and then places each child using its margins. Children must carry
 * MarginLayoutParams, which both generate methods supply.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FlowLayout
 * @Descrinition: 流式布局效果
 */
public class FlowLayout extends ViewGroup {

    /**
     * 存储所有的View，按行记录
     */
    private List<List<View>> lines = new ArrayList<>();
    /**
     * 记录每一行的最大高度
     */
    private List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated into this layout get MarginLayoutParams, which onMeasure and onLayout
        // both cast to.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both lists are refilled on every layout pass so that rows from an earlier size do not
        // remain.
        lines.clear();
        lineHeights.clear();
        int width = getWidth();
        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();
        //遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果需要换行
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width - getPaddingLeft() - getPaddingRight()) {
                //记录lineHeight
                //记录view
                lineHeights.add(lineHeight);
                // The finished row is stored before the current child opens the next one. A child
                // too wide even for an empty row still closes the current row first, which can
                // store an empty row of height 0.
                lines.add(lineViews);
                //重置lineHeight，lineWidth
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        //记录最后一行
        lineHeights.add(lineHeight);
        // The loop leaves the last row open, so it is stored here; with no children this stores
        // one empty row.
        lines.add(lineViews);

        //遍历所有行
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {

            //每一行都有所有view和高度
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);
            int viewNum = lineViews.size();
            for (int j = 0; j < viewNum; j++) {
                View child = lineViews.get(j);
                // GONE children are skipped when placing but are still counted in the row split
                // above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // Example: with left and top padding 10, a first child with left and top margins
                // of 5 and size 100x40 gets bounds (15, 15, 115, 55), and the next child starts
                // from left 115 plus its right margin.
                child.layout(lc, tc, rc, bc);
                //每摆放一个控件，left之间累计加上控件宽度
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            //一行循环完毕，确定下一行left、top值
            left = getPaddingLeft();
            // Rows stack by their tallest child, margins included.
            top += lineHeight;

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mailLen = MeasureSpec.getSize(widthMeasureSpec);
        int mailMode = MeasureSpec.getMode(widthMeasureSpec);
        int mailHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mainHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        //记录当前行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            //测量每一个孩子
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();
            //获取child对应宽高
            int childWidth = child.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin;

            //宽大于最大宽度的时候
            if (lineWidth + childWidth > mailLen - getPaddingLeft() - getPaddingRight()) {
                // Example: available width 300 and children 120, 120 and 120 wide, 40, 50 and 30
                // high, with no margins. The third child makes 360 > 300, so the first row closes
                // at width 240 and height 50, and the last row adds 30, giving 240 by 80 before
                // padding.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                // new line
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 最后一个
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }


        }

        // EXACTLY keeps the given size as is; any other mode reports the rows' size plus padding,
        // which is 0 plus padding when there are no children.
        setMeasuredDimension((mailMode == MeasureSpec.EXACTLY) ? mailLen : (width + getPaddingLeft() + getPaddingRight()),
                (mainHeightMode == MeasureSpec.EXACTLY) ? mailHeight : (height + getPaddingTop() + getPaddingBottom()));
    }
}
