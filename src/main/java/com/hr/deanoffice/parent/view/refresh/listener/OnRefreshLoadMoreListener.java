package com.hr.deanoffice.parent.view.refresh.listener;

/**
 * Both callbacks of a SmartRefreshLayout in one listener.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
