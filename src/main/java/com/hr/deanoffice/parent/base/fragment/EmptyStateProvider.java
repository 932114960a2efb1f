package com.hr.deanoffice.parent.base.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What a {@link HSwipRefresh2Fragment} shows and does: the content view it holds, whether pulling
 * refreshes, and what a refresh does (clear, then getData). Members a host has no use for keep
 * their defaults.
 */
public interface EmptyStateProvider {

    /** The content shown inside the refresh layout; null for none. */
    default View getView() {
        return null;
    }

    /** Drops the loaded data before a refresh. */
    default void clear() {
    }

    /** Loads the data again. */
    void getData();

    default boolean isRefreshEnabled() {
        return true;
    }

    /** Whether tapping the empty state reloads. */
    default boolean isEmptyButtonClickable() {
        return true;
    }

    default String getEmptyText() {
        return null;
    }

    default Drawable getEmptyDrawable() {
        return null;
    }
}
