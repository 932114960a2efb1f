package com.hr.deanoffice.parent.view.refresh.api;

import android.content.Context;

import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;

/**
 * Makes the footer of every SmartRefreshLayout; registered once with
 * SmartRefreshLayout.setDefaultRefreshFooterCreator.
 */
public interface RefreshFooterCreator {

    RefreshFooter createFooter(Context context, RefreshLayout layout);
}
