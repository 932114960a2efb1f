package com.hr.deanoffice.parent.view.refresh.listener;

import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;

/**
 * Told when the user pulls a SmartRefreshLayout down (or autoRefresh() runs); the screen reloads
 * and calls finishRefresh.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
