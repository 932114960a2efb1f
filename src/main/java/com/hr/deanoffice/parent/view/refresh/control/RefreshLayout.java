package com.hr.deanoffice.parent.view.refresh.control;

import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;

/**
 * What screens and listeners see of a SmartRefreshLayout: its switches, its listeners and the
 * calls that end a refresh or a load-more.
 */
public interface RefreshLayout {

    /** Whether pulling down refreshes (on by default). */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Whether pulling up at the end of the content loads more (on by default). */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether scrolling the content to its end loads more without a pull (on by default). */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Header/footer background colour, from a colour resource. */
    RefreshLayout setPrimaryColorId(int primaryColorId);

    /** Ends the running refresh after delayed ms; the end-of-data mark is cleared. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more after delayed ms. */
    RefreshLayout finishLoadMore(int delayed);

    /** Ends the running load-more and marks the end of the data: further pulls up load nothing. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Sets or clears the end-of-data mark. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Opens the header and refreshes as if the user had pulled; false when a refresh or load is running. */
    boolean autoRefresh();
}
