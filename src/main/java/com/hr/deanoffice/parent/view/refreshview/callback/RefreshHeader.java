package com.hr.deanoffice.parent.view.refreshview.callback;

/**
 * The pull-down header of an XRefreshView (XRefreshViewHeader): the view tells it each state it
 * passes through.
 */
public interface RefreshHeader {

    /** The header was dragged; offSet is the share of its height shown, state and lastState the refresh states. */
    void onMove(double offSet, int state, int lastState);

    void show();

    /** Pulled far enough: releasing now refreshes. */
    void showRefreshing();

    /** The refresh is running. */
    void showLoading();

    void showRefreshComplete(boolean isSuccess);

    /** Pulled, not yet far enough to refresh. */
    void showPullToRefresh();

    void hide();

    int getHeaderHeight();

    /** Time of the last finished refresh, in milliseconds. */
    void setRefreshTime(long lastRefreshTime);
}
