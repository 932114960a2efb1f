/*
 * Gives the pull-down header its state text by mapping each RefreshState value to a line of text
 * in stateText; everything else it has is inherited from ClassicsView.
 */
package com.hr.deanoffice.parent.view.refresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.hr.deanoffice.parent.view.refresh.ClassicsView;
import com.hr.deanoffice.parent.view.refresh.api.RefreshHeader;
import com.hr.deanoffice.parent.view.refresh.api.RefreshState;

/**
 * The classic pull-down header: a progress wheel while refreshing and a line of state text.
 */
public class ClassicsHeader extends ClassicsView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 16);
    }

    @Override
    protected String stateText(int state) {
        // There is no NO_MORE_DATA case, so that state shows the same pull-down text as PULLING,
        // through the default branch. ClassicsFooter has a separate end-of-data line.
        switch (state) {
            case RefreshState.RELEASE_TO_START:
                return "释放立即刷新";
            case RefreshState.RUNNING:
                return "正在刷新...";
            case RefreshState.FINISHED:
                return "刷新完成";
            default:
                return "下拉可以刷新";
        }
    }
}
