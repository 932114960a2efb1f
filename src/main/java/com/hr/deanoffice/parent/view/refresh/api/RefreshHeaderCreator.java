package com.hr.deanoffice.parent.view.refresh.api;

import android.content.Context;

import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;

/**
 * Makes the header of every SmartRefreshLayout; registered once with
 * SmartRefreshLayout.setDefaultRefreshHeaderCreator.
 */
public interface RefreshHeaderCreator {

    RefreshHeader createHeader(Context context, RefreshLayout layout);
}
