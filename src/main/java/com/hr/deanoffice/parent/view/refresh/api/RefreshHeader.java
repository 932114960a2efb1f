package com.hr.deanoffice.parent.view.refresh.api;

import android.view.View;

/**
 * The pull-down header of a SmartRefreshLayout (see header.ClassicsHeader).
 */
public interface RefreshHeader {

    /** The view shown above the content. */
    View getView();

    /** Shows the state the header is in: one of RefreshState's values. */
    void onStateChanged(int state);

    /** Background colour given by setPrimaryColorId. */
    void setPrimaryColor(int color);
}
