package com.hr.deanoffice.parent.view.refreshview.callback;

import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

/**
 * The load-more footer of an XRefreshView (XRefreshViewFooter).
 */
public interface RefreshFooter {

    boolean isContentExpanded();

    /** Pulled up: shows the load-more hint. */
    void showHint();

    /** The load-more is running. */
    void showLoading();

    void showLoadComplete(boolean isLastPage);

    void setContentExpanded(boolean isExpanded);

    /** The view whose load-more the footer's retry text starts. */
    void setRefreshView(XRefreshView refreshView);

    int getFooterHeight();

    void showEmpty();

    void showError();
}
