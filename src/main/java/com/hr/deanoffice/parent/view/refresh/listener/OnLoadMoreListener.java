package com.hr.deanoffice.parent.view.refresh.listener;

import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;

/**
 * Told when the user pulls a SmartRefreshLayout up at the end of its content (or scrolls there
 * with auto load-more on); the screen loads the next page and calls finishLoadMore.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
