package com.hr.deanoffice.parent.view.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.hr.deanoffice.parent.view.refresh.ClassicsView;
import com.hr.deanoffice.parent.view.refresh.api.RefreshFooter;
import com.hr.deanoffice.parent.view.refresh.api.RefreshState;
import com.hr.deanoffice.parent.view.refresh.util.DensityUtil;

/**
 * The classic pull-up footer: a progress wheel while loading and a line of state text
 * ("没有更多数据了" once the end of the data is reached).
 */
public class ClassicsFooter extends ClassicsView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 14);
    }

    /** Size of the progress wheel, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.width = lp.height = DensityUtil.dp2px(size);
        lp.rightMargin = DensityUtil.dp2px(10);
        progress.setLayoutParams(lp);
        return this;
    }

    @Override
    protected String stateText(int state) {
        switch (state) {
            case RefreshState.RELEASE_TO_START:
                return "释放立即加载";
            case RefreshState.RUNNING:
                return "正在加载...";
            case RefreshState.FINISHED:
                return "加载完成";
            case RefreshState.NO_MORE_DATA:
                return "没有更多数据了";
            default:
                return "上拉加载更多";
        }
    }
}
