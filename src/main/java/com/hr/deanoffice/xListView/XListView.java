package com.hr.deanoffice.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a refresh header and a "load more" footer. Pulling the list down past its top
 * and letting go calls {@link XListViewListener#onRefresh()}; with loading enabled, a tap on the
 * footer or scrolling to the last row calls {@link XListViewListener#onLoadMore()}. The header
 * counts as row 0, so item positions handed to an OnItemClickListener start at 1. The screen
 * calls stopRefresh / stopLoadMore when its answer has arrived.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Receives the pull-to-refresh and load-more gestures. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private XListViewListener listener;
    private final LinearLayout header;
    private final TextView headerText;
    private final TextView headerTime;
    private final LinearLayout footer;
    private final TextView footerText;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        headerTime = new TextView(context);
        header.addView(headerText);
        header.addView(headerTime);
        header.setVisibility(View.GONE);
        addHeaderView(header, null, false);

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(pad, pad, pad, pad);
        footerText = new TextView(context);
        footerText.setText("查看更多");
        footer.addView(footerText);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, before the first adapter, so it sits below every row.
        if (getFooterViewsCount() == 0) {
            addFooterView(footer, null, false);
            footer.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the load-more footer. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            footerText.setText("查看更多");
        }
    }

    /** The footer, shown or hidden by the screen as its list grows. */
    public View getFooterView() {
        return footer;
    }

    /** The footer's text ("查看更多", "加载中...", or what the screen sets, e.g. "没有更多"). */
    public TextView getText() {
        return footerText;
    }

    /** The time of the last refresh, shown in the header. */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        refreshing = false;
        headerText.setText("下拉刷新");
        header.setVisibility(View.GONE);
    }

    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footerText.setText("查看更多");
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || refreshing || listener == null) {
            return;
        }
        loadingMore = true;
        footerText.setText("加载中...");
        listener.onLoadMore();
    }

    private void startRefresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(View.VISIBLE);
        headerText.setText("正在刷新...");
        listener.onRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > 0) {
                    header.setVisibility(View.VISIBLE);
                    headerText.setText("松开刷新");
                }
                break;
            default:
                // A pull of more than a fifth of the list's height, started at the top, refreshes.
                if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > getHeight() / 5f) {
                    startRefresh();
                } else if (!refreshing) {
                    header.setVisibility(View.GONE);
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && footer.getVisibility() == View.VISIBLE) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
