package com.hr.deanoffice.parent.base.fragment;

import android.graphics.drawable.Drawable;

/**
 * What a pull-to-refresh fragment asks of its host in both its forms ({@link EmptyStateProvider},
 * {@link ListFragmentCallbacks}): whether pulling refreshes, and what a refresh does (clear, then
 * getData).
 */
public interface RefreshSource {

    /** Drops the loaded data before a refresh. */
    void clear();

    /** Loads the data again. */
    void getData();

    default boolean isRefreshEnabled() {
        return true;
    }

    default String getEmptyText() {
        return null;
    }

    default Drawable getEmptyDrawable() {
        return null;
    }
}
