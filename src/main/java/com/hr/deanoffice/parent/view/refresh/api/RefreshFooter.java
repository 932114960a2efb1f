package com.hr.deanoffice.parent.view.refresh.api;

import android.view.View;

/**
 * The pull-up footer of a SmartRefreshLayout (see footer.ClassicsFooter).
 */
public interface RefreshFooter {

    /** The view shown below the content. */
    View getView();

    /** Shows the state the footer is in: one of RefreshState's values. */
    void onStateChanged(int state);

    /** Background colour given by setPrimaryColorId. */
    void setPrimaryColor(int color);
}
