package com.hr.deanoffice.parent.base.fragment;

import android.view.View;

/**
 * What a {@link HSwipRefresh2Fragment} shows and does: the content view it holds, whether pulling
 * refreshes, and what a refresh does (clear, then getData). Members a host has no use for keep
 * their defaults.
 */
public interface EmptyStateProvider extends RefreshSource {

    /** The content shown inside the refresh layout; null for none. */
    default View getView() {
        return null;
    }

    /** Nothing to drop unless the host says so. */
    @Override
    default void clear() {
    }

    /** Whether tapping the empty state reloads. */
    default boolean isEmptyButtonClickable() {
        return true;
    }
}
